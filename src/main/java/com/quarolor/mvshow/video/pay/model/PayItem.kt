/*
 * Gson model of one plan. All parameters have defaults, so fields missing from the JSON keep zero
 * or empty values.
 */
package com.quarolor.mvshow.video.pay.model

import com.google.gson.annotations.SerializedName

data class PayItem(
    @SerializedName("vipType")
    val vipType: Int = 0,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("discountPrice")
    val discountPrice: Long = 0L,
    @SerializedName("price")
    val price: Long = 0L,
    @SerializedName("detail")
    val detail: String = "",
    @SerializedName("days")
    val days: Int = 0,
)

/*
 * Describes a purchasable item as parsed by Gson, with prices held as Long values. Because every
 * parameter has a default, Kotlin generates a no-argument constructor, so Gson leaves missing keys
 * at zero or empty.
 */
package com.tools.pay.entity

import com.google.gson.annotations.SerializedName

data class Sku(

    @SerializedName("id")
    val id: String = "",

    @SerializedName("skuType")
    private val skuType: Int = 0,

    @SerializedName("payChannel")
    val payChannel: Int = 0,

    @SerializedName("days")
    val days: Int = 0,

    @SerializedName("name")
    private val name: String = "",

    @SerializedName("detail")
    val detail: String = "",

    @SerializedName("showPrice")
    val showPrice: Long = 0,

    @SerializedName("price")
    private val price: Long = 0,

    @SerializedName("subscribePrice")
    val subscribePrice: Long = 0,

    @SerializedName("customBusinessType")
    val customBusinessType: Int = 0,

    @SerializedName("trialDays")
    val trialDays: Int = 0,

    @SerializedName("onTrial")
    private val onTrial: Int = 0,

    @SerializedName("external")
    private val external: String? = null
) {
    /**
     * Only the exact value 1 counts as on trial; 0, 2 or any other value reads as false.
     */
    val isOnTrial get() = onTrial == 1
}

/*
 * Gson model of a user profile with VIP status and its timestamps as strings.
 */
package com.quarolor.mvshow.video.pay.model

import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("id")
    val id: Long = 0L,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("avatar")
    val avatar: String = "",
    @SerializedName("vip")
    val vip: Boolean = false,
    @SerializedName("vipBuyTime")
    val vipBuyTime: String = "",
    @SerializedName("vipExpireTime")
    val vipExpireTime: String = "",
) {
    /**
     * The part of vipExpireTime before the first "T", or the whole string when there is no "T".
     */
    val vipExpireDate get() = vipExpireTime.substringBefore("T")

    fun isVip() = vip
}

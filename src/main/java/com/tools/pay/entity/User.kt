/*
 * Represents an account parsed by Gson, exposing VIP state through integer flags where only the
 * value 1 means true, and showing the expiry timestamp as a formatted date.
 */
package com.tools.pay.entity

import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat

data class User(

    @SerializedName("id")
    val id: String = "",

    @SerializedName("bizId")
    val bizId: String = "",

    @SerializedName("name")
    private val name: String = "",

    @SerializedName("avatar")
    private val avatar: String = "",

    @SerializedName("isVip")
    private val vip: Int = 0,

    @SerializedName("isOld")
    private val isOld: Int = 0,

    @SerializedName("isForeverVip")
    private val foreverVip: Int = 0,

    @SerializedName("vipExpireTime")
    private val vipExpireTimeTimestamp: Long = 0,

    @SerializedName("paymentThirdPlatformUserId")
    private val paymentThirdPlatformUserId: String? = null
) {

    val vipExpireDate: String
        get() {
            // Treats the stored value as epoch milliseconds, so a zero timestamp prints the epoch
            // date.
            return dateFormat.format(vipExpireTimeTimestamp)
        }

    val isForeverVip get() = foreverVip == 1

    val isVip get() = vip == 1

    companion object {
        /**
         * One formatter is shared by all instances and uses the default locale and time zone.
         */
        private val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy/MM/dd")
    }

}

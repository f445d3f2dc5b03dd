/*
 * Subscription details from JSON; nextTime, amount and payChannel stay null when absent, while
 * renewalStatus defaults to 0.
 */
package com.tools.pay.entity

import com.google.gson.annotations.SerializedName

data class SubscribeInfo(

    @SerializedName("nextTime")
    val nextTime: Long? = null,

    @SerializedName("amount")
    val amount: Long? = null,

    @SerializedName("payChannel")
    val payChannel: Int? = null,

    @SerializedName("renewalStatus")
    val renewalStatus: Int = 0
)

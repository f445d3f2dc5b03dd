package com.tools.pay.entity

import com.google.gson.annotations.SerializedName

/**
 * An order from the pay server: the WeChat PayReq fields for channel 0, aliPayParams (the order
 * string) for channel 1.
 */
data class PayOrder(
    @SerializedName("orderId")
    val orderId: String? = null,

    @SerializedName("appId")
    val appId: String? = null,

    @SerializedName("partnerId")
    val partnerId: String? = null,

    @SerializedName("prepayId")
    val prepayId: String? = null,

    @SerializedName("extPackage")
    val extPackage: String? = null,

    @SerializedName("nonceStr")
    val nonceStr: String? = null,

    @SerializedName("timestamp")
    val timestamp: String? = null,

    @SerializedName("sign")
    val sign: String? = null,

    @SerializedName("aliPayParams")
    val aliPayParams: String? = null
)

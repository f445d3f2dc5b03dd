package com.quarolor.mvshow.video.pay.model

import com.google.gson.annotations.SerializedName

/**
 * Pay parameters of an order: the WeChat PayReq fields, or aliPayParams (the Alipay order string).
 * Fields absent from the JSON stay empty.
 */
data class WxPayInfo(
    @SerializedName("appId")
    val appId: String = "",
    @SerializedName("partnerId")
    val partnerId: String = "",
    @SerializedName("prepayId")
    val prepayId: String = "",
    @SerializedName("extPackage")
    val extPackage: String = "",
    @SerializedName("nonceStr")
    val nonceStr: String = "",
    @SerializedName("timestamp")
    val timestamp: String = "",
    @SerializedName("sign")
    val sign: String = "",
    @SerializedName("aliPayParams")
    val aliPayParams: String = "",
)

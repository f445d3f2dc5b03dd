/*
 * Gson model of an order id, which is empty when the JSON omits it.
 */
package com.quarolor.mvshow.video.pay.model

import com.google.gson.annotations.SerializedName

data class PayOrder(
    @SerializedName("payOrderId")
    val payOrderId: String = ""
)

package com.tools.pay

import com.google.gson.annotations.SerializedName
import com.tools.pay.message.MessageEnvelope

/**
 * An API answer: the status block of [MessageEnvelope] plus its payload, which stays null when
 * the response has no "data" field.
 */
class ApiResponse<T> : MessageEnvelope() {
    @SerializedName("data")
    val data: T? = null
}

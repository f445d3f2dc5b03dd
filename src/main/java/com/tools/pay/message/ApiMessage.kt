/*
 * Status block of a server reply: a numeric code, where only 200 counts as success, plus optional
 * message and error text.
 */
package com.tools.pay.message

import com.google.gson.annotations.SerializedName

class ApiMessage {
    @SerializedName("code")
    val code = 0

    @SerializedName("messageInfo")
    val messageInfo: String? = null

    @SerializedName("errorCode")
    val errorCode: String? = null

    @SerializedName("serverTime")
    private val serverTime = 0L

    val isSuccess: Boolean
        get() = code == 200

    override fun toString(): String {
        return "Message(code=$code, messageInfo=$messageInfo, serverTime=$serverTime)"
    }
}

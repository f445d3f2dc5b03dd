/*
 * Open base type whose subclasses inherit a nullable "message" status block from JSON.
 */
package com.tools.pay.message

import com.google.gson.annotations.SerializedName

open class MessageEnvelope {
    @SerializedName("message")
    val message : ApiMessage? = null
}

/*
 * Holds one optional string that Gson fills from the "authInfo" JSON key.
 */
package com.tools.pay.entity

import com.google.gson.annotations.SerializedName

data class AlipayAuthInfo(
    @SerializedName("authInfo")
    val authInfo: String? = null
)

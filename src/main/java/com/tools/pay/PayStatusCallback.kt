/*
 * Feeds the result of an OkHttp subscription-status request into a waiting coroutine as a
 * SubscribeInfo. It parses with a TypeToken so Gson keeps the generic ApiResponse type. Network
 * errors, unsuccessful responses, empty or malformed bodies and missing data all produce null.
 */
package com.tools.pay

import com.google.gson.reflect.TypeToken
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Pay status callback
 */
internal class PayStatusCallback(
    private val continuation: CancellableContinuation<com.tools.pay.entity.SubscribeInfo?>
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        continuation.resume(null)
    }

    @Throws(IOException::class)
    override fun onResponse(call: Call, response: Response) {
        // Reading the body inside use closes the response; an error status maps to an empty
        // string, which skips parsing and leaves result null.
        val bodyString = response.use { if (it.isSuccessful) it.body?.string().orEmpty() else "" }
        var result: com.tools.pay.entity.SubscribeInfo? = null
        if (bodyString.isNotEmpty()) {
            try {
                val type = object : TypeToken<ApiResponse<com.tools.pay.entity.SubscribeInfo>>() {}.type
                val response = GsonProvider.gson()
                    .fromJson<ApiResponse<com.tools.pay.entity.SubscribeInfo?>>(bodyString, type)
                if (response?.data is com.tools.pay.entity.SubscribeInfo) {
                    result = response.data
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        continuation.resume(result)
    }
}

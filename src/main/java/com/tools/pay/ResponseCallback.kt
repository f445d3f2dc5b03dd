/*
 * Completes a suspended coroutine with an AlipayAuthInfo parsed from an ApiResponse JSON body. It
 * resumes with null on an IOException, a non-2xx status, an empty body, a parse exception or a
 * payload of another type.
 */
package com.tools.pay

import com.google.gson.reflect.TypeToken
import com.tools.pay.entity.AlipayAuthInfo
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume

/**
 * 辅助回调类
 */
class ResponseCallback(
    private val continuation: CancellableContinuation<AlipayAuthInfo?>
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        continuation.resume(null)
    }

    override fun onResponse(call: Call, response: Response) {
        // use closes the response, and a non-2xx status yields "" so parsing is skipped.
        val responseBody = response.use {
            if (it.isSuccessful) {
                it.body?.string() ?: ""
            } else ""
        }

        var result: AlipayAuthInfo? = null

        if (responseBody.isNotEmpty()) {
            try {
                val gson = GsonProvider.gson()
                // The anonymous TypeToken subclass keeps the generic argument at runtime, so Gson
                // knows the payload type.
                val typeToken = object : TypeToken<ApiResponse<AlipayAuthInfo>>() {}
                val apiResponse = gson.fromJson<ApiResponse<AlipayAuthInfo>>(responseBody, typeToken.type)
                // Gson may deserialize the payload into another type, so only accept a real AlipayAuthInfo
                val data: Any? = apiResponse?.data
                // The runtime type check keeps a payload of another class out of the result.
                if (data is AlipayAuthInfo) {
                    result = data
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        continuation.resume(result)
    }
}

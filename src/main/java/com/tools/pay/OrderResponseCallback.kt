/*
 * Resumes a coroutine waiting on an order request with the ContactInfo held in ApiResponse.data.
 * It resumes with null when the call fails, the status is unsuccessful, the body is empty or
 * unparseable, or data is absent.
 */
package com.tools.pay

import com.tools.pay.entity.ContactInfo
import com.google.gson.reflect.TypeToken
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Order response callback
 */
internal class OrderResponseCallback(
    private val continuation: CancellableContinuation<ContactInfo?>
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        continuation.resume(null)
    }

    @Throws(IOException::class)
    override fun onResponse(call: Call, response: Response) {
        val bodyString = response.use { if (it.isSuccessful) it.body?.string().orEmpty() else "" }
        var result: ContactInfo? = null
        if (bodyString.isNotEmpty()) {
            try {
                val type = object : TypeToken<ApiResponse<ContactInfo>>() {}.type
                val response = GsonProvider.gson().fromJson<ApiResponse<ContactInfo?>>(bodyString, type)
                // The type check also rejects a null data value, so a body whose data is JSON null
                // resumes with null.
                if (response?.data is ContactInfo) {
                    result = response.data
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        continuation.resume(result)
    }
}

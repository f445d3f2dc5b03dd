/*
 * Turns an OkHttp payment-result call into a resumed coroutine carrying the User from
 * ApiResponse.data. Each failure path, whether an IOException, an unsuccessful status, a blank
 * body, a Gson exception or absent data, resumes with null instead of throwing.
 */
package com.tools.pay

import com.tools.pay.entity.User
import com.google.gson.reflect.TypeToken
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Pay result callback
 */
internal class PayResultCallback(
    private val continuation: CancellableContinuation<User?>
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        continuation.resume(null)
    }

    @Throws(IOException::class)
    override fun onResponse(call: Call, response: Response) {
        val bodyString = response.use { if (it.isSuccessful) it.body?.string().orEmpty() else "" }
        var result: User? = null
        if (bodyString.isNotEmpty()) {
            // Gson errors are caught here so a malformed body still reaches the resume below with
            // null rather than leaving the coroutine suspended.
            try {
                val type = object : TypeToken<ApiResponse<User>>() {}.type
                val apiResponse = GsonProvider.gson().fromJson<ApiResponse<User?>>(bodyString, type)
                if (apiResponse?.data is User) {
                    result = apiResponse.data
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        continuation.resume(result)
    }
}

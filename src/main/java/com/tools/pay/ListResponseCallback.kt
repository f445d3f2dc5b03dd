/*
 * Adapts an asynchronous OkHttp call into a suspended coroutine that yields a SKU list. A
 * transport failure, a non-2xx status, an empty body, a parse error or data that is not a list all
 * resume the continuation with null.
 */
package com.tools.pay

import com.tools.pay.entity.Sku
import com.google.gson.reflect.TypeToken
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * List response callback
 */
internal class ListResponseCallback(
    private val continuation: CancellableContinuation<List<Sku>?>
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        continuation.resume(null)
    }

    @Throws(IOException::class)
    override fun onResponse(call: Call, response: Response) {
        // use closes the response before parsing starts, and a non-2xx response becomes an empty
        // string so parsing is skipped.
        val bodyString = response.use { if (it.isSuccessful) it.body?.string().orEmpty() else "" }
        var result: List<Sku>? = null
        if (bodyString.isNotEmpty()) {
            try {
                val type = object : TypeToken<ApiResponse<List<Sku>>>() {}.type
                val apiResponse = GsonProvider.gson().fromJson<ApiResponse<List<Sku>>>(bodyString, type)
                if (apiResponse?.data is List<*>) {
                    @Suppress("UNCHECKED_CAST")
                    result = apiResponse.data as List<Sku>
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        continuation.resume(result)
    }
}

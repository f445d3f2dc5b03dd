/*
 * Bridges an OkHttp enqueue callback to a suspended coroutine: whichever callback OkHttp calls
 * resumes the continuation with a MessageEnvelope or null.
 */
package com.tools.pay

import com.tools.pay.message.MessageEnvelope
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Resumes with the status block of the answer, or null on a network failure, a non-2xx status or
 * unparsable JSON.
 */
internal class LoginCallbackAdapter(
    private val continuation: CancellableContinuation<MessageEnvelope?>
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        continuation.resume(null)
    }

    @Throws(IOException::class)
    override fun onResponse(call: Call, response: Response) {
        // use closes the response once the body is read. A non-2xx body is never read and becomes
        // empty, which skips parsing.
        val bodyString = response.use { if (it.isSuccessful) it.body?.string().orEmpty() else "" }
        var result: MessageEnvelope? = null
        if (bodyString.isNotEmpty()) {
            try {
                // A parse error is caught and leaves result null instead of escaping before the
                // resume.
                result = GsonProvider.gson().fromJson(bodyString, MessageEnvelope::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        continuation.resume(result)
    }
}

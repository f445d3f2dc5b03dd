/*
 * Suspending Retrofit helpers that run a blocking Call on the IO dispatcher and reduce the outcome
 * to a body, an unwrapped result, or a success flag. An HTTP error status or a thrown exception
 * collapses to null or false. For the ApiResponse variants, isSuccess being false does the same.
 * Coroutine cancellation is the exception: it is rethrown so the caller's scope still cancels. A
 * Map extension builds JSON request bodies with Gson.
 */
package com.quarolor.mvshow.video.pay

import com.google.gson.Gson
import com.quarolor.mvshow.video.net.ApiResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call

//-----------------------------------------------------
//--------------------- 请求返回body ------------------
//-----------------------------------------------------
suspend fun <T : Any> Call<T>.requestBody(): T? {
    return try {
        val response = withContext(Dispatchers.IO) {
            // execute() blocks the calling thread, hence the switch to Dispatchers.IO.
            execute()
        }
        if (response.isSuccessful) {
            response.body()
        } else {
            null
        }
    } catch (e: CancellationException) {
        // Rethrown because the Throwable catch below would otherwise swallow cancellation.
        throw e
    } catch (e: Throwable) {
        null
    }
}

//-----------------------------------------------------
//------------------- 请求返回简单类型 -----------------
//-----------------------------------------------------
suspend fun <T> Call<ApiResponse<T>>.requestSimple(): T? {
    return try {
        val response = withContext(Dispatchers.IO) {
            execute()
        }
        if (!response.isSuccessful) {
            null
        } else {
            response.body()?.let {
                // A successful response whose result is null also yields null.
                if (it.isSuccess()) it.result else null
            }
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        null
    }
}

//-----------------------------------------------------
//------------------  请求返回Boolean -----------------
//-----------------------------------------------------
suspend fun <T> Call<ApiResponse<T>>.requestSuccessful(): Boolean {
    return try {
        val response = withContext(Dispatchers.IO) {
            execute()
        }
        if (!response.isSuccessful) {
            false
        } else {
            response.body()?.isSuccess() == true
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        false
    }
}

fun <K, V> Map<K, V>.toRequestBody(): RequestBody {
    // Creates a new Gson per call; for example, mapOf("a" to 1) becomes {"a":1} sent as UTF-8
    // JSON.
    return Gson().toJson(this).toRequestBody("application/json; charset=utf-8".toMediaType())
}

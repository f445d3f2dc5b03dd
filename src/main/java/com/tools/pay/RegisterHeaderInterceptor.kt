/*
 * Before each request that lacks a Register header, caches ApiConfig.isRegistered() into
 * PayPrefs.hasRegister, then sends the request on with its headers rebuilt.
 */
package com.tools.pay

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Register header interceptor
 */
internal class RegisterHeaderInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var original = chain.request()
        val headers = original.headers.newBuilder()

        // Without a Register header, refresh the stored registration flag if it is not set yet
        val registerHeader = original.header("Register")
        if (registerHeader == null) {
            if (!PayPrefs.hasRegister) {
                // The recheck inside the lock stops threads that were waiting from querying again
                // once another thread stored true; a false result leaves the flag unset, so later
                // requests ask again.
                synchronized(this) {
                    if (!PayPrefs.hasRegister) {
                        PayPrefs.hasRegister = ApiConfig.isRegistered()
                    }
                }
            }
        }

        val headersInner = headers.build()
        original = original.newBuilder()
            .headers(headersInner)
            .build()

        return chain.proceed(original)
    }
}

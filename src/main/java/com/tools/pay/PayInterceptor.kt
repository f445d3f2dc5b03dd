package com.tools.pay

import com.`milavia`.openid.sdk.FunOpenIDSdk
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the device and package headers the pay server identifies the user by.
 */
internal class PayInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val context = PaySdk.context
        val request = chain.request().newBuilder()
            .header("deviceId", FunOpenIDSdk.getAndroidId(context) ?: "")
            .header("packageName", context.packageName)
            .build()
        return chain.proceed(request)
    }
}

/*
 * Fetches Alipay auth parameters from the backend, then authorizes through one of two Alipay SDK
 * paths, chosen by the auth_type inside that parameter string. Failures and AuthTask results reach
 * the callback on the main thread.
 */
package com.tools.pay

import android.app.Activity
import com.alipay.sdk.app.AuthTask
import com.tools.pay.entity.AlipayAuthInfo
import com.tools.pay.entity.AlipayAuthResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.Request

suspend fun aliAuthFlow(activity: Activity, callback: AuthCallback?) {
    // Suspends until ResponseCallback resumes this continuation with the parsed body, which may be
    // null.
    val authInfoResponse = suspendCancellableCoroutine<AlipayAuthInfo?> { continuation ->
        val url = "${ApiConfig.baseUrl}/api/v1/user/ali/auth/param"
        val request = Request.Builder().url(url).get().build()
        ApiConfig.httpClient.newCall(request).enqueue(ResponseCallback(continuation))
    }
    // A null response and a missing authInfo both become empty and are reported as error -3.
    val authInfo = authInfoResponse?.authInfo ?: ""
    if (authInfo.isEmpty()) {
        withContext(Dispatchers.Main) {
            callback?.onError(-3, PaySdk.instance.context.getString(R.string.pay_sdk_alipay_param_fail))
        }
        return
    }
    if (authInfo.contains("auth_type=PURE_OAUTH_SDK")) {
        PayAuthHelper.startAlipayAuth(activity, authInfo, callback)
    } else {
        val task = AuthTask(activity)
        // authV2 blocks the current thread until the user leaves the Alipay auth screen.
        val result = task.authV2(authInfo, true)
        val aliPayAuthResult = AlipayAuthResult(result, true)
        AuthLogger.log("alipay AuthTask authV2 result $aliPayAuthResult")
        withContext(Dispatchers.Main) {
            AlipayAuthHandler(aliPayAuthResult, callback).handle()
        }
    }
}

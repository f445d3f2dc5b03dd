/*
 * Keeps shared auth state and performs the backend login once a third-party code is obtained.
 * startAlipayAuth runs Alipay's OpenAuthTask and passes the returned auth_code to requestLogin
 * with type 1; loginWithCode uses type 0. Outcomes go to the AuthCallback's onSuccess or onError.
 */
package com.tools.pay

import android.app.Activity
import android.os.Bundle
import com.alipay.sdk.app.OpenAuthTask
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tools.pay.message.MessageEnvelope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Request

object PayAuthHelper {
    var wxApi: IWXAPI? = null
    /**
     * loginWithCode reads this callback and clears it after its login request returns.
     */
    var pendingCallback: AuthCallback? = null

    suspend fun requestLogin(type: Int, thirdPlatformCode: String, callback: AuthCallback?) {
        val url = "${ApiConfig.baseUrl}/api/v1/user/login?type=$type&thirdPlatformCode=$thirdPlatformCode"
        val envelope = suspendCancellableCoroutine<MessageEnvelope?> { cont ->
            val request = Request.Builder()
                .url(url)
                .post(RequestBodyFactory.formBody(emptyMap()))
                .build()
            ApiConfig.httpClient.newCall(request).enqueue(LoginCallbackAdapter(cont))
        }
        val msg = envelope?.message
        if (msg != null && msg.isSuccess) {
            callback?.onSuccess()
        } else {
            // Code 300 with error H3016 maps to the conflict message. Every other failure,
            // including a null envelope, gets the generic message.
            val errorMsg = if (msg?.code == 300 && msg.errorCode == "H3016") {
                PaySdk.instance.context.getString(R.string.pay_sdk_login_conflict)
            } else {
                PaySdk.instance.context.getString(R.string.pay_sdk_login_fail)
            }
            // When there is no message, the reported error code falls back to -1.
            callback?.onError(msg?.code ?: -1, errorMsg)
        }
    }

    /**
     * 支付宝授权：调用 OpenAuthTask 完成授权，成功后用返回的 auth_code 登录
     */
    fun startAlipayAuth(activity: Activity, authInfo: String, callback: AuthCallback?) {
        val openAuthTask = OpenAuthTask(activity)
        // authInfo becomes the query string of Alipay's auth page URL.
        val param = mapOf("url" to "https://authweb.alipay.com/auth?$authInfo")
        openAuthTask.execute("pay_auth", OpenAuthTask.BizType.AccountAuth,
            param, { code, msg, bundle ->
                AuthLogger.log("alipay OpenAuthTask result code=$code msg=$msg bundle=${bundle?.keySet()}")
                // Only result code 9000 with a bundle proceeds to login. A missing auth_code still
                // logs in, with an empty code.
                if (code == 9000 && bundle != null) {
                    val content = bundle.getString("auth_code") ?: ""
                    // runBlocking lets this non-suspending SDK callback run the suspend login,
                    // blocking its thread until the request completes.
                    runBlocking { requestLogin(1, content, callback) }
                } else {
                    callback?.onError(code, PaySdk.instance.context.getString(R.string.pay_sdk_alipay_auth_fail))
                }
            }, true)
    }
}

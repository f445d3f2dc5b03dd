/*
 * Maps an Alipay authorization result onto the SDK: a usable auth code goes to
 * PayAuthHelper.requestLogin, and every other outcome reports an error code with a localized
 * message to the optional callback.
 */
package com.tools.pay

/**
 * Alipay authentication result handler
 */
internal class AlipayAuthHandler(
    private val authResult: com.tools.pay.entity.AlipayAuthResult,
    private val callback: AuthCallback?
) {

    suspend fun handle() {
        // Cancellation reports -2, and any other status is reported as its own number, so "4000"
        // gives 4000, or -1 when the status is not numeric.
        when (authResult.resultStatus) {
            "9000" -> {
                // 授权成功，需要检查resultCode和authCode
                val resultCode = authResult.resultCode
                val authCode = authResult.authCode ?: ""

                // A null authCode has already become empty and fails here; resultCode "202" yields
                // onError(202, …), and a non-numeric resultCode yields -1.
                if (resultCode == "200" && authCode.isNotEmpty()) {
                    // 授权成功且授权码有效
                    PayAuthHelper.requestLogin(1, authCode, callback)
                } else {
                    // 授权失败：resultCode不是200或authCode为空
                    callback?.onError(
                        authResult.resultCode.toIntOrNull() ?: -1,
                        PaySdk.context.getString(R.string.pay_sdk_alipay_auth_fail)
                    )
                }
            }

            "6001" -> {
                // 用户取消授权
                callback?.onError(-2, PaySdk.context.getString(R.string.pay_sdk_alipay_auth_cancel))
            }

            else -> {
                // 授权失败
                callback?.onError(
                    authResult.resultStatus.toIntOrNull() ?: -1,
                    PaySdk.context.getString(R.string.pay_sdk_alipay_auth_fail)
                )
            }
        }
    }
}

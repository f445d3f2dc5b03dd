/*
 * Logs in with a code using the callback stored in PayAuthHelper, then clears it.
 */
package com.tools.pay

suspend fun loginWithCode(code: String) {
    val callback = PayAuthHelper.pendingCallback
    PayAuthHelper.requestLogin(0, code, callback)
    PayAuthHelper.pendingCallback = null
}

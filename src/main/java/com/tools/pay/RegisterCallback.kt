/*
 * Logs the result of Umeng push registration and does nothing else; on success the device token is
 * neither kept nor logged.
 */
package com.tools.pay

import com.umeng.message.IUmengRegisterCallback

/**
 * Umeng registration result; only logged.
 */
internal class RegisterCallback : IUmengRegisterCallback {
    override fun onSuccess(deviceToken: String) {
        AuthLogger.log("push register success")
    }

    override fun onFailure(code: String, msg: String) {
        AuthLogger.log("push register failed $code $msg")
    }
}

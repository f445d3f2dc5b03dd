package com.tools.pay

import android.util.Log

/**
 * SDK log, silent unless [enabled] (PayConfig.isLogEnable).
 */
internal object AuthLogger {
    var enabled = false

    fun log(msg: String) {
        if (enabled) Log.d("PaySdk", msg)
    }
}

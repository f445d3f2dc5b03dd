package com.tools.pay

import android.os.Handler
import android.os.Looper
import android.widget.Toast

internal object ToastHelper {
    /**
     * Shown from the application context on the main thread, whatever thread calls it.
     */
    fun show(msg: String) {
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(PaySdk.context, msg, Toast.LENGTH_SHORT).show()
        }
    }
}

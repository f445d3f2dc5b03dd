package com.tools.pay

import android.content.Context
import android.net.ConnectivityManager

internal object NetworkUtils {
    /**
     * True when there is an active network and it is connected.
     */
    @Suppress("DEPRECATION")
    fun isConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        return manager.activeNetworkInfo?.isConnected == true
    }
}

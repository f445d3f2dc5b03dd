package com.tools.pay

/**
 * Umeng push keys. register() hands them to PayPush.init.
 */
class PushConfig(
    val appKey: String,
    val channel: String,
    val pushSecret: String,
    val callback: PushCallback,
) {
    fun register(): PushConfig = this
}

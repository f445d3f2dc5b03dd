/*
 * Forwards report events to the optional FunReportSdk. The class probe runs once at object
 * initialization, so when the library is absent every reportEvent call returns without touching
 * it.
 */
package com.tools.pay

import com.`milavia`.report.sdk.FunReportSdk

/**
 * 可选依赖桥：fun-report-sdk 未集成时 reportEvent 不做任何事，避免 NoClassDefFoundError。
 *
 * [available] 在类加载时通过 [Class.forName] 检测一次，结果固定不变。
 */
internal object FunReportBridge {

    private val available: Boolean = try {
        Class.forName("com.milavia.report.sdk.FunReportSdk")
        true
    } catch (e: Exception) {
        false
    }

    fun reportEvent(eventKey: String) {
        if (!available) return
        FunReportSdk.b().g(eventKey, 0.0, FunReportSdk.PaymentCurrency.CNY, null)
    }
}

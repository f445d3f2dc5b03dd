/*
 * Holds SDK start-up options; PayConfig() alone gives logging off, DefaultEnvironment and
 * anti-fraud init enabled.
 */
package com.tools.pay

data class PayConfig(
    val isLogEnable: Boolean = false,
    val environment: PayEnvironment? = DefaultEnvironment,
    val isInitAntiFraud: Boolean = true,
    val protocolCallback: ((String) -> Unit)? = null,
    val uiConfig: PayUiConfig? = null,
    val pushConfig: PushConfig? = null,
) {

}

package com.tools.pay

/**
 * PayConfig() alone gives DefaultEnvironment, logging off and anti-fraud init on.
 */
data class PayConfig(
    val logEnable: Boolean = false,
    val environment: PayEnvironment = DefaultEnvironment,
    val initAntiFraud: Boolean = true,
    val navigator: ((String) -> Unit)? = null,
    val uiBridge: PayUiConfig? = null,
    val pushConfig: PushConfig? = null,
) {

}

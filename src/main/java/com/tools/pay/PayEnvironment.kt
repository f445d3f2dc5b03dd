package com.tools.pay

/**
 * 环境配置，[DefaultEnvironment] 为默认值
 */
open class PayEnvironment

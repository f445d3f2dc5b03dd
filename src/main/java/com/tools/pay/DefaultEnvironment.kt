package com.tools.pay

/**
 * 默认环境配置
 */
internal object DefaultEnvironment : PayEnvironment() {
}

/*
 * Gates features by comparing fixed channel and flavor constants against known names, often
 * combined with the VIP flag from the report SDK.
 */
package com.quarolor.mvshow.video.utils

import com.`milavia`.report.sdk.FunReportSdk

private const val CHANNEL = "baidu"

private const val APP_FLAVOR = "zhiWuShiBieWang"

fun isEnabled() = false

fun isYyChannel() = APP_FLAVOR == "yy"

fun isKsChannel() = CHANNEL == "ks"

fun isHuaweiChannel() = CHANNEL == "huawei"

/**
 * 华为/OPPO 渠道且非VIP用户
 */
fun isLimitedChannel() = CHANNEL in setOf("huawei", "oppo") && !isVipUser()

/**
 * 华为/小米/vivo/OPPO/QQ 渠道且非VIP用户
 */
fun isHighRiskChannel() = CHANNEL in setOf("huawei", "xiaomi", "vivo", "oppo", "qq")
        && !isVipUser()

/**
 * 快手、华为渠道仅VIP用户可用，其他渠道均可用
 */
fun isFeatureAllowed(): Boolean {
    // With CHANNEL "baidu" both clauses hold, so every user passes; on "ks" or "huawei" only a VIP
    // does.
    return ((!isKsChannel() || isVipUser()) && (!isHuaweiChannel() || isVipUser()))
}

// 权益图标，固定返回0
fun getFeatureIcon(card: Int): Int = 0

// 权益文案，固定返回同一文案
fun getFeatureText(card: Int): String = "getVipFeatureText"

/**
 * 判断是否为VIP用户
 */
fun isVipUser() = FunReportSdk.b().e()

/*
 * Starts the app's third-party SDKs in a fixed order from a lazily created singleton. The order is
 * the common ad manager, the report SDK, anti-fraud, the pay SDK, and then the remote config and
 * channel fetches. Anti-fraud depends on the report SDK being ready, so it is tried right after
 * report setup and again from the report SDK's onReady callback. Last, a process-wide
 * uncaught-exception handler is installed that logs each crash to a file before passing it on to
 * the handler that was there before.
 */
package com.quarolor.mvshow.video

import android.app.Application
import android.content.Context

import com.`milavia`.app.common.CommonConfig
import com.`milavia`.app.common.CommonManager
import com.`milavia`.app.common.csj.CsjAdConfig
import com.`milavia`.app.common.ks.KsAdConfig
import com.`milavia`.openid.sdk.FunOpenIDSdk
import com.`milavia`.report.sdk.FunReportSdk
import com.`milavia`.report.sdk.ReportCallback
import com.`milavia`.report.sdk.ReportConfig
import com.qq.e.R
import com.quarolor.mvshow.video.net.AppConfig
import com.quarolor.mvshow.video.net.ConfigManager
import com.quarolor.mvshow.video.utils.DeviceUtils
import com.quarolor.mvshow.video.utils.Logger
import com.quarolor.mvshow.video.utils.openPrivacyPolicy
import com.quarolor.mvshow.video.utils.openRenewalAgreement
import com.quarolor.mvshow.video.utils.openTerms
import com.quarolor.mvshow.video.utils.openVipAgreement
import com.tools.pay.PayConfig
import com.tools.pay.PaySdk
import com.tools.pay.PayUiConfig
import com.verify.antifraud.AntiFraudManager
import dgb.token.TokenHelper

class AppInitializer {
    private fun initAntiFraud(context: Context) {
        // Anti-fraud starts only when the report SDK is ready. If it is not ready yet, the onReady
        // callback set in initReportSdk calls this method again.
        if (FunReportSdk.getInstance().isReady()) {
            AntiFraudManager.getInstance().init(
                context, FunOpenIDSdk.getAndroidId(context),
                TokenHelper.getToken(context)
            )
        }
    }

    private fun initCommonAds(application: Application) {
        val commonManager = CommonManager.getInstance()
        // ConfigCallback supplies the placement values and enable flags that CommonManager reads.
        commonManager.init(application, ConfigCallback())

        val sdkReady = false
        CommonManager.getInstance().setSdkReady(sdkReady)
    }

    private fun initReportSdk(application: Application) {
        // A cached token means the app has run before. In that case, the stored AppConfig values
        // are cleared and the report SDK is told it is already initialized.
        val initialized = TokenHelper.getCachedToken(application) != null
        val alreadyInitialized: Boolean
        alreadyInitialized = if (initialized) {
            AppConfig.clearAll()
            true
        } else {
            false
        }
        val tk = TokenHelper.getToken(application)
        // the token itself is kept out of the log
        Logger.logVerbose("tk: " + if (tk.isNullOrEmpty()) "empty" else "set")

        // The report config carries the fetched token and type 1, with automatic reporting on and
        // debug off.
        val builder = ReportConfig.Builder(application)
        builder.setToken(tk)
        builder.setType(1)
        builder.setAutoReport(true)
        builder.setAlreadyInitialized(alreadyInitialized)
        builder.setCallback(object : ReportCallback {
            override fun onReady() {
                // Finishes the anti-fraud setup that initAntiFraud skipped if the report SDK was
                // not ready at the first call.
                initAntiFraud(application)
            }

            override fun onExtra(extraJson: String) {
            }
        })
        builder.setDebug(false)

        val reportConfig = builder.build()
        FunReportSdk.getInstance().init(application, reportConfig)
    }

    fun init(app: Application) {
        initCommonAds(app)
        initReportSdk(app)
        initAntiFraud(app)
        initPaySdk(app)
        initPlaceholder(app)
        ConfigManager.fetchConfig()
        ConfigManager.fetchChannels()
        // The previous handler is captured before it is replaced, so the new handler can forward
        // to it and keep the platform's crash handling.
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        // 统一捕获的线程异常
        Thread.setDefaultUncaughtExceptionHandler { t, e ->
            handleUncaughtException(defaultHandler, t, e)
        }
    }

    private fun initPlaceholder(application: Application) {
        return
    }

    private fun initPaySdk(context: Context) {
        val uiConfig = PayUiConfig(
            {
                // The pay UI passes in an image view, and this sets the avatar drawable on it.
                it.setImageResource(
                    com.hnzht.wallpaper.yy.R.drawable.avatar,
                )
            }
        )   // 自定义支付 UI

        // protocolCallback maps agreement keys from the pay SDK to the matching agreement screens;
        // any other key is ignored.
        val payConfig = PayConfig(
            false,
            null,
            false,
            protocolCallback = {
                when (it) {
                    "user_agreement" -> {
                        context.openTerms()
                    }

                    "vip_terms" -> {
                        context.openVipAgreement()
                    }

                    "privacy" -> {
                        context.openPrivacyPolicy()
                    }

                    "vip_subscribe" -> {
                        context.openRenewalAgreement()
                    }
                }
            },
            uiConfig = uiConfig
        )
        // 初始化 SDK
        PaySdk.init(context, payConfig)

        // Logs the app name and whether the VIP permission text is empty.
        val vip_permission_request =
            context.getString(com.hnzht.wallpaper.yy.R.string.vip_permission_request)
        val string =
            "appname:" + context.getString(R.string.app_name) + ", check:" + vip_permission_request.isEmpty()
        Logger.logVerbose(string)
    }

    /**
     * Ad configuration handed to CommonManager. Only the enable flags and the device id are
     * computed, from AppConfig and DeviceUtils; every other value is a constant or null.
     */
    private class ConfigCallback : CommonConfig {
        override fun getBaiduPlacementId(): String? {
            return ""
        }

        override fun getNativeAdSlotId(): String? {
            return ""
        }

        override fun isAdEnable(): Boolean {
            return AppConfig.isAdEnabled()
        }

        /**
         * Returns the AppConfig report flag as the channel switch.
         */
        override fun isChannelEnabled(): Boolean {
            return AppConfig.isReportEnabled()
        }

        override fun isTestMode(): Boolean {
            return false
        }

        override fun getAppId(): String? {
            return "baidu"
        }

        override fun getAppKey(): String? {
            return ""
        }

        override fun getDeviceId(): String {
            return DeviceUtils.getOrCreateUuid()
        }

        override fun getCsjConfig(): CsjAdConfig? {
            return null
        }

        override fun getKsConfig(): KsAdConfig? {
            return null
        }

        override fun isLoopAdEnable(): Boolean {
            return false
        }

        override fun getLoopIntervalSeconds(): Int {
            return 0
        }

        override fun setSelectedTab(position: Int) {
        }

        override fun reportEvent(s: String) {
        }
    }

    companion object {
        /**
         * SYNCHRONIZED lazy creates the single instance once, even if several threads call
         * getInstance first.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AppInitializer() }
        fun getInstance(): AppInitializer {
            return instanceLazy.value
        }

        private fun handleUncaughtException(
            defaultHandler: Thread.UncaughtExceptionHandler?,
            t: Thread,
            e: Throwable
        ) {
            // The stack trace is written to the log file first. If there was no earlier handler,
            // the exception is only logged.
            val stackTrace = e.stackTraceToString()
            Logger.writeLogFile(stackTrace)
            defaultHandler?.uncaughtException(t, e)
        }
    }
}

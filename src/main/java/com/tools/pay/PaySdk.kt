/*
 * Holds the application context and PayConfig in a process-wide singleton. Both are set by init,
 * which must run before any other member is used. When online, init starts user and subscription
 * refreshes on PayState.scope. startPay runs on the activity's lifecycleScope: it shows a progress
 * dialog, creates an order through ApiConfig, passes it to PayState.startPayment and maps the
 * returned status to the success or failure handling. The network helpers wrap an OkHttp enqueue
 * in suspendCancellableCoroutine, and each helper's callback class resumes the coroutine.
 * showPayDialog and dismissPayDialog share one dialog field unless uiConfig supplies its own
 * actions.
 */
package com.tools.pay

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.`milavia`.openid.sdk.FunOpenIDSdk
import com.tools.pay.entity.ContactInfo
import com.tools.pay.entity.Sku
import com.tools.pay.entity.SubscribeInfo
import com.tools.pay.entity.User
import com.tools.pay.message.MessageEnvelope
import com.verify.antifraud.AntiFraudManager
import dgb.token.TokenHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.Request

/**
 * PaySdk - 统一支付管理类
 * 支持微信支付和支付宝支付
 */
@SuppressLint("StaticFieldLeak")
object PaySdk {

    /**
     * Both lateinit fields are assigned only in init, and reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    lateinit var payConfig: PayConfig
    /**
     * This is the built-in dialog shared by showPayDialog and dismissPayDialog; it is null when
     * nothing is showing or after a dismiss.
     */
    private var dialog: PayDialog? = null

    /** Kotlin callers reach the object as PaySdk.instance. */
    val instance: PaySdk get() = this

    /** 协议链接点击 (user_agreement, privacy, vip_terms, vip_subscribe), from PayConfig. */
    val onUrlClick: ((String) -> Unit)? get() = payConfig.protocolCallback

    /** 支付状态 Flow */
    val payStateFlow = com.tools.pay.PayState.userFlow
    fun init(context: Context, payConfig: PayConfig) {
        // Storing the application context keeps this singleton from holding on to the caller's
        // Activity.
        PaySdk.context = context.applicationContext
        AuthLogger.enabled = payConfig.isLogEnable
        PaySdk.payConfig = payConfig
        // The refreshes and the anti-fraud setup run only when connected, while push registration
        // below runs either way.
        if (NetworkUtils.isConnected(context)) {
            // 刷新用户信息
            PayState.scope.launch { PayState.fetchUser() }
            // Neither launch is awaited, so init returns before the user and subscription requests
            // finish.
            PayState.scope.launch { fetchSubscribeInfo() }

            // 初始化防欺诈管理器
            if (payConfig.isInitAntiFraud) {
                AntiFraudManager.get().init(
                    context,
                    FunOpenIDSdk.getAndroidId(context),
                    TokenHelper.getToken(context),
                )
            }

        }
        // 初始化消息通道
        payConfig.pushConfig?.let { pushConfig ->
            PayPush.init(pushConfig.register())
        }
    }

    // ==================== 支付方法 ====================
    /**
     * 获取支付状态
     */
    suspend fun getPayState(): User? {
        // Delegates to PayState.fetchUser, and is also called after a successful payment to
        // refresh state.
        return com.tools.pay.PayState.fetchUser()
    }

    /**
     * 统一支付入口
     * @param activity Activity 实例
     * @param sku 要购买的商品
     * @param onSuccess 支付成功回调（在主线程执行）
     * @param onFailed 支付失败回调（在主线程执行）
     */
    fun startPay(
        activity: FragmentActivity,
        sku: Sku,
        onSuccess: ((Sku) -> Unit)? = null,
        onFailed: ((Sku, Int, String) -> Unit)? = null
    ) {
        AuthLogger.log("pay ${sku}")
        // The job is tied to the activity's lifecycle; invokeOnCompletion dismisses the dialog
        // when it ends with a cause, such as cancellation on destroy.
        activity.lifecycleScope.launch {
            showPayDialog(activity)
            val order = ApiConfig.createOrder(sku.id)
            // A missing order is reported as status -3 with the no-order message, and
            // PayState.startPayment is never reached.
            if (order == null) {
                showPayFailed(activity, sku, activity.getString(R.string.pay_sdk_failed_to_pay_no_order), -3, onFailed)
                return@launch
            }
            // Statuses are handled as follows: -10 means the payment app is missing, -2 means the
            // user cancelled, 0 means success, and any other value is a generic failure. For
            // example, channel 1 with -10 yields the not-installed message naming the Alipay app.
            val resultStatus = com.tools.pay.PayState.startPayment(activity, order, sku.payChannel)
            when (resultStatus) {
                -10 -> {
                    val msg = context.getString(R.string.pay_sdk_failed_not_install, getPayAppName(sku.payChannel))
                    showPayFailed(activity, sku, msg, resultStatus, onFailed)
                }
                -2 -> {
                    val msg = context.getString(R.string.pay_sdk_failed_to_pay_user_cancel)
                    showPayFailed(activity, sku, msg, resultStatus, onFailed)
                }
                0 -> {
                    FunReportBridge.reportEvent("pay_suc")
                    // Marks the cached user as vip before the server refresh, and a null current
                    // value stays null.
                    payStateFlow.value = payStateFlow.value?.copy(vip = 1)
                    // 支付成功
                    dismissPayDialog(activity)
                    // The refresh is awaited on IO, so onSuccess runs after it completes.
                    withContext(Dispatchers.IO) { getPayState() }
                    // invoke returns Unit, so the toast appears only when no onSuccess was given.
                    onSuccess?.invoke(sku) ?: showPaySuccess()
                }
                else -> {
                    val msg = context.getString(R.string.pay_sdk_failed_to_pay)
                    showPayFailed(activity, sku, msg, resultStatus, onFailed)
                }
            }

        }.invokeOnCompletion { cause ->
            if (cause != null) dismissPayDialog(activity)
        }
    }

    /**
     * 获取支付应用名称
     */
    fun getPayAppName(payChannel: Int): String {
        // Channel 0 maps to WeChat and 1 to Alipay, and any other channel gives an empty name.
        return when (payChannel) {
            0 -> context.getString(R.string.pay_sdk_wx_app)
            1 -> context.getString(R.string.pay_sdk_alipay_app)
            else -> ""
        }
    }

    /**
     * The function is generic over the item type, and it always dismisses the progress dialog
     * before reporting.
     */
    private fun <T> showPayFailed(
        activity: Activity,
        sku: T,
        msg: String,
        status: Int,
        onFailed: ((T, Int, String) -> Unit)?
    ) {
        AuthLogger.log("pay onPayFailed $status")
        dismissPayDialog(activity)
        // A caller callback replaces the built-in message dialog entirely.
        if (onFailed != null) {
            onFailed.invoke(sku, status, msg);
        } else {
            val dialog = CancelSubscriptionDialog(activity)
            dialog.setMessage(msg)
            dialog.setPositiveButton(activity.getString(R.string.ok), null)
            dialog.show()
        }
    }

    private fun showPaySuccess() {
        ToastHelper.show(context.getString(R.string.pay_sdk_pay_success))
    }

    /**
     * 解绑
     */
    suspend fun unsubscribe(): MessageEnvelope? {
        val url = "${ApiConfig.baseUrl}/api/v1/sku/payment/unsubscribe"
        // The POST sends an empty-map body, and LoginCallbackAdapter resumes the coroutine with
        // the parsed envelope.
        return suspendCancellableCoroutine { continuation ->
            val request = Request.Builder()
                .url(url)
                .post(RequestBodyFactory.toRequestBody(emptyMap()))
                .build()
            ApiConfig.httpClient.newCall(request).enqueue(LoginCallbackAdapter(continuation))
        }
    }

    /**
     * 获取客服配置
     */
    suspend fun fetchComplaintConfig(): String {
        val url = "${ApiConfig.baseUrl}/api/v1/app/complaint/config"
        return suspendCancellableCoroutine<ContactInfo?> { continuation ->
            val request = Request.Builder()
                .url(url)
                .get()
                .build()
            // A null ContactInfo or a null contact both become an empty string.
            ApiConfig.httpClient.newCall(request).enqueue(OrderResponseCallback(continuation))
        }?.contact?:""
    }

    /**
     * 获取 Sku 列表
     */
    suspend fun fetchSkuList(): List<Sku>? {
        val url = "${ApiConfig.baseUrl}/api/v1/sku/skuAll"
        return suspendCancellableCoroutine { continuation ->
            val request = Request.Builder()
                .url(url)
                .get()
                .build()
            // The result is whatever ListResponseCallback resumes with, which may be null.
            ApiConfig.httpClient.newCall(request).enqueue(ListResponseCallback(continuation))
        }
    }

    /**
     * 获取支付状态
     */
    suspend fun fetchSubscribeInfo(): SubscribeInfo? {
        val url = "${ApiConfig.baseUrl}/api/v1/user/subscribe/info"
        return suspendCancellableCoroutine { continuation ->
            val request = Request.Builder()
                .url(url)
                .get()
                .build()
            ApiConfig.httpClient.newCall(request).enqueue(PayStatusCallback(continuation))
        }
    }

    /**
     * 打开支付宝
     */
    fun openAlipay() {
        // runCatching swallows failures such as ActivityNotFoundException when no handler exists.
        // NEW_TASK is needed because the intent starts from the application context.
        runCatching {
            val uri = Uri.parse("alipays://platformapi/startapp?appId=20000024")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * 是否已订阅陪伴服务
     */
    suspend fun checkSubscribed(): Boolean {
        val status = fetchSubscribeInfo()
        // A null result, for example from a failed request, counts as not subscribed, and only
        // renewalStatus 1 counts as subscribed.
        return status != null && status.renewalStatus == 1
    }


    fun showPayDialog(activity: Activity) {
        // A uiConfig action fully replaces the built-in dialog.
        val showAction = payConfig.uiConfig?.showAction
        if (showAction != null) {
            showAction(activity)
        } else {
            // An existing dialog is reused, so a dialog built for an earlier activity is shown
            // until a dismiss clears it.
            if (dialog == null) {
                dialog = PayDialog(activity)
            }
            dialog?.show()
        }
    }

    fun dismissPayDialog(activity: Activity) {
        val dismissAction = payConfig.uiConfig?.dismissAction
        if (dismissAction != null) {
            dismissAction(activity)
        } else {
            dialog?.dismiss()
            // Clearing the field makes the next show build a new dialog for the current activity.
            dialog = null
        }
    }
}

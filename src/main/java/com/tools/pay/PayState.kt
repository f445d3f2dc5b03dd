package com.tools.pay

import android.app.Activity
import com.alipay.sdk.app.PayTask
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tools.pay.entity.PayOrder
import com.tools.pay.entity.User
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.Request

/**
 * 支付用户状态与支付调起
 */
object PayState {

    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** 当前用户，null 表示尚未获取 */
    val userFlow = MutableStateFlow<User?>(null)

    private var wxPayContinuation: CancellableContinuation<Int>? = null

    /**
     * 刷新用户信息. A failed request returns null and keeps the last known user in [userFlow].
     */
    suspend fun fetchUser(): User? {
        val url = "${ApiConfig.baseUrl}/api/v1/user/info"
        val user = suspendCancellableCoroutine { continuation ->
            val request = Request.Builder()
                .url(url)
                .get()
                .build()
            ApiConfig.httpClient.newCall(request).enqueue(PayResultCallback(continuation))
        }
        if (user != null) {
            userFlow.value = user
        }
        return user
    }

    /**
     * 调起微信 (payChannel 0) 或支付宝 (1) 支付. Returns 0 for paid, -2 for cancelled, -10 when the
     * pay app is not installed and -1 for any other failure.
     */
    suspend fun startPayment(activity: Activity, order: PayOrder, payChannel: Int): Int {
        return when (payChannel) {
            0 -> wxPay(activity, order)
            1 -> aliPay(activity, order)
            else -> -1
        }
    }

    private suspend fun wxPay(activity: Activity, order: PayOrder): Int {
        val api = WXAPIFactory.createWXAPI(activity, order.appId)
        if (!api.isWXAppInstalled) return -10
        api.registerApp(order.appId)
        val req = PayReq().apply {
            appId = order.appId
            partnerId = order.partnerId
            prepayId = order.prepayId
            packageValue = order.extPackage
            nonceStr = order.nonceStr
            timeStamp = order.timestamp
            sign = order.sign
        }
        // WeChat answers through the app's WXPayEntryActivity, which hands BaseResp.errCode to
        // onWxPayResult.
        return suspendCancellableCoroutine { continuation ->
            wxPayContinuation = continuation
            if (!api.sendReq(req)) {
                wxPayContinuation = null
                continuation.resume(-1)
            }
        }
    }

    /**
     * WeChat pay result (BaseResp.errCode: 0 ok, -2 cancel, else failure) for the pending payment.
     */
    fun onWxPayResult(errCode: Int) {
        val continuation = wxPayContinuation ?: return
        wxPayContinuation = null
        continuation.resume(errCode)
    }

    private suspend fun aliPay(activity: Activity, order: PayOrder): Int {
        val installed = runCatching {
            activity.packageManager.getPackageInfo("com.eg.android.AlipayGphone", 0)
        }.isSuccess
        if (!installed) return -10
        // payV2 blocks until Alipay returns, so it runs off the main thread.
        val result = withContext(Dispatchers.IO) {
            PayTask(activity).payV2(order.aliPayParams, true)
        }
        AuthLogger.log("alipay payV2 resultStatus ${result["resultStatus"]}")
        return when (result["resultStatus"]) {
            "9000" -> 0
            "6001" -> -2
            else -> -1
        }
    }
}

package com.quarolor.mvshow.video.pay

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import com.alipay.sdk.app.PayTask
import com.quarolor.mvshow.video.App
import com.quarolor.mvshow.video.pay.model.WxPayInfo
import com.quarolor.mvshow.video.utils.Logger
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Result codes: 200 = success, 203 = cancelled, 202 = failed.
object PayHelper {

    private val wxApi: IWXAPI =
        WXAPIFactory.createWXAPI(App.getInstance(), "YOUR_WX_APP_ID", true)

    var payResultLiveData: MutableLiveData<Int?>? = null

    private var resultFlow :MutableSharedFlow<Int>? = null

    init {
        wxApi.registerApp("YOUR_WX_APP_ID")
    }

    private fun payByAli(activity: FragmentActivity, payParams: String) {
        activity.lifecycleScope.launch {
            // This stays "" if Alipay is not installed or payV2 throws, and "" maps to 202.
            var resultStatus = ""
            // payV2 blocks until the Alipay screen finishes, so it runs off the main thread.
            withContext(Dispatchers.IO) {
                runCatching {
                    // Throws when the Alipay app is missing; the SDK would otherwise go online itself.
                    activity.packageManager.getPackageInfo("com.eg.android.AlipayGphone", 0)
                    val result = PayTask(activity).payV2(payParams, true)
                    Logger.logVerbose("aliPay result $result")
                    resultStatus = result["resultStatus"] ?: ""
                }
            }

            withContext(Dispatchers.Main) {
                resultFlow?.emit(
                    if (resultStatus == "9000") {
                        200
                    } else if (resultStatus == "6001") {
                        203
                    } else {
                        202
                    }
                )
            }
        }
    }

    private fun payByWx(activity: FragmentActivity, payInfo: WxPayInfo): Boolean {
        val payReq = PayReq().apply {
            appId = payInfo.appId
            partnerId = payInfo.partnerId
            prepayId = payInfo.prepayId
            packageValue = payInfo.extPackage
            nonceStr = payInfo.nonceStr
            timeStamp = payInfo.timestamp
            sign = payInfo.sign
        }
        // false when WeChat is not installed or the request could not be sent: no result will come.
        if (!wxApi.sendReq(payReq)) return false
        // A new MutableLiveData holds no value, so the collector waits until something is set on
        // it.
        payResultLiveData = MutableLiveData()
        payResultLiveData?.let { liveData ->
            activity.lifecycleScope.launch {
                liveData.asFlow().collect {
                    // This is cleared before emitting, so later values are not routed into this
                    // payment.
                    payResultLiveData = null
                    resultFlow?.emit(
                        when (it) {
                            0 -> 200
                            -2 -> 203
                            else -> 202
                        }
                    )
                    // Stops collecting after the first value.
                    cancel()
                }
            }
        }
        return true
    }


    // payType: 0 = WeChat, 1 = Alipay
    suspend fun startPay(
        activity: FragmentActivity,
        payInfo: WxPayInfo,
        payType: Int,
        packageViewType: Int
    ): Int {
        // Each call gets a fresh flow. The chosen payment path emits one mapped code into it, and
        // the collector below keeps the first one; replay keeps a code emitted before it collects.
        resultFlow = MutableSharedFlow(replay = 1)
        var result = 202
        when (payType) {
            0 -> if (!payByWx(activity, payInfo)) {
                resultFlow = null
                return 202
            }
            1 -> payByAli(activity, payInfo.aliPayParams)
            else -> {
                // An unknown payType returns 202 straight away, without starting a payment or
                // waiting.
                resultFlow = null
                return 202
            }
        }
        activity.lifecycleScope.launch {
            resultFlow?.collectLatest {
                result = it
                resultFlow = null
                cancel()
            }
        }.join()
        return result
    }

    suspend fun selectPayChannel(activity: FragmentActivity): Int {
        return 1
    }

}

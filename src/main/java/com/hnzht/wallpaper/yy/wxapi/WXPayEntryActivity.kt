/*
 * Receives the intents WeChat sends to this activity and lets the Open SDK parse each one, with
 * this activity as the handler. The activity closes straight after, and a pay response's error
 * code goes to both PayHelper's live data and PayState.
 */
package com.hnzht.wallpaper.yy.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.quarolor.mvshow.video.pay.PayHelper
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * WeChat answers a payment at `<applicationId>.wxapi.WXPayEntryActivity`. The result code goes to
 * whichever payment is waiting: PayHelper's (PayActivity) or the pay SDK's (VipActivity).
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handle(intent)
    }

    /**
     * Also handles an intent delivered to an instance that already exists, so a second response is
     * not lost.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handle(intent)
    }

    private fun handle(intent: Intent) {
        WXAPIFactory.createWXAPI(this, null).handleIntent(intent, this)
        // Finishes once the intent is handled, so the activity never stays on screen.
        finish()
    }

    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        // Only pay responses carry a result here; other response types are ignored.
        if (resp.type != ConstantsAPI.COMMAND_PAY_BY_WX) return
        // The live data is skipped while it is null, but PayState still receives the code.
        PayHelper.payResultLiveData?.value = resp.errCode
        com.tools.pay.PayState.onWxPayResult(resp.errCode)
    }
}

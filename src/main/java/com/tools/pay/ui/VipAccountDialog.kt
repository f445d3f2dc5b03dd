package com.tools.pay.ui

import android.app.Activity
import com.tools.pay.AuthCallback
import com.tools.pay.CancelSubscriptionDialog
import com.tools.pay.PaySdk
import com.tools.pay.PayState
import com.tools.pay.R
import com.tools.pay.ToastHelper
import com.tools.pay.aliAuthFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 找回会员：用购买会员时的支付宝账号登录. result gets whether the signed-in user is VIP; a failed or
 * cancelled sign-in only shows its message and does not call result.
 */
class VipAccountDialog(
    private val activity: Activity,
    private val result: (Boolean) -> Unit
) {

    fun show() {
        val dialog = CancelSubscriptionDialog(activity)
        dialog.setMessage(activity.getString(R.string.pay_sdk_find_account_tip))
        dialog.setNegativeButton(activity.getString(R.string.cancel), null)
        dialog.setPositiveButton(activity.getString(R.string.pay_sdk_alipay_login)) { login() }
        dialog.show()
    }

    private fun login() {
        // aliAuthFlow may block in Alipay's AuthTask, so it runs off the main thread.
        PayState.scope.launch {
            aliAuthFlow(activity, object : AuthCallback {
                override fun onSuccess() {
                    PayState.scope.launch {
                        val user = PaySdk.getPayState()
                        withContext(Dispatchers.Main) { result(user?.isVip == true) }
                    }
                }

                override fun onError(code: Int, msg: String) {
                    ToastHelper.show(msg)
                }
            })
        }
    }
}

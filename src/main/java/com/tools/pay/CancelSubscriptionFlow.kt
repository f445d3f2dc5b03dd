/*
 * Cancels the subscription while a progress dialog is showing, then reports the outcome in a
 * dialog. The three outcomes are success, already cancelling (error code H4041), or failure with a
 * button that opens Alipay.
 */
package com.tools.pay

import android.content.DialogInterface
import android.view.View
import com.tools.pay.ui.SubInfoActivity

object CancelSubscriptionFlow {
    suspend fun cancelSubscription(activity: SubInfoActivity) {
        val sdk = PaySdk.instance
        // The progress dialog stays up for the whole unsubscribe call and is dismissed before any
        // result dialog appears.
        sdk.showPayDialog(activity)
        val response = sdk.unsubscribe()
        sdk.dismissPayDialog(activity)
        val message = response?.message
        if (message != null && message.isSuccess) {
            val dialog = CancelSubscriptionDialog(activity)
            dialog.setMessage(activity.getString(R.string.pay_sdk_cancel_sub_suc))
            dialog.setPositiveButton(activity.getString(R.string.ok), null)
            // The success dialog and the in-progress dialog notify SubInfoActivity when dismissed;
            // the failure dialog sets no dismiss listener.
            dialog.setOnDismissListener { _: DialogInterface -> SubInfoActivity.onCancelDialogDismissed(activity) }
            dialog.show()
        } else {
            // A null response or message counts as a plain failure, not as in progress.
            val isAlreadyCancelling = message?.errorCode == "H4041"
            val dialog = if (isAlreadyCancelling) {
                CancelSubscriptionDialog(activity).apply {
                    setMessage(activity.getString(R.string.pay_sdk_cancel_sub_doing))
                    setPositiveButton(activity.getString(R.string.ok), null)
                    setOnDismissListener { _: DialogInterface -> SubInfoActivity.onCancelDialogDismissed(activity) }
                }
            } else {
                CancelSubscriptionDialog(activity).apply {
                    setMessage(activity.getString(R.string.pay_sdk_cancel_sub_fail))
                    setNegativeButton(activity.getString(R.string.pay_sdk_open_alipay)) { _: View ->
                        PaySdk.instance.openAlipay()
                    }
                }
            }
            dialog.show()
        }
    }
}

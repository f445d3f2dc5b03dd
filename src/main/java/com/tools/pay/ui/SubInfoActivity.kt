/*
 * Builds the subscription page in code and keeps it in step with the server. The user line follows
 * PaySdk.payStateFlow for as long as the lifecycle scope lives, while loadInfo asks again for the
 * user, the subscription and the contact text. The companion hook lets a closed cancel dialog run
 * that same reload.
 */
package com.tools.pay.ui

import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.tools.pay.CancelSubscriptionFlow
import com.tools.pay.PaySdk
import com.tools.pay.R
import com.tools.pay.entity.User
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * 订阅管理：会员状态、自动续费信息、客服，以及取消自动续费
 */
class SubInfoActivity : AppCompatActivity() {

    private lateinit var userText: TextView
    private lateinit var subText: TextView
    private lateinit var contactText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val density = resources.displayMetrics.density
        // 16 dp in pixels, e.g. 40 at density 2.5.
        val padding = (16 * density).toInt()
        val avatar = ImageView(this)
        userText = TextView(this)
        subText = TextView(this)
        contactText = TextView(this)
        val title = TextView(this).apply {
            setText(R.string.pay_sdk_sub_info_title)
            textSize = 18f
        }
        val cancel = Button(this).apply {
            setText(R.string.pay_sdk_cancel_sub)
            setOnClickListener {
                lifecycleScope.launch { CancelSubscriptionFlow.cancelSubscription(this@SubInfoActivity) }
            }
        }
        val avatarSize = (64 * density).toInt()
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(title)
            addView(avatar, LinearLayout.LayoutParams(avatarSize, avatarSize))
            addView(userText)
            addView(subText)
            addView(contactText)
            addView(cancel)
        })
        // With no uiConfig the avatar view stays empty.
        PaySdk.payConfig.uiConfig?.avatarLoader?.invoke(avatar)
        lifecycleScope.launch {
            // collect keeps running until the lifecycle scope is cancelled at destroy; a null user
            // clears the line.
            PaySdk.payStateFlow.collect { showUser(it) }
        }
        loadInfo()
    }

    private fun showUser(user: User?) {
        userText.text = when {
            user == null -> ""
            // Forever VIP is checked first, so such a user never sees an expiry date.
            user.isForeverVip -> getString(R.string.pay_sdk_vip_forever)
            user.isVip -> getString(R.string.pay_sdk_vip_expire, user.vipExpireDate)
            else -> getString(R.string.pay_sdk_vip_none)
        }
    }

    /**
     * Asks the server again for the user, the subscription and the contact.
     */
    private fun loadInfo() {
        lifecycleScope.launch {
            // Its result is not read here; the user line is filled by the collector started in
            // onCreate.
            PaySdk.getPayState()
            val info = PaySdk.fetchSubscribeInfo()
            // Only renewalStatus 1 counts as auto-renewing; a null info shows the off text.
            subText.text = if (info != null && info.renewalStatus == 1) {
                // A missing nextTime falls back to 0 ms, the epoch.
                val nextTime = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(info.nextTime ?: 0L)
                // amount is taken as hundredths: 1999 gives "19.99"; Locale.US keeps a dot as the
                // decimal mark whatever the device locale is.
                val amount = String.format(Locale.US, "%.2f", (info.amount ?: 0L) / 100.0)
                // A missing channel passes -1 to getPayAppName.
                getString(R.string.pay_sdk_sub_on, nextTime, amount, PaySdk.getPayAppName(info.payChannel ?: -1))
            } else {
                getString(R.string.pay_sdk_sub_off)
            }
            // Runs after the subscription fetch in the same coroutine, so the contact line is
            // filled last.
            contactText.text = getString(R.string.pay_sdk_contact, PaySdk.fetchComplaintConfig())
        }
    }

    companion object {
        /**
         * After a cancellation is done or in progress, the page shows the server's new state.
         */
        fun onCancelDialogDismissed(activity: SubInfoActivity) {
            // loadInfo is private, so this is the way in from outside the activity.
            activity.loadInfo()
        }
    }
}

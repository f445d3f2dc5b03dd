/*
 * Drives a membership purchase screen: it loads the SKU list from PaySdk, picks one of three
 * layouts from what those SKUs contain, and lets the user choose a payment channel, a SKU and
 * whether to accept the agreements before paying. The loaded SKUs live in mAllSkus and are
 * filtered by mSelectPayChannel into either the horizontal PayAdapter list or, for the
 * non-subscription layout, a coupon toggle. Every change of channel, SKU or coupon ends in
 * onPayItemSelected, which redraws the pay button and the agreement text. A successful payment
 * reports events, waits one second, fires the shared vipCallback once and closes the screen.
 */
package com.quarolor.mvshow.video.mine

import android.Manifest
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.`milavia`.report.sdk.FunReportSdk
import com.google.gson.annotations.SerializedName
import com.hnzht.wallpaper.yy.R
import com.quarolor.mvshow.video.base.BaseActivity
import com.quarolor.mvshow.video.base.dpToPx
import com.quarolor.mvshow.video.base.formatPrice
import com.quarolor.mvshow.video.base.setRoundedCorners
import com.quarolor.mvshow.video.base.showToastResId
import com.quarolor.mvshow.video.databinding.ActivityVipBinding
import com.quarolor.mvshow.video.databinding.ItemCommentBinding
import com.quarolor.mvshow.video.databinding.LayoutPayNoSubStyleBinding
import com.quarolor.mvshow.video.databinding.VipItemPayBinding
import com.quarolor.mvshow.video.pay.base.BaseViewHolderWithBinding
import com.quarolor.mvshow.video.utils.AppSettings
import com.quarolor.mvshow.video.utils.CountDownManager
import com.quarolor.mvshow.video.utils.FileUtils
import com.quarolor.mvshow.video.utils.ParameterizedTypeImpl
import com.quarolor.mvshow.video.utils.PermissionTool
import com.quarolor.mvshow.video.utils.SdkConsent
import com.quarolor.mvshow.video.utils.SpanUtils
import com.quarolor.mvshow.video.utils.getScreenWidth
import com.quarolor.mvshow.video.utils.getDailyPrice
import com.quarolor.mvshow.video.utils.getPriceTag
import com.quarolor.mvshow.video.utils.splitDuration
import com.quarolor.mvshow.video.utils.padTwoDigits
import com.quarolor.mvshow.video.utils.getFeatureIcon
import com.quarolor.mvshow.video.utils.getFeatureText
import com.quarolor.mvshow.video.utils.getGson
import com.quarolor.mvshow.video.utils.isEnabled
import com.quarolor.mvshow.video.utils.isFeatureAllowed
import com.quarolor.mvshow.video.utils.isHighRiskChannel
import com.quarolor.mvshow.video.utils.isHuaweiChannel
import com.quarolor.mvshow.video.utils.isLimitedChannel
import com.quarolor.mvshow.video.utils.isVipUser
import com.quarolor.mvshow.video.utils.isYyChannel
import com.quarolor.mvshow.video.utils.openPrivacyPolicy
import com.quarolor.mvshow.video.utils.openRenewalAgreement
import com.quarolor.mvshow.video.utils.openTerms
import com.quarolor.mvshow.video.utils.openVipAgreement
import com.quarolor.mvshow.video.view.SelectorDrawableFactory
import com.tools.pay.PaySdk
import com.tools.pay.entity.Sku
import com.tools.pay.ui.VipAccountDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

/**
 * Screen state is filled in two phases: initView wires the static views synchronously in onCreate,
 * then initData fills prices and channels once the SKU fetch coroutine returns.
 */
class VipActivity:BaseActivity() {
    private lateinit var mBinding: ActivityVipBinding
    /**
     * Null until initNoSubStyle inflates the stub, so every access goes through safe calls.
     */
    private var mNoSubStyleBinding: LayoutPayNoSubStyleBinding? = null
    /**
     * Stays 0 (none of the STYLE_ constants) when the fetch returns no SKUs, which makes
     * onPayItemSelected and the adapter fall into their non-trial branches.
     */
    private var mStyle: Int = 0
    private val mPayAdapter = PayAdapter()
    /**
     * -1 means no channel chosen; filtering mAllSkus by it then yields an empty list.
     */
    private var mSelectPayChannel: Int = -1
    /**
     * Holds the SKUs for every channel; views only ever see a filtered copy.
     */
    private val mAllSkus = ArrayList<Sku>()

    /**
     * Read from the "report_tag" intent extra; empty means the tag-based success event is skipped.
     */
    private var mReportTag: String = ""

    companion object {
        /**
         * Must match the four indicator views put into the indicator list in initView.
         */
        const val BANNER_COUNT = 4
        const val REQUEST_PERMISSION = 0x100

        /**
         * The three style values are the same numbers initData assigns as literals (1, 3, 2), so
         * the constants and those literals must change together.
         */
        const val STYLE_SUB_TRIAL = 1

        const val STYLE_SUB_NORMAL = 2

        const val STYLE_SUB_NONE = 3

        /**
         * Lives in the companion, so it outlives any single activity instance; onPaySuccess and
         * onDestroy both clear it so it runs at most once and is not held after the screen closes.
         */
        var vipCallback: (() -> Unit)? = null
    }

    override fun isLightMode(): Boolean {
        return false
    }

    override fun showInStatusBar(): Boolean {
        return true
    }

    /**
     * Builds the agreement sentence with two clickable parts on the checkbox; on limited channels
     * the links go to the membership terms and renewal agreement instead of the general terms and
     * privacy policy.
     */
    private fun defaultSpan(): SpanUtils {
        val isLimited = isLimitedChannel()
        return SpanUtils.with(mBinding.checkbox).apply {
            append(getString(R.string.vip_check_tip_part1))
            append(getString(if (isLimited) R.string.vip_terms else R.string.user_agreement))
            setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    if (isLimited) {
                        this@VipActivity.openVipAgreement()
                    } else {
                        this@VipActivity.openTerms()
                    }
                }

            })
            append(getString(R.string.vip_check_tip_part2))
            append(getString(if (isLimited) R.string.vip_subscribe else R.string.privacy_policy))
            setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    if (isLimited) {
                        this@VipActivity.openRenewalAgreement()
                    } else {
                        this@VipActivity.openPrivacyPolicy()
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                }
            })
        }
    }

    /**
     * Returns null when nothing matches, which every caller treats as "do nothing". For the
     * non-subscription layout the SKUs of the chosen channel are sorted by showPrice ascending, so
     * a checked coupon picks the cheapest and an unchecked one the most expensive; e.g. prices 30,
     * 10, 20 give 10 with the coupon and 30 without. Other layouts use the adapter's current
     * selection.
     */
    private fun getSelectSku(): Sku? {
        return if (mStyle == STYLE_SUB_NONE) {
            mAllSkus.filter {
                it.payChannel == mSelectPayChannel
            }.sortedBy { it.showPrice }.run {
                // 是否选中优惠券
                if (mNoSubStyleBinding?.couponCheck?.isChecked == true) firstOrNull() else lastOrNull()
            }
        } else {
            mPayAdapter.selectionItem
        }
    }

    /**
     * Runs two independent coroutines on lifecycleScope, so both are cancelled when the activity
     * is destroyed; the agreement text is drawn at once with no SKU and redrawn after the fetch.
     */
    private fun initData() {
        lifecycleScope.launch {
            // A null result is treated like an empty list.
            val skus = PaySdk.instance.fetchSkuList() ?: emptyList()

            // The order of tests sets priority: any trial SKU wins over the all-type-4 check, so a
            // list with one trial SKU and the rest type 4 still gets style 1.
            if (skus.isNotEmpty()) {
                mStyle = when {
                    skus.any { it.isOnTrial } -> 1
                    skus.all { it.customBusinessType == 4 } -> 3
                    else -> 2
                }
            }
            // Must run before updatePayChannel, which shows or hides the buttons inside
            // mNoSubStyleBinding and would do nothing while it is still null.
            if (mStyle == STYLE_SUB_NONE) {
                initNoSubStyle()
            }

            // The list is replaced before updateSkus filters it, so a later reload never mixes old
            // and new SKUs.
            mAllSkus.clear()
            mAllSkus.addAll(skus)

            // Passes whether channel 1 and channel 0 exist; updatePayChannel also chooses the
            // initial channel from these two flags.
            updatePayChannel(skus.any { it.payChannel == 1 }, skus.any { it.payChannel == 0 })

            updateSkus()
        }

        // The result of getPayState is not used here.
        lifecycleScope.launch {
            PaySdk.instance.getPayState()
        }

        // With a null SKU the agreement text carries no renewal price suffix until a SKU is
        // selected.
        updateCheckbox(null)
    }

    /**
     * Switches to the non-subscription layout: hides the SKU list, inflates the stub once and
     * starts the coupon countdown. A ViewStub can only be inflated once, so this must not run
     * twice in the same activity.
     */
    private fun initNoSubStyle() {
        mBinding.recyclerView.isVisible = false
        // The stub's inflated view is bound directly; its channel buttons reselect the channel and
        // refilter just like the main buttons.
        val binding = LayoutPayNoSubStyleBinding.bind(mBinding.style2Stub.inflate())
        binding.alipay2.setOnClickListener {
            selectPayChannel(1)
            updateSkus()
        }

        binding.wechat2.setOnClickListener {
            selectPayChannel(0)
            updateSkus()
        }

        // Checked by default, so the cheapest SKU is selected first; toggling it only recomputes
        // the button text through onPayItemSelected.
        binding.couponCheck.isChecked = true
        binding.couponCheck.setOnCheckedChangeListener { _, _ ->
            onPayItemSelected()
        }

        // The countdown start is persisted in AppSettings so the 48-hour window continues across
        // visits; a value of 0 or less means it was never set and the window starts now.
        var startTime = AppSettings.firstOpenPayCouponTime
        if (startTime <= 0L) {
            startTime = System.currentTimeMillis()
            AppSettings.firstOpenPayCouponTime = startTime
        }

        // Example: started 10 hours ago gives 48 - 10 = 38 hours remaining.
        val duration = TimeUnit.HOURS.toMillis(48)
        val elapsed = System.currentTimeMillis() - startTime
        var remainTime = duration - elapsed
        // A negative elapsed time (clock moved back) or an expired window restarts a full 48-hour
        // window and stores the new start time.
        if (elapsed < 0 || remainTime <= 0) {
            remainTime = duration
            AppSettings.firstOpenPayCouponTime = System.currentTimeMillis()
        }

        // Ticks once a second; each tick splits the remaining milliseconds and writes the four
        // parts into the d, h, m and s views as two-digit text. The finish callback is empty, so
        // the last values stay on screen.
        CountDownManager.startCommon(this, remainTime, 1000L, {
            val arr = it.splitDuration()
            binding.apply {
                d.text = arr[0].padTwoDigits()
                h.text = arr[1].padTwoDigits()
                m.text = arr[2].padTwoDigits()
                s.text = arr[3].padTwoDigits()
            }
        }) {

        }

        // Stored only after setup, so selectPayChannel and updatePayChannel start seeing these
        // buttons from here on.
        mNoSubStyleBinding = binding
    }

    /**
     * Wires listeners and static content only; prices and channel buttons are filled later by
     * initData.
     */
    private fun initView() {
        mBinding.back.setOnClickListener {
            onBackPressed()
        }
        // The account dialog reports success or failure; success goes through the same
        // onPaySuccess path as a purchase.
        mBinding.findAccount.setOnClickListener {
            VipAccountDialog(this) { success ->
                if (success) {
                    showToast(getString(R.string.pay_sdk_welcome_vip))
                    onPaySuccess()
                } else {
                    showToast(getString(R.string.pay_sdk_failed_to_find_account))
                }
            }.show()
        }

        mBinding.apply {
            vipPrivilege1.text = getFeatureText(0)
            vipPrivilege2.text = getFeatureText(1)
            vipPrivilege3.text = getFeatureText(2)
            vipPrivilege1.setCompoundDrawablesWithIntrinsicBounds(
                0, getFeatureIcon(0), 0, 0
            )
            vipPrivilege2.setCompoundDrawablesWithIntrinsicBounds(
                0, getFeatureIcon(1), 0, 0
            )
            vipPrivilege3.setCompoundDrawablesWithIntrinsicBounds(
                0, getFeatureIcon(2), 0, 0
            )

            // Each side of an item gets hMargin, so three items use six margins. Example with 1080
            // px width, 26 dp = 78 px and 110 dp = 330 px: (1080 - 78 - 990) / 6 = 2 px, using
            // integer division.
            val itemWidth = dpToPx(110)
            val hMargin = ((getScreenWidth() - dpToPx(26) - 3 * itemWidth) / 6)
            val itemDecoration = PayItemDecoration(hMargin)
            recyclerView.layoutManager = LinearLayoutManager(this@VipActivity, LinearLayoutManager.HORIZONTAL, false)
            recyclerView.addItemDecoration(itemDecoration)
            recyclerView.adapter = mPayAdapter

            alipay.setRoundedCorners(5.0f)
            alipay.setOnClickListener {
                selectPayChannel(1)
                updateSkus()
            }

            wechat.setRoundedCorners(5.0f)
            wechat.setOnClickListener {
                selectPayChannel(0)
                updateSkus()
            }

            payBtn.setOnClickListener {
                onPayClick()
            }

            // Must be assigned before the first page callback, because updateIndicator reads this
            // lateinit list.
            indicator = listOf(indicator0, indicator1, indicator2, indicator3)
            // The listener object overrides nothing, so it only supplies the interface's own
            // default behaviour.
            viewpager.adapter = BannerAdapter(this@VipActivity, object : PayBannerFragment.Listener {})
            viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    currentPosition = position
                    updateIndicator()
                }
            })

            // 协议
            agreeLayer.setOnClickListener {
                // Tapping anywhere on the agreement row toggles the checkbox.
                val checked = checkbox.isChecked
                checkbox.isChecked = !checked
            }

            // 评论
            commentsRecyclerView.layoutManager = LinearLayoutManager(this@VipActivity)
            // The comment adapter parses its asset file in its constructor, on the main thread.
            commentsRecyclerView.adapter = CommentAdapter(this@VipActivity)
        }
    }

    /**
     * Checks run in order: the isEnabled gate, the click event, a null SKU and then the agreement
     * checkbox; only when all pass is the SDK payment started.
     */
    private fun onPayClick() {
        if (isEnabled()) return

        // Reported before the SKU and agreement checks, so it counts taps that may never reach
        // payment.
        FunReportSdk.getInstance().onEvent("d_y_b")

        val selectSku = getSelectSku() ?: return
        // The tag and, below, the channel are copied at tap time so the success callback reports
        // the values that were used for this payment even if the user changes them later.
        val tag = mReportTag
        if (!mBinding.checkbox.isChecked) {
            showToast(getString(R.string.pay_sdk_please_agree_pay_user_agreement))
            // Shakes the agreement row left and right over 500 ms and ends at 0 so the row returns
            // to its resting position.
            ObjectAnimator.ofFloat(mBinding.agreeLayer, View.TRANSLATION_X, -30f, 30f, -30f, 30f, 0f).apply {
                duration = 500
            }.start()
            return
        }

        val payChannel = mSelectPayChannel

        // Only a success callback is passed, so a failed or cancelled payment leaves the screen
        // open with no events reported here.
        PaySdk.instance.startPay(this, selectSku, {
            showToastResId(R.string.pay_sdk_pay_success)

            // Success events are layered: one for the report tag, one for the channel, then one
            // per skuId value plus a channel-prefixed variant of it.
            if (tag.isNotEmpty()) {
                FunReportSdk.getInstance().onEvent("pay_${tag}_s")
            }

            when (payChannel) {
                0 -> {
                    FunReportSdk.getInstance().onEvent("wx_z_f")
                }

                1 -> {
                    FunReportSdk.getInstance().onEvent("zfb_z_f")
                }
            }

            // Each handled skuId value (0, 1, 2, 5, 4) reports its own event name and, for channel
            // 0 or 1, the same name with a "wx_" or "zfb_" prefix; any other channel leaves the
            // prefixed name empty and it is skipped. skuId values outside these five report
            // nothing here.
            when (skuId(selectSku)) {
                0 -> {
                    val sku = "n_z_f"
                    FunReportSdk.getInstance().onEvent(sku)
                    val updatePayChannelSku: String = when (payChannel) {
                        0 -> {
                            "wx_$sku"
                        }

                        1 -> {
                            "zfb_$sku"
                        }

                        else -> {
                            ""
                        }
                    }
                    if (updatePayChannelSku.isNotEmpty()) {
                        FunReportSdk.getInstance().onEvent(updatePayChannelSku)
                    }
                }

                1 -> {
                    val sku = "j_z_f"
                    FunReportSdk.getInstance().onEvent(sku)
                    val updatePayChannelSku: String = when (payChannel) {
                        0 -> {
                            "wx_$sku"
                        }

                        1 -> {
                            "zfb_$sku"
                        }

                        else -> {
                            ""
                        }
                    }
                    if (updatePayChannelSku.isNotEmpty()) {
                        FunReportSdk.getInstance().onEvent(updatePayChannelSku)
                    }
                }

                2 -> {
                    val sku = "y_z_f"
                    FunReportSdk.getInstance().onEvent(sku)
                    val updatePayChannelSku: String = when (payChannel) {
                        0 -> {
                            "wx_$sku"
                        }

                        1 -> {
                            "zfb_$sku"
                        }

                        else -> {
                            ""
                        }
                    }
                    if (updatePayChannelSku.isNotEmpty()) {
                        FunReportSdk.getInstance().onEvent(updatePayChannelSku)
                    }
                }

                5 -> {
                    val sku = "z_z_f"
                    FunReportSdk.getInstance().onEvent(sku)
                    val updatePayChannelSku: String = when (payChannel) {
                        0 -> {
                            "wx_$sku"
                        }

                        1 -> {
                            "zfb_$sku"
                        }

                        else -> {
                            ""
                        }
                    }
                    if (updatePayChannelSku.isNotEmpty()) {
                        FunReportSdk.getInstance().onEvent(updatePayChannelSku)
                    }
                }

                4 -> {
                    val sku = "zs_z_f"
                    FunReportSdk.getInstance().onEvent(sku)
                    val updatePayChannelSku: String = when (payChannel) {
                        0 -> {
                            "wx_$sku"
                        }

                        1 -> {
                            "zfb_$sku"
                        }

                        else -> {
                            ""
                        }
                    }
                    if (updatePayChannelSku.isNotEmpty()) {
                        FunReportSdk.getInstance().onEvent(updatePayChannelSku)
                    }
                }
            }

            // Runs after all reporting, so the events are sent before the screen starts closing.
            onPaySuccess()
        })
    }

    /**
     * Single refresh point after any change of SKU, channel or coupon; it rewrites the pay button,
     * badge and tip, then the agreement text.
     */
    private fun onPayItemSelected() {
        val sku = getSelectSku() ?: return
        // In the trial layout the button shows a trial or pay label followed by the price and the
        // badge is hidden; every other style, including 0 from an empty fetch, takes the badge
        // branch with the daily price.
        if (mStyle == STYLE_SUB_TRIAL) {
            val resId = if (sku.isOnTrial) R.string.pay_vip_trial_now else R.string.pay_vip_now_money
            mBinding.payBtn.text = SpanUtils.with(mBinding.payBtn).apply {
                append(getString(resId))
                append(formatPrice(sku.showPrice))
                setFontSize(22, true)
            }.create()
            mBinding.payBtnBadge.isVisible = false
            // The three-part tip with the price and trial day count appears only for trial SKUs on
            // the yy channel.
            if (isYyChannel() && sku.isOnTrial) {
                mBinding.payBtnTip.isVisible = true
                mBinding.payBtnTip.text = SpanUtils().apply {
                    append(getString(R.string.pay_btn_top_tip_part1))
                    append("¥${formatPrice(sku.showPrice)}元")
                    setForegroundColor(Color.parseColor("#D48E00"))
                    append(getString(R.string.pay_btn_top_tip_part2))
                    append(sku.trialDays.toString())
                    setForegroundColor(Color.parseColor("#D48E00"))
                    append(getString(R.string.pay_btn_top_tip_part3))
                }.create()
            } else {
                mBinding.payBtnTip.isVisible = false
            }
        } else {
            // The badge text is a format string filled with the SKU's daily price.
            mBinding.payBtnBadge.isVisible = true
            mBinding.payBtnBadge.text = getString(R.string.pay_btn_badge_text, sku.getDailyPrice())
            mBinding.payBtn.text = getString(R.string.pay_vip_now)
        }
        // Redrawn with the SKU so the renewal price suffix follows the selection.
        updateCheckbox(sku)
    }

    /**
     * The one-second delay runs on lifecycleScope, so if the activity is destroyed first the
     * callback never fires.
     */
    private fun onPaySuccess() {
        lifecycleScope.launch {
            delay(1000)
            vipCallback?.invoke()
            // Cleared right after invoking so a second success call cannot fire it again.
            vipCallback = null
            onBackPressed()
        }
    }

    /**
     * Index of the banner page currently shown; updated by the ViewPager2 callback.
     */
    private var currentPosition = 0
    private lateinit var indicator: List<View>
    /**
     * Marks only the indicator at currentPosition as selected.
     */
    private fun updateIndicator() {
        indicator.forEachIndexed { index, view ->
            view.isSelected = index == currentPosition
        }
    }

    // Pay channel: 0 is WeChat, 1 is Alipay
    private fun selectPayChannel(channel: Int) {
        // Both button sets are updated so whichever layout is visible shows the same channel; the
        // non-subscription set is skipped while it is not inflated.
        mSelectPayChannel = channel
        mBinding.apply {
            alipay.isSelected = mSelectPayChannel == 1
            wechat.isSelected = mSelectPayChannel == 0
        }
        mNoSubStyleBinding?.apply {
            alipay2.isSelected = mSelectPayChannel == 1
            wechat2.isSelected = mSelectPayChannel == 0
        }
    }

    /**
     * Builds "prefix + link1 + 和 + link2 + optional suffix" and attaches a UrlClickableSpan to
     * each link. On the isHuaweiChannel channel for non-VIP users the links switch to the
     * membership terms and subscription agreement.
     */
    private fun updateCheckbox(sku: Sku?) {
        val isHuawei = isHuaweiChannel()
        val isLimited = isHuawei && !isVipUser()
        val u1 = if (isLimited) "vip_terms" else "user_agreement"
        val u2 = if (isLimited) "vip_subscribe" else "privacy"

        val text = getString(R.string.pay_sdk_vip_check_tip)
        val text1 = getString(if (isLimited) R.string.vip_terms else R.string.user_agreement)
        val text2 = getString(if (isLimited) R.string.vip_subscribe else R.string.privacy_policy)
        // No renewal suffix for a null SKU, a skuId of 4, or a subscribe price of zero or less.
        val textLast = if (sku == null || skuId(sku) == 4 || sku.subscribePrice <= 0L) {
            ""
        } else {
            getString(R.string.vip_pay_post, formatPrice(sku.subscribePrice))
        }
        // The joiner "和" is one character, which is the +1 in the second span's bounds. Example:
        // prefix length 10 and link1 length 4 put link1 at [10, 14) and link2 starting at 15.
        val span = SpannableStringBuilder("$text${text1}和$text2$textLast")
        val clickSpan1 = UrlClickableSpan(u1)
        val clickSpan2 = UrlClickableSpan(u2)
        span.setSpan(clickSpan1, text.length, text.length + text1.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        span.setSpan(clickSpan2, text.length + text1.length + 1, text.length + text1.length + 1 + text2.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // Resets the checkbox to isFeatureAllowed on every call, so each SKU change overwrites
        // whatever the user ticked before.
        mBinding.checkbox.isChecked = isFeatureAllowed()
        mBinding.checkboxText.movementMethod = LinkTouchMovementMethod.getInstance()
        mBinding.checkboxText.text = span
    }

    /**
     * Shows the channel buttons that have SKUs and picks the starting channel. The
     * non-subscription layout prefers channel 0 when both exist, the others prefer channel 1.
     */
    private fun updatePayChannel(zfb: Boolean, wx: Boolean) {

        // Here any case without channel 0 shows only alipay2 and selects channel 1, even when
        // neither flag is set.
        if (mStyle == 3) {
            when {
                zfb && wx -> {
                    mNoSubStyleBinding?.wechat2?.isVisible = true
                    mNoSubStyleBinding?.alipay2?.isVisible = true
                    selectPayChannel(0)
                }

                wx -> {
                    mNoSubStyleBinding?.wechat2?.isVisible = true
                    mNoSubStyleBinding?.alipay2?.isVisible = false
                    selectPayChannel(0)
                }

                else -> {
                    mNoSubStyleBinding?.wechat2?.isVisible = false
                    mNoSubStyleBinding?.alipay2?.isVisible = true
                    selectPayChannel(1)
                }
            }

        } else {
            // When neither channel exists both buttons are hidden and the channel is not changed,
            // so it stays -1 on first load and the list stays empty.
            when {
                zfb && wx -> {
                    mBinding.wechat.isVisible = true
                    mBinding.alipay.isVisible = true
                    selectPayChannel(1)
                }

                wx -> {
                    mBinding.wechat.isVisible = true
                    mBinding.alipay.isVisible = false
                    selectPayChannel(0)
                }

                zfb -> {
                    mBinding.wechat.isVisible = false
                    mBinding.alipay.isVisible = true
                    selectPayChannel(1)
                }

                else -> {
                    mBinding.wechat.isVisible = false
                    mBinding.alipay.isVisible = false
                }
            }
        }
    }

    /**
     * The adapter keeps its selection index across refilters; if the new list is shorter,
     * selectionItem returns null and onPayItemSelected returns early without changing the button.
     */
    private fun updateSkus() {
        mPayAdapter.setData(mAllSkus.filter {
            it.payChannel == mSelectPayChannel
        })
        onPayItemSelected()
    }

    /**
     * The binding must be inflated before initView and initData, which both use it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityVipBinding.inflate(layoutInflater)
        // FLAG_SECURE stops the window from being captured in screenshots or shown on non-secure
        // displays.
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        setContentView(mBinding.root)
        // A missing extra becomes an empty tag, which disables the tag-based success event.
        mReportTag = intent.getStringExtra("report_tag") ?: ""
        initView()
        initData()

        FunReportSdk.getInstance().onEvent("d_y")

        // Consent is granted on both branches: directly on high-risk channels, otherwise in the
        // callback passed to the phone-state permission request.
        if (!isHighRiskChannel()) {
            PermissionTool.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.READ_PHONE_STATE to getString(R.string.permission_apply_phone_state),
                )
            ) {
                SdkConsent.grantConsent()
            }
        } else {
            SdkConsent.grantConsent()
        }
    }

    inner class PayItemHolder(val binding: VipItemPayBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Selection is tracked by position in the current filtered list, not by SKU, so refiltering
     * keeps the same index.
     */
    inner class PayAdapter : RecyclerView.Adapter<PayItemHolder>() {
        /**
         * Starts at 0 so the first SKU is selected as soon as data arrives.
         */
        private var selection = 0
        val data = mutableListOf<Sku>()
        /**
         * Returns null for an empty list or an index past the end instead of throwing.
         */
        val selectionItem: Sku?
            get() = data.getOrNull(selection)

        fun setData(list: List<Sku>) {
            data.clear()
            data.addAll(list)

            // Rebinds every row, which also redraws the selected state from the kept index.
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return data.size
        }

        override fun onBindViewHolder(holder: PayItemHolder, position: Int) {
            val data = data[position]
            holder.binding.apply {
                root.isSelected = selection == position
                // The first row in the list always carries the new tag.
                newTag.isVisible = position == 0
                name.text = data.detail
                // Only styles 2 and 1 set price texts; style 2 shows the per-day price with a
                // full-price line, style 1 shows the full price and the SKU's price tag.
                when (mStyle) {
                    2 -> {
                        // 普通
                        price.text = SpanUtils().apply {
                            append("￥")
                            setFontSize(15, true)
                            append(data.getDailyPrice())
                            append("/天")
                            setFontSize(15, true)
                        }.create()
                        price2.text = "¥${formatPrice(data.showPrice)}"
                    }

                    1 -> {
                        // 试用
                        price.text = SpanUtils().apply {
                            append("￥")
                            setFontSize(15, true)
                            append(formatPrice(data.showPrice))
                        }.create()
                        price2.text = data.getPriceTag()
                    }
                }
                root.setOnClickListener {
                    // The holder's current adapter position is read at click time, so the index
                    // stays right even if rows have moved since binding.
                    selection = holder.adapterPosition
                    notifyDataSetChanged()
                    onPayItemSelected()
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PayItemHolder {
            return PayItemHolder(VipItemPayBinding.inflate(LayoutInflater.from(this@VipActivity), parent, false))
        }
    }

    class BannerAdapter(
        context: FragmentActivity,
        val listener: PayBannerFragment.Listener? = null
    ) : FragmentStateAdapter(context) {
        override fun createFragment(position: Int): Fragment {
            // Every page gets the same fragment argument; the position is not passed in.
            return PayBannerFragment(0, listener)
        }

        /**
         * Four pages, matching the four indicator views.
         */
        override fun getItemCount() = BANNER_COUNT
    }

    inner class PayItemDecoration(val hMargin: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            // Equal left and right offsets; with the six-way split in initView three items span
            // the width evenly.
            outRect.right = hMargin
            outRect.left = hMargin
        }
    }

    /**
     * Parsed from the comments asset; the defaults give an empty comment when a field is missing
     * from the JSON.
     */
    data class VipComment(
        @SerializedName("name") val name: String = "",
        @SerializedName("desc") val desc: String = "",
        @SerializedName("tags") val tags: Array<String> = emptyArray(),
    ) {
        /**
         * Overridden because the default data-class text would print the array's identity instead
         * of its elements.
         */
        override fun toString(): String {
            return "Comment(name=$name, desc=$desc, tags=${tags.contentToString()})"
        }
    }

    /**
     * Static list of review rows loaded once from assets; nothing here updates it afterwards.
     */
    class CommentAdapter(context: Context): RecyclerView.Adapter<BaseViewHolderWithBinding<ItemCommentBinding>>() {
        /**
         * Parsed with Gson into a list of VipComment; a null parse result becomes an empty list.
         */
        private val data: List<VipComment> = getGson().fromJson<List<VipComment>>(FileUtils.readAssetFile(context, "comments.json"), ParameterizedTypeImpl(VipComment::class.java)) ?: emptyList()

        override fun getItemCount(): Int {
            return data.size
        }

        override fun onBindViewHolder(holder: BaseViewHolderWithBinding<ItemCommentBinding>, position: Int) {
            val data = data[position]
            holder.binding.apply {
                // The avatar drawable is looked up by the name "comment_avatar" followed by the
                // row position, so the drawables must exist for every row index in the JSON.
                avatar.setImageResource(this.avatar.context.resources.getIdentifier("comment_avatar$position","drawable",this.avatar.context.packageName))
                name.text = data.name
                desc.text = data.desc
                // Each tag is "label-textColor-backgroundColor" split on "-"; e.g.
                // "Nice-#FF0000-#FFEEEE" gives label "Nice", red text and a pale fill. A "-"
                // inside the label or a bad colour string breaks parsing, and parseColor throws on
                // invalid colours. Rows with zero or more than two tags hide both tag views.
                when(data.tags.size) {
                    1 -> {
                        tag0.isVisible = true
                        tag1.isVisible = false

                        val info = data.tags[0].split("-")
                        tag0.text = info[0]
                        tag0.setTextColor(Color.parseColor(info[1]))
                        tag0.background = SelectorDrawableFactory.newBuilder().apply {
                            setCornerRadius(dpToPx(16))
                            setDefaultColor(Color.parseColor(info[2]))
                        }.build()
                    }
                    2 -> {
                        tag0.isVisible = true
                        tag1.isVisible = true

                        val info0 = data.tags[0].split("-")
                        tag0.text = info0[0]
                        tag0.setTextColor(Color.parseColor(info0[1]))
                        tag0.background = SelectorDrawableFactory.newBuilder().apply {
                            setCornerRadius(dpToPx(16))
                            setDefaultColor(Color.parseColor(info0[2]))
                        }.build()

                        val info1 = data.tags[1].split("-")
                        tag1.text = info1[0]
                        tag1.setTextColor(Color.parseColor(info1[1]))
                        tag1.background = SelectorDrawableFactory.newBuilder().apply {
                            setCornerRadius(dpToPx(16))
                            setDefaultColor(Color.parseColor(info1[2]))
                        }.build()
                    }
                    else -> {
                        tag0.isVisible = false
                        tag1.isVisible = false
                    }
                }
                // The divider is hidden only under the last row.
                divider.isVisible = position != itemCount - 1
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolderWithBinding<ItemCommentBinding> {
            return BaseViewHolderWithBinding(ItemCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared callback so a closed screen's callback is not kept or called later.
        vipCallback = null
    }
}

/*
 * Shows a membership purchase page: a card for the current user, a horizontal list of plans loaded
 * from the server, and a pay button. Plans from api.queryPayItems go into PayAdapter, whose
 * selected index sets the pay button's price text through onPayItemSelected. A pay click runs a
 * coroutine that picks a channel with PayHelper, creates an order, fetches payment parameters and
 * passes them to PayHelper.startPay, then routes the returned code to onPaySuccess or onPayFailed.
 * The user card follows UserManager.userLiveData, which is refreshed when the page opens and again
 * after a successful payment.
 */
package com.quarolor.mvshow.video.pay

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.`milavia`.report.sdk.FunReportSdk
import com.hnzht.wallpaper.yy.R
import com.quarolor.mvshow.video.MainActivity
import com.quarolor.mvshow.video.databinding.ActivityPayBinding
import com.quarolor.mvshow.video.databinding.ItemPayBinding
import com.quarolor.mvshow.video.dialog.TipDialog
import com.quarolor.mvshow.video.mine.WebActivity
import com.quarolor.mvshow.video.pay.base.BaseActivity
import com.quarolor.mvshow.video.pay.base.BaseViewHolderWithBinding
import com.quarolor.mvshow.video.pay.model.PayItem
import com.quarolor.mvshow.video.utils.SpanUtils
import kotlinx.coroutines.launch

/**
 * 支付页面
 */
class PayActivity : BaseActivity() {

    companion object Launcher {
        fun start(context: Context) {
            val intent = Intent(context, PayActivity::class.java)
            // Starting an activity from a non-Activity context, such as the application context,
            // needs FLAG_ACTIVITY_NEW_TASK, or Android refuses the launch.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * The binding is first built when onCreate passes its root to setContentView, so every later
     * view access reuses that one inflated layout.
     */
    private val binding by lazy { ActivityPayBinding.inflate(layoutInflater) }
    private val payAdapter = PayAdapter()

    override fun showInStatusBar(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        binding.back.setOnClickListener { onBackPressed() }

        binding.userCard.outlineProvider = RoundOutlineProvider(10f)
        // Clipping only takes effect with an outline provider set, so the card's corners follow
        // the outline from the line above.
        binding.userCard.clipToOutline = true

        binding.vipUserAgreement.paintFlags =  binding.vipUserAgreement.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.vipUserAgreement.setOnClickListener {
            WebActivity.openVipAgreementUrl(this)
        }

        binding.renewalAgreement.paintFlags =  binding.renewalAgreement.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.renewalAgreement.setOnClickListener {
            WebActivity.openRenewalAgreementUrl(this)
        }

        // Both the agreement row and the rule group follow the same check that onPayClick uses to
        // decide whether the checkbox must be ticked.
        binding.agreeLayer.visibility = if (needShowSubscriptionInfo()) View.VISIBLE else View.GONE
        binding.vipRuleGroup.visibility = if (needShowSubscriptionInfo()) View.VISIBLE else View.GONE

        binding.findAccount.setOnClickListener {
            VipAccountDialog(this, result = {
                if (it) {
                    FunReportSdk.b().f("find_vip_success")
                    showToastRes(R.string.welcome_vip)
                    MainActivity.start(this)
                    finish()
                } else {
                    showToastRes(R.string.failed_to_find_account)
                }
            }).show()
        }

        binding.payRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.payRecyclerView.adapter = payAdapter

        binding.pay.setOnClickListener {
           onPayClick()
        }

        //查询套餐项目
        lifecycleScope.launch {
            // A failed or empty query gives null, which orEmpty turns into an empty list;
            // onPayItemSelected then returns early and the button keeps its layout text.
            val items = api.queryPayItems().requestSimple()
            payAdapter.setData(items.orEmpty().toMutableList())
            // Selection is still index 0 after setData, so the first plan's price is what the
            // button shows at first.
            onPayItemSelected()
        }

        // The card shows the server's user, so it is fetched each time the page opens.
        UserManager.queryUser()
        // The observer is bound to this activity's lifecycle, so updates stop once the page is
        // destroyed.
        UserManager.userLiveData.observe(this) { user ->
            if (user != null) {
                binding.avatar.loadImage(user.avatar, R.drawable.ic_avatar)
                binding.name.text = user.name.ifEmpty { getString(R.string.default_user_name) }
                binding.userId.text = user.id.toString()
            } else {
                binding.avatar.setImageResource(R.drawable.ic_avatar)
                binding.name.text = getString(R.string.default_user_name)
                binding.userId.text = ""
            }

            if (user?.isVip() == true) {
                binding.expTip.setText(R.string.vip_expire_time)
                binding.findAccount.visibility = View.GONE
                binding.expTime.text = user.vipExpireDate
            } else {
                binding.expTip.setText(R.string.no_vip)
                binding.findAccount.visibility = View.VISIBLE
                binding.expTime.text = ""
            }
        }

    }

    /**
     * 是否需要展示订阅信息
     */
    private fun needShowSubscriptionInfo(): Boolean {
        return "baidu" == "huawei"
    }
    
    /**
     * 支付按钮点击
     */
    private fun onPayClick() {
        //需要阅读并同意用户协议
        if (needShowSubscriptionInfo() && !binding.checkbox.isChecked) {
            showToast(getString(R.string.please_agree_pay_user_agreement))
            // The layer shakes between -30 and 30 pixels and ends at 0, so it returns to its
            // resting place after 500 ms.
            val animator = ObjectAnimator.ofFloat(binding.agreeLayer, View.TRANSLATION_X, -30f, 30f, -30f, 30f, 0f)
            animator.duration = 500
            animator.start()
            return
        }

        // Before any plan has loaded, selectionItem is null and the click does nothing.
        val payItem = payAdapter.selectionItem ?: return
        FunReportSdk.b().f("pay_click")
        //开始支付
        lifecycleScope.launch {
            val payChannel = PayHelper.selectPayChannel(this@PayActivity)
            if (payChannel == -1) {
                //用户取消
                return@launch
            }
            // From here every exit path calls onPayFailed or onPaySuccess, and both hide this
            // loading view.
            showLoading()

            //创建订单
            val vipType = payItem.vipType
            val params = mapOf("vipType" to vipType, "payChannel" to payChannel).toRequestBody()
            val payOrder = api.createPayOrder(params).requestSimple()
            val orderId = payOrder?.payOrderId.orEmpty()
            if (orderId.isEmpty()) {
                onPayFailed(getString(R.string.failed_to_pay_no_order))
                return@launch
            }

            //渠道0或套餐不足7天时为0，否则为1
            val vipWeekly = if (payChannel == 0 || payItem.days < 7) {
                0
            } else {
                1
            }

            //查询支付参数，支付类型为订阅
            val payInfo = api.queryPayReq(orderId, payChannel, 1).requestSimple()
            if (payInfo == null) {
                onPayFailed(getString(R.string.failed_to_pay_sign_error))
                return@launch
            }

            //开始支付
            when (PayHelper.startPay(this@PayActivity, payInfo, payChannel, vipWeekly)) {
                // Only code 200 counts as success; 201 also records the "sign" reason, 203 shows
                // the cancel message, and every other code shows the generic failure text.
                200 -> onPaySuccess()
                201 -> {
                    onPayFailed(getString(R.string.failed_to_pay_sign_error), "sign")
                }
                203 -> {
                    onPayFailed(getString(R.string.failed_to_pay_user_cancel))
                }
                else -> {
                    onPayFailed(getString(R.string.failed_to_pay))
                }
            }

        }
    }

    /**
     * 支付失败
     */
    private fun onPayFailed(info: String, reason: String = "") {
        // Only the 201 path passes a reason, so other failures show the dialog without this extra
        // call.
        if(reason.isNotEmpty()) FunReportSdk.b().f("pay_fail_$reason")
        hideLoading()
        TipDialog(this).setContent(info).setLeftButton(getString(R.string.ok), null).show()
    }

    /**
     * 套餐选项发生变化
     */
    private fun onPayItemSelected() {
        val selectItem = payAdapter.selectionItem ?: return

         // The price part is built from the selected plan's discountPrice and enlarged to 22,
         // while the prefix keeps the button's own size.
         binding.pay.text = SpanUtils.with( binding.pay)
            .append("立即开通 ￥")
            .append(formatPrice(selectItem.discountPrice))
            .setFontSize(22, true)
            .create()
    }

    /**
     * 开通成功
     */
    private fun onPaySuccess() {
        hideLoading()
        showToastRes(R.string.pay_success)
        // The user is queried again so the VIP state is refreshed before the main page opens and
        // this one finishes.
        UserManager.queryUser()
        MainActivity.start(this)
        finish()
    }

    inner class PayAdapter : RecyclerView.Adapter<BaseViewHolderWithBinding<ItemPayBinding>>() {

        val data = mutableListOf<PayItem>()
        /**
         * Holds an index rather than an item, so after setData it points at whatever plan now sits
         * at that position.
         */
        private var selection = 0

        val selectionItem: PayItem?
            get() = data.getOrNull(selection)

        fun setData(value: List<PayItem>) {
            data.clear()
            data.addAll(value)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return data.size
        }

        override fun onBindViewHolder(holder: BaseViewHolderWithBinding<ItemPayBinding>, position: Int) {
            val item = data[position]
            // The selected state lets the item layout's state-based drawables mark the chosen
            // plan.
            holder.binding.root.isSelected = selection == position
            // The tag is shown only on the first plan in the list.
            holder.binding.newTag.visibility = if (position == 0) View.VISIBLE else View.GONE
            holder.binding.name.text = item.name.substringAfter("）")// 只显示全角右括号之后的文字
            // A plan of 1 day or less shows no day text; for example 30 gives "30天" and 1 gives an
            // empty string.
            holder.binding.days.text = if (item.days > 1) "${item.days}天" else ""
            holder.binding.amount.text = SpanUtils.with(holder.binding.amount)
                .append("￥")
                .setFontSize(15, true)
                .append(formatPrice(item.discountPrice))
                .create()
            holder.binding.original.text = "￥" + formatPrice(item.price)
            holder.itemView.setOnClickListener {
                // bindingAdapterPosition is read at click time, so the index stays right after the
                // list changes; the full rebind then moves the selected state and the button price
                // follows.
                selection = holder.bindingAdapterPosition
                notifyDataSetChanged()
                onPayItemSelected()
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolderWithBinding<ItemPayBinding> {
            val itemBinding = ItemPayBinding.inflate(layoutInflater, parent, false)
            return BaseViewHolderWithBinding(itemBinding) {
                // The original price view is struck through, so the value set in onBindViewHolder
                // reads as the crossed-out price next to the discount.
                it.original.paintFlags = it.original.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
        }

    }

}

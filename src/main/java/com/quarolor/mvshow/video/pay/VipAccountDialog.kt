/*
 * Dialog where the user signs in with an account name and password to unlock VIP. Confirm checks,
 * in order, the agreement box, the name and the password, and stops with a toast at the first
 * failure. It then sends the credentials through api.queryVip in the dialog's scope. On success it
 * marks VIP as exchanged and dismisses; the caller's result callback gets the outcome of every
 * request sent. Underlined agreement and privacy links open web pages.
 */
package com.quarolor.mvshow.video.pay

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.hnzht.wallpaper.yy.R
import com.quarolor.mvshow.video.databinding.DialogAccountBinding
import com.quarolor.mvshow.video.mine.WebActivity
import com.quarolor.mvshow.video.net.AppConfig
import com.quarolor.mvshow.video.pay.base.BaseDialog2
import kotlinx.coroutines.launch

class VipAccountDialog(
    context: Context,
    result: (Boolean) -> Unit
) : BaseDialog2(context) {

    init {
        val binding = DialogAccountBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        // The root is clipped to an outline with rounded corners of radius 10.
        binding.root.outlineProvider = RoundOutlineProvider(10f)
        binding.root.clipToOutline = true
        binding.close.setOnClickListener(this::onCloseClick)
        binding.cancel.setOnClickListener(this::onCancelClick)
        binding.ok.setOnClickListener {
            onConfirmClick(binding, result, it)
        }
        binding.userAgreement.paintFlags = binding.userAgreement.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.userAgreement.setOnClickListener {
            onUserAgreementClick(context, it)
        }
        binding.privacy.paintFlags = binding.privacy.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.privacy.setOnClickListener {
            onPrivacyClick(context, it)
        }
        window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable())
            window.setGravity(Gravity.CENTER)
            // Width is the dialog's width property, and the height wraps the content.
            window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(
        binding: DialogAccountBinding,
        result: (Boolean) -> Unit,
        view: View
    ) {
        if (!binding.checkbox.isChecked) {
            showToastRes(R.string.please_agree_privacy)
            return
        }
        val accountName = binding.account.text.toString().trim()
        if (accountName.isEmpty()) {
            // The field's hint is reused as the toast message asking for input.
            showToast(binding.account.hint)
            return
        }
        val accountPassword = binding.password.text.toString().trim()
        if (accountPassword.isEmpty()) {
            showToast(binding.password.hint)
            return
        }
        getScope().launch {
            val isSuccessful = api.queryVip(
                mapOf("name" to accountName, "pwd" to accountPassword)
                    .toRequestBody()
            ).requestSuccessful()
            if (isSuccessful) {
                // The exchange is recorded before dismissing, so it is already stored when the
                // result callback runs.
                AppConfig.markExchangedVip()
                dismiss()
            }
            // On failure the callback gets false and the dialog stays open, so the user can retry.
            result(isSuccessful)
        }
    }

    private fun onUserAgreementClick(context: Context, view: View) {
        WebActivity.openUserAgreementUrl(context)
    }

    private fun onPrivacyClick(context: Context, view: View) {
        WebActivity.openPrivacyUrl(context)
    }

}

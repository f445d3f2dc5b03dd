/*
 * Builds a full-screen dialog with a transparent background, a title, HTML content and
 * configurable buttons. Each setter returns the dialog for chaining. By default the close icon and
 * both side buttons only dismiss. The button setters replace those handlers so the caller's
 * listener runs first and the dialog then closes.
 */
package com.quarolor.mvshow.video.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.Html
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quarolor.mvshow.video.databinding.DialogTipBinding
import com.quarolor.mvshow.video.pay.base.BaseDialog2

class TipDialog(context: Context) : BaseDialog2(context) {

    private val binding: DialogTipBinding = DialogTipBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        binding.apply {
            // These handlers only dismiss and stay in place until setLeftButton or setRightButton
            // replaces them.
            ivClose.setOnClickListener(this@TipDialog::onCloseClick)
            tvDialogBtnLeft.setOnClickListener(this@TipDialog::onLeftClick)
            tvDialogBtnRight.setOnClickListener(this@TipDialog::onRightClick)
        }
        window?.let {
            it.setBackgroundDrawable(ColorDrawable())
            it.setGravity(Gravity.CENTER)
            // The window fills the screen, and the transparent background lets the layout's own
            // root show as the backdrop.
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    private fun onLeftClick(v: View) {
        dismiss()
    }

    private fun onRightClick(v: View) {
        dismiss()
    }

    private fun onCloseClick(v: View) {
        dismiss()
    }

    /**
     * Newlines become <br /> before Html.fromHtml, because HTML parsing would otherwise collapse
     * them into spaces. A textSize of 0 or less keeps the layout's size, while 16f sets 16sp.
     */
    fun setContent(
        content: String,
        gravity: Int = Gravity.CENTER,
        textSize: Float = 0f,
    ): TipDialog {
        binding.tvContent.apply {
            this.gravity = gravity
            text = Html.fromHtml(content.replace("\n", "<br />"))
            if (textSize > 0) {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
            }
        }
        return this
    }

    /**
     * Showing the left button hides the single button. A null listener still dismisses.
     */
    fun setLeftButton(buttonText: String, listener: View.OnClickListener?): TipDialog {
        binding.tvDialogBtnLeft.apply {
            visibility = View.VISIBLE
            binding.tvDialogBtnOne.visibility = View.GONE
            text = buttonText
            setOnClickListener { v: View -> listener?.onClick(v); dismiss() }
        }
        return this
    }

    /**
     * This hides both side buttons. Calling setLeftButton or setRightButton afterwards re-shows
     * that button and hides this one, so the last call wins.
     */
    fun setOneButton(buttonText: String, listener: View.OnClickListener? = null): TipDialog {
        binding.tvDialogBtnLeft.visibility = View.GONE
        binding.tvDialogBtnRight.visibility = View.GONE
        binding.tvDialogBtnOne.apply {
            visibility = View.VISIBLE
            text = buttonText
            setOnClickListener { v: View -> listener?.onClick(v); dismiss() }
        }
        return this
    }

    fun setRightButton(buttonText: String, listener: View.OnClickListener?): TipDialog {
        binding.tvDialogBtnRight.apply {
            visibility = View.VISIBLE
            binding.tvDialogBtnOne.visibility = View.GONE
            text = buttonText
            setOnClickListener { v: View -> listener?.onClick(v); dismiss() }
        }
        return this
    }

    fun setTitleText(title: String): TipDialog {
        binding.tvTitle.text = title
        return this
    }
}

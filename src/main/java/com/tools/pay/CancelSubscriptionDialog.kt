/*
 * Builds its whole layout in code: a message over an end-aligned row holding the negative and then
 * the positive button, inside a white rounded panel. The window background is made transparent, so
 * only the rounded panel shows. Callers set the message and buttons before show. Each setter
 * reuses the same view, so calling it again replaces the text and the listener.
 */
package com.tools.pay

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/**
 * 消息对话框：一段文字和最多两个按钮. A button stays hidden until it is set; a click runs its
 * listener, then dismisses.
 */
class CancelSubscriptionDialog(context: Context) : Dialog(context) {

    /**
     * Converts dp to pixels throughout. For example, 24dp at density 3 is 72px.
     */
    private val density = context.resources.displayMetrics.density
    private val messageView = TextView(context).apply {
        textSize = 16f
        setTextColor(Color.BLACK)
    }
    /**
     * Property initializers run in declaration order. density must stay above this line because
     * createButton reads it.
     */
    private val negativeButton = createButton()
    private val positiveButton = createButton()

    init {
        val padding = (24 * density).toInt()
        val buttons = LinearLayout(context).apply {
            gravity = Gravity.END
            addView(negativeButton)
            addView(positiveButton)
        }
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // The bottom padding is half, since each button already carries 12dp of padding of its
            // own.
            setPadding(padding, padding, padding, padding / 2)
            background = GradientDrawable().apply {
                setColor(Color.WHITE)
                cornerRadius = 10 * density
            }
            addView(messageView)
            addView(buttons)
        }
        setContentView(root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun setMessage(message: CharSequence) {
        messageView.text = message
    }

    fun setPositiveButton(text: CharSequence, listener: ((View) -> Unit)?) {
        setButton(positiveButton, text, listener)
    }

    fun setNegativeButton(text: CharSequence, listener: ((View) -> Unit)?) {
        setButton(negativeButton, text, listener)
    }

    private fun setButton(button: TextView, text: CharSequence, listener: ((View) -> Unit)?) {
        button.text = text
        button.visibility = View.VISIBLE
        // Dismisses even when the listener is null, so a button set with null just closes the
        // dialog.
        button.setOnClickListener {
            listener?.invoke(it)
            dismiss()
        }
    }

    private fun createButton() = TextView(context).apply {
        val padding = (12 * density).toInt()
        setPadding(padding, padding, padding, padding)
        textSize = 16f
        setTextColor(context.getColor(R.color.colorPrimary))
        visibility = View.GONE
    }
}

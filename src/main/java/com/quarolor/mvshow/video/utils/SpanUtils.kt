/*
 * Keeps one pending piece (text plus size, colour and click span) and writes it into the builder
 * only when the next append or create runs. Styles set after an append therefore apply to that
 * append's text. Styles set before the first append apply to empty text and are then reset. create
 * flushes the last piece, puts the builder on the TextView if one was given, and returns it.
 */
package com.quarolor.mvshow.video.utils

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.widget.TextView

/**
 * Builds styled text piece by piece: each setter styles the text of the last append.
 */
class SpanUtils {

    companion object {
        /**
         * create() also sets the text on this view, and a click span makes its links clickable.
         */
        fun with(textView: TextView): SpanUtils {
            return SpanUtils().also { it.textView = textView }
        }
    }

    private var textView: TextView? = null
    private val builder = SpannableStringBuilder()
    private var text: CharSequence = ""
    /**
     * -1 means no size. Any other value, 0 included, gets an AbsoluteSizeSpan.
     */
    private var fontSize = -1
    private var fontSizeIsDp = false
    private var foregroundColor: Int? = null
    private var clickSpan: ClickableSpan? = null

    fun append(text: CharSequence): SpanUtils {
        applyLast()
        this.text = text
        return this
    }

    /**
     * @param isSp true when size is in sp/dp, false for pixels
     */
    fun setFontSize(size: Int, isSp: Boolean): SpanUtils {
        fontSize = size
        // The flag is passed straight to AbsoluteSizeSpan's dip argument, so true scales the size
        // by screen density. For example, (14, true) gives 14dp.
        fontSizeIsDp = isSp
        return this
    }

    fun setForegroundColor(color: Int): SpanUtils {
        foregroundColor = color
        return this
    }

    fun setClickSpan(clickSpan: ClickableSpan): SpanUtils {
        textView?.let {
            // The movement method is set only when the view has none, so one set elsewhere is
            // kept. Without a movement method the span still draws, but clicks do nothing.
            if (it.movementMethod == null) it.movementMethod = LinkMovementMethod.getInstance()
        }
        this.clickSpan = clickSpan
        return this
    }

    fun create(): SpannableStringBuilder {
        applyLast()
        textView?.text = builder
        return builder
    }

    /**
     * start and end bracket exactly the text just appended. For example, "ab" followed by "cd"
     * styles 2..4. All pending state is then cleared so styles never carry over to the next piece.
     */
    private fun applyLast() {
        val start = builder.length
        builder.append(text)
        val end = builder.length
        if (fontSize != -1) {
            builder.setSpan(AbsoluteSizeSpan(fontSize, fontSizeIsDp), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        foregroundColor?.let {
            builder.setSpan(ForegroundColorSpan(it), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        clickSpan?.let {
            builder.setSpan(it, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        text = ""
        fontSize = -1
        fontSizeIsDp = false
        foregroundColor = null
        clickSpan = null
    }
}

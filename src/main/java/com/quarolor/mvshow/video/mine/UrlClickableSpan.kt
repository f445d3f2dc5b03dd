/*
 * A clickable text span that hands its url to PaySdk's onUrlClick handler when tapped, doing
 * nothing if no handler is set, and draws as black underlined text.
 */
package com.quarolor.mvshow.video.mine

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.tools.pay.PaySdk

/**
 * 文字点击，设置文字超链接
 */
class UrlClickableSpan(private val url: String) : ClickableSpan() {
    override fun onClick(widget: View) {
        PaySdk.instance.onUrlClick?.invoke(url)

    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = Color.BLACK
        ds.isUnderlineText = true
        ds.linkColor = Color.BLACK
        ds.bgColor = Color.TRANSPARENT
    }
}

/*
 * A movement method that maps a touch point on a TextView to a text offset and routes quick taps
 * there: to the first ClickableSpan at that offset, or else to the widget's parent ViewGroup.
 * ACTION_DOWN records the press time in shared state, and the following ACTION_UP compares it
 * against a 500 ms limit. One shared instance is handed out by getInstance.
 */
package com.quarolor.mvshow.video.mine

import android.text.Selection
import android.text.Spannable
import android.text.method.BaseMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.TextView

/**
 * Dispatches short taps on a [ClickableSpan] to the span and short taps elsewhere to the parent view.
 */
class LinkTouchMovementMethod : BaseMovementMethod() {

    /**
     * Time of the latest ACTION_DOWN in milliseconds; it stays 0 until the first press.
     */
    private var lastClickTime: Long = 0

    override fun initialize(widget: TextView, text: Spannable) {
        Selection.removeSelection(text)
    }

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val action = event.actionMasked

        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
            if (action == MotionEvent.ACTION_DOWN) {
                lastClickTime = System.currentTimeMillis()
            }

            var x = event.x.toInt()
            var y = event.y.toInt()

            // Converts view coordinates to layout coordinates by removing padding and adding
            // scroll: x 120 with left padding 20 and scrollX 0 gives 100.
            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop

            x += widget.scrollX
            y += widget.scrollY

            val layout = widget.layout
            val line = layout.getLineForVertical(y)
            val off = layout.getOffsetForHorizontal(line, x.toFloat())

            val spans = buffer.getSpans(off, off, ClickableSpan::class.java)

            if (!spans.isNullOrEmpty()) {
                if (action == MotionEvent.ACTION_UP) {
                    // A press held 500 ms or longer counts as a long press and is left unconsumed.
                    if (System.currentTimeMillis() - lastClickTime < 500) {
                        spans[0].onClick(widget)
                    } else {
                        return false
                    }
                }
                return true
            } else {
                if (action == MotionEvent.ACTION_UP) {
                    val parent = widget.parent
                    if (System.currentTimeMillis() - lastClickTime < 500 && parent is ViewGroup) {
                        parent.performClick()
                    }
                }
                Selection.removeSelection(buffer)
                return false
            }
        }

        return false
    }

    override fun canSelectArbitrarily(): Boolean {
        return false
    }

    companion object {
        private var instance: LinkTouchMovementMethod? = null

        fun getInstance(): LinkTouchMovementMethod? {
            if (instance == null) {
                instance = LinkTouchMovementMethod()
            }
            return instance
        }
    }
}

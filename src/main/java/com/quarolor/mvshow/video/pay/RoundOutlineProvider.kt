package com.quarolor.mvshow.video.pay

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Rounds the view's bounds by radius dp. The view clips to it only with clipToOutline set.
 */
class RoundOutlineProvider(private val radius: Float) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, dpToPx(radius))
    }
}

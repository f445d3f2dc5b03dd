/*
 * A global-layout listener whose callback does nothing on each layout pass.
 */
package com.quarolor.mvshow.video.pay

import android.view.ViewTreeObserver

class GlobalLayoutListener : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() = Unit
}

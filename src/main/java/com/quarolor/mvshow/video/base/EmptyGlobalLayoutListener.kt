/*
 * Global layout listener that ignores every layout pass it is notified of.
 */
package com.quarolor.mvshow.video.base

import android.view.ViewTreeObserver

class EmptyGlobalLayoutListener : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {}
}

/*
 * Holds a view and a global-layout listener, and removes that listener from the view's tree
 * observer when invoked, whatever the cause.
 */
package com.quarolor.mvshow.video.pay

import android.view.View

private class AwaitOnGlobalLayoutCleanup(
    private val view: View,
    private val listener: GlobalLayoutListener
) :
    (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }
}

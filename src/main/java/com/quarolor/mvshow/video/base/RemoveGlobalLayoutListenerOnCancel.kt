/*
 * Cancellation handler that unregisters the given global layout listener from the view's tree
 * observer, whatever the cause.
 */
package com.quarolor.mvshow.video.base

import android.view.View

internal class RemoveGlobalLayoutListenerOnCancel(
    private val view: View,
    private val listener: EmptyGlobalLayoutListener
) :
    Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) {
        view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }

}

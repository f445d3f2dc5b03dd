/*
 * Cancellation handler that detaches a WithNextResumedObserver from the owner's lifecycle,
 * whatever the cause, so a cancelled wait receives no further events.
 */
package com.quarolor.mvshow.video.base

import androidx.lifecycle.LifecycleOwner

class RemoveLifecycleObserverOnCancel(
    private val owner: LifecycleOwner,
    private val observer: WithNextResumedObserver
) :
    Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) {
        owner.lifecycle.removeObserver(observer)
    }

}

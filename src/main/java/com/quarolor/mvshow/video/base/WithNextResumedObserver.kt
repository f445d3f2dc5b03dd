/*
 * Waits for the owner to be paused and then resumed, runs the block on that resume, and resumes
 * the suspended coroutine with the block's result or its thrown exception. A resume with no
 * earlier pause is ignored, and destruction fails the coroutine with LifecycleDestroyedException.
 */
package com.quarolor.mvshow.video.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleDestroyedException
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CancellableContinuation
import kotlin.jvm.internal.Ref

class WithNextResumedObserver(
    private val paused: Ref.BooleanRef,
    private val owner: LifecycleOwner,
    private val co: CancellableContinuation<Any?>,
    private val block: () -> Any?
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event === Lifecycle.Event.ON_PAUSE) {
            this.paused.element = true
        } else if (event === Lifecycle.Event.ON_RESUME) {
            if (this.paused.element) {
                // The observer is removed before resuming, so a later ON_RESUME cannot deliver to
                // the continuation a second time.
                this.owner.lifecycle.removeObserver(this)
                this.co.resumeWith(runCatching { this.block.invoke() })
            }
        } else if (event === Lifecycle.Event.ON_DESTROY) {
            this.owner.lifecycle.removeObserver(this)
            this.co.resumeWith(Result.failure(LifecycleDestroyedException()))
        }
    }

}

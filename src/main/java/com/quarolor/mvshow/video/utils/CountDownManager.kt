/*
 * Runs at most one countdown per LifecycleOwner. startCommon cancels that owner's previous job,
 * then launches a flow in the owner's lifecycleScope that emits every step. It records the job in
 * a shared map, and the job's completion handler clears that entry again. A separate listener set
 * holds receivers for circle ticks.
 */
package com.quarolor.mvshow.video.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

object CountDownManager {

    private val listeners = mutableSetOf<TickListener>()

    /**
     * @param duration Long
     * @param step Long
     * @param onTick Function1<Long, Unit>
     * @param onFinish Function1<Boolean, Unit> 它不是计时器的回调，而是结束倒计时的回调，参数代表的是否为手动取消
     */
    fun startCommon(
        lifecycleOwner: LifecycleOwner,
        duration: Long,
        step: Long,
        onTick: (Long) -> Unit,
        onFinish: ((Boolean) -> Unit)
    ) {

        // Cancelling first replaces any running countdown for this owner; the old job's completion
        // handler still calls its own onFinish.
        cancel(lifecycleOwner)

        val job = lifecycleOwner.lifecycleScope.launch {
            flow {
                // With duration 1000 and step 300, this emits 1000, 700, 400 and 100, delaying
                // step after each emission.
                for (i in duration downTo 0 step step) {
                    emit(i)
                    delay(step)
                }
            }
                .onEach {
                    onTick(it)
                }
                .collect()
        }
        job.invokeOnCompletion {
            // 处理完成后的操作
            onFinish(it is CancellationException)
            // The identity check stops a cancelled old job from removing the newer job that
            // replaced it under the same owner.
            if (jobs[lifecycleOwner] === job) {
                jobs[lifecycleOwner] = null
                jobs.remove(lifecycleOwner)
            }
        }

        jobs[lifecycleOwner] = job
    }

    private val jobs = mutableMapOf<LifecycleOwner, Job?>()

    fun cancel(lifecycleOwner: LifecycleOwner) {
        jobs[lifecycleOwner]?.cancel()
    }

    fun getJobs(): MutableMap<LifecycleOwner, Job?> {
        return jobs
    }

    fun getListeners(): MutableSet<TickListener> {
        return listeners
    }

    interface TickListener {
        fun onTick(millis: Long)
    }
}

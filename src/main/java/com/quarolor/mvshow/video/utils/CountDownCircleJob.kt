/*
 * Launches a coroutine in the receiver scope that collects countDownCircleFlow and calls
 * notifyCircleTick with a fixed 100 on each emission, ignoring the emitted value.
 */
package com.quarolor.mvshow.video.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * 创建Job
 * @receiver CoroutineScope
 * @return Job
 */
internal fun CoroutineScope.launchCircleCountDown(): Job {
    return launch {
        countDownCircleFlow().onEach {
            notifyCircleTick(100L)
        }.collect()
    }
}

/*
 * Cold flow that emits a descending value every 100 ms, from 864000000 down to 0 inclusive.
 */
package com.quarolor.mvshow.video.utils

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun countDownCircleFlow(): Flow<Long> = flow {
    val step = 100L
    for (i in 864000000L downTo 0 step step) {
        emit(i)
        delay(step)
    }
}

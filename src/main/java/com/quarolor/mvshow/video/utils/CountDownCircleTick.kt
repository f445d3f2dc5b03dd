/*
 * Passes the interval to every TickListener registered in CountDownManager.
 */
package com.quarolor.mvshow.video.utils

internal fun notifyCircleTick(interval: Long) {
    CountDownManager.getListeners().forEach {
        it.onTick(interval)
    }
}

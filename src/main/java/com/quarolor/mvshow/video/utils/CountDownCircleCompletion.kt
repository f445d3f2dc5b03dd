/*
 * Completion handler that clears the owner's entry from CountDownManager's job map, first setting
 * it to null and then removing the key.
 */
package com.quarolor.mvshow.video.utils

import androidx.lifecycle.LifecycleOwner

/**
 * 圆点完成回调类
 */
internal class CountDownCircleCompletion(private val owner: LifecycleOwner): (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {

        // 将map中的值置空，同时移除这个job
        CountDownManager.getJobs()[owner] = null
        CountDownManager.getJobs().remove(owner)
    }

}

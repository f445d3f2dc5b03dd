/*
 * Invoking it passes the fixed value 1 to callback, if one is set.
 */
package com.quarolor.mvshow.video.mine

internal class CheckVipAction : () -> Unit {

    var callback: ((Int) -> Unit)? = null

    override fun invoke() {
        invokeCallback()
    }

    private fun invokeCallback() {
        callback?.invoke(1)
    }
}

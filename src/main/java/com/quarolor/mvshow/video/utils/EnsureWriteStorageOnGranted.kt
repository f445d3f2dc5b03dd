/*
 * A function object that runs the wrapped onGranted action when invoked.
 */
package com.quarolor.mvshow.video.utils

/**
 * 确保保存内容权限的授权后的回调
 */
internal class EnsureWriteStorageOnGranted(private val onGranted: () -> Unit) : () -> Unit {
    override fun invoke() {
        onGranted()
    }
}

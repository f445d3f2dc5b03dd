/*
 * Relays a Boolean permission result, with the callbacks, activity, permission name and two
 * holders captured at construction, to PermissionTool.invokeOnPermissionResult. The holders are
 * mutable Ref.ObjectRef boxes, so the launcher and observer inside them can be assigned after this
 * callback is built.
 */
package com.quarolor.mvshow.video.utils

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleEventObserver
import kotlin.jvm.internal.Ref

class PermissionResultCallback(
    val onGranted: (() -> Unit)?,
    val onDenied: ((Boolean) -> Unit)?,
    val activity: FragmentActivity,
    val permission: String,
    val resultHolder: Ref.ObjectRef<ActivityResultLauncher<String>>,
    val pendingHolder: Ref.ObjectRef<LifecycleEventObserver>
) : ActivityResultCallback<Boolean> {

    override fun onActivityResult(result: Boolean) {
        // 执行统一的结果处理逻辑
        PermissionTool.invokeOnPermissionResult(
            onGranted,
            onDenied,
            activity,
            permission,
            resultHolder,
            pendingHolder,
            result
        )
    }
}

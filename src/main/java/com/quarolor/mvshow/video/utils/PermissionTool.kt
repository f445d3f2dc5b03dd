/*
 * Requests Android runtime permissions and can show a dimmed panel with an explanation on top of
 * the activity while the system permission dialog is open. Each single request registers its own
 * launcher under a random key in the activity's result registry, along with a lifecycle observer.
 * Both are unregistered when the result arrives through invokeOnPermissionResult, or when the
 * activity is destroyed. The batch method works through its array one permission at a time and
 * skips any permission already flagged in a private SharedPreferences file. It flags each
 * permission once that permission resolves, whether granted or denied. The overlay view and its
 * description id are shared object state, so only the most recent overlay is tracked.
 */
package com.quarolor.mvshow.video.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Outline
import android.net.Uri
import android.provider.Settings
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.quarolor.mvshow.video.App
import java.util.UUID
import kotlin.jvm.internal.Ref

/**
 * 权限工具
 */
@SuppressLint("StaticFieldLeak")
object PermissionTool {
    /**
     * The preferences file is opened on first access rather than when the object initializes.
     */
    private val preferencesLazy = lazy {
        App.getInstance().getSharedPreferences(
            "permission",
            Context.MODE_PRIVATE
        )
    }

    /**
     * Only the latest overlay is referenced; removeOverlay detaches it and sets this back to null.
     */
    private var overlayView: View? = null
    /**
     * Set by createOverlay and read back by requestPermission to fill in the description text.
     */
    private var descriptionViewId = 0

    private fun getPreferences(): SharedPreferences = preferencesLazy.value

    /**
     * 指定一个[权限]，检查其是否已授予。
     * @param permission 需要检查的权限。
     * @return 一个布尔值，如果权限已被授予，则为真，否则为假。
     */
    fun hasPermission(permission: String): Boolean {
        // Checks against the application context, so the result does not depend on which activity
        // asks.
        return ContextCompat.checkSelfPermission(
            App.getInstance(),
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * 检查某个权限/权限的状态，如果没有授予，则请求授予。
     * 如果未获得，则在主题中添加视图显示信息
     * @param activity 调用函数的活动。
     * @param permission 获授权的权限。
     * @param permissionDesc 说明为什么需要这个特定的权限。
     * @param onGranted (optional) 授权授予成功时执行的操作。
     * @param onDenied (optional) 拒绝权限时执行的操作。
     * 第一个参数指示用户是否选择了 "从不再询问"。如果为真，则应鼓励用户前往设置。
     */
    fun requestPermission(
        activity: FragmentActivity,
        permission: String,
        permissionDesc: String,
        onGranted: (() -> Unit)? = null,
        onDenied: ((neverShowAgain: Boolean) -> Unit)?
    ) {
        // If the permission is already granted, onGranted runs synchronously and no launcher,
        // observer or overlay is created.
        if (hasPermission(permission)) {
            onGranted?.invoke()
            return
        }

        // Ref holders let the result callback and the observer reach the launcher and the
        // observer, which are assigned only after those objects are built.
        val launcherRef = Ref.ObjectRef<ActivityResultLauncher<String>>()
        val observerRef = Ref.ObjectRef<LifecycleEventObserver>()

        // 注册ActivityResultLauncher
        launcherRef.element = activity.activityResultRegistry.register(
            "activity_rq#${UUID.randomUUID()}",
            ActivityResultContracts.RequestPermission(),
            PermissionResultCallback(onGranted, onDenied, activity, permission, launcherRef, observerRef)
        )

        val isPaused = Ref.BooleanRef()
        observerRef.element = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_DESTROY -> {
                    // The overlay is removed only if it belongs to this activity, since a later
                    // request may have replaced overlayView.
                    if (overlayView?.context === activity) {
                        removeOverlay()
                    }
                    // Unregistering here keeps the registry entry and this observer from outliving
                    // the activity when no result arrived.
                    launcherRef.element?.unregister()
                    observerRef.element?.also(activity.lifecycle::removeObserver)
                }
                Lifecycle.Event.ON_PAUSE -> {
                    isPaused.element = true
                }
                Lifecycle.Event.ON_RESUME -> {
                    // addObserver replays the lifecycle events up to ON_RESUME to a new observer
                    // on a resumed activity. This flag keeps that replay from removing the
                    // overlay, so the overlay is removed only when a pause is later followed by a
                    // resume.
                    if (isPaused.element) {
                        // 在权限请求结果后就应该移除覆盖层
                        removeOverlay()
                    }
                }
                else -> {}
            }
        }

        // The element was assigned just above.
        activity.lifecycle.addObserver(observerRef.element!!)

        // With an empty description no overlay is added, and only the system dialog appears.
        if (permissionDesc.isNotEmpty()) {
            // 提供所需权限和权限说明的简要信息
            overlayView = createOverlay(activity)
            overlayView?.findViewById<TextView>(descriptionViewId)?.text = permissionDesc
        }

        // The launcher's callback receives the result.
        launcherRef.element!!.launch(permission)
    }

    /**
     * 请求一系列权限。
     * 如果没有获得授权，则在主题上添加视图以显示信息。
     * 每个权限只请求一次（记录在 SharedPreferences 中）。
     * @param activity 调用函数的活动。
     * 每对系列应包含：[Pair.first] 权限/权限。 [Pair.second] 说明。
     * @param onFinish 权限完成后的回调。
     */
    fun requestPermissions(
        activity: FragmentActivity,
        permissions: Array<Pair<String, String>>,
        onFinish: () -> Unit
    ) {
        // Each step continues from the previous permission's callback, so the requests run one
        // after another rather than at once.
        fun requestPermissionsFrom(index: Int) {
            // Past the end, any overlay is removed and onFinish runs; an empty array calls
            // onFinish immediately.
            if (index >= permissions.size) {
                removeOverlay()
                onFinish()

                return
            }

            // Flags the permission as handled whatever the outcome, because both the granted and
            // the denied callbacks call next.
            val next = {
                Logger.logInfo("!next")
                savePermissionGranted(permissions[index].first)
                requestPermissionsFrom(index + 1)
            }
            // A true flag means the permission was handled before, not that it is granted.
            val isPermissionAcquired = isPermissionSaved(permissions[index].first)

            fun doAction() {
                // 在请求权限之前，检查是否已经授予了权限
                if (!hasPermission(permissions[index].first)) {
                    Logger.logInfo("!hasPermission")
                    requestPermission(activity, permissions[index].first, permissions[index].second, { next() }, { next() })
                } else {
                    next()
                }
            }

            // For example, with two pairs where the first is flagged and the second is neither
            // flagged nor granted: index 0 calls next at once. Index 1 then shows the overlay and
            // the dialog. Its result flags the second permission, and index 2 calls onFinish.
            if (!isPermissionAcquired) {
                Logger.logInfo("!isPermissionAcquired")
                doAction()
            } else {
                next()
            }
        }

        requestPermissionsFrom(0)
    }

    /** 在主题中删除视图（请参阅 requestPermission 方法）*/
    private fun removeOverlay() {
        (overlayView?.parent as? ViewGroup)?.removeView(overlayView)
        overlayView = null
    }

    /** 在主题中创建一个带有描述性文本的覆盖（请参阅 requestPermission 方法） */
    private fun createOverlay(activity: Activity): View {
        // The layer is added to the decor view, above the content, and covers the whole window.
        val window = activity.window.decorView as FrameLayout
        val layer = FrameLayout(activity)
        val containerView = LinearLayout(activity)
        containerView.orientation = LinearLayout.VERTICAL
        containerView.setBackgroundColor(Color.WHITE)
        // These paddings and margins are raw pixels, not dp.
        containerView.setPadding(50, 50, 50, 50)
        // The 10 is in dp and is converted to pixels in applyRoundedCorners.
        applyRoundedCorners(containerView, 10f)

        val textViewTitle = TextView(activity)
        textViewTitle.setTextColor(Color.parseColor("#333333"))
        textViewTitle.textSize = 18f
        textViewTitle.text = "权限使用说明"

        containerView.addView(textViewTitle)

        val textViewDesc = TextView(activity)
        // 用于在需要时更改文本
        textViewDesc.id = View.generateViewId()
        descriptionViewId = textViewDesc.id
        textViewDesc.setTextColor(Color.parseColor("#666666"))
        textViewDesc.textSize = 14f

        containerView.addView(textViewDesc, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
            topMargin = 9
        })

        layer.setPadding(36, 80, 36, 0)
        layer.addView(containerView, FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        // An alpha of 0x99 gives a translucent dark backdrop behind the white panel.
        layer.setBackgroundColor(Color.parseColor("#99000000"))

        window.addView(layer, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))

        return layer
    }

    /**
     * Keys take the form "permission_" followed by the permission name.
     */
    private fun isPermissionSaved(permission: String): Boolean {
        return getPreferences().getBoolean("permission_$permission", false)
    }

    private fun savePermissionGranted(permission: String) {
        // apply() writes to disk asynchronously.
        getPreferences().edit().putBoolean("permission_$permission", true).apply()
    }

    fun openAppSettings() {
        // Any failure to start settings is swallowed. FLAG_ACTIVITY_NEW_TASK is needed because the
        // start comes from the application context.
        runCatching {
            App.getInstance().startActivity(Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", App.getInstance().packageName, null)
            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    private fun applyRoundedCorners(view: View, radius: Float) {
        // Clipping to the outline makes the rounded corners also clip the children.
        view.clipToOutline = true
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(v: View?, outline: Outline?) {
                // The radius is converted from dp with the system display metrics; for example,
                // 10f at density 3 gives 30 px.
                outline?.setRoundRect(0, 0, view.width, view.height,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius, Resources.getSystem().displayMetrics))
            }
        }
    }

    /**
     * Removes the overlay, runs the matching callback, and then releases this request's launcher
     * and observer.
     */
    fun invokeOnPermissionResult(
        onGranted: (() -> Unit)?,
        onDenied: ((Boolean) -> Unit)?,
        activity: FragmentActivity,
        permission: String,
        launcherRef: Ref.ObjectRef<ActivityResultLauncher<String>>,
        observerRef: Ref.ObjectRef<LifecycleEventObserver>,
        result: Boolean
    ) {
        Logger.logVerbose("PermissionTool result $result")
        removeOverlay()
        // On denial, neverShowAgain is the negation of shouldShowRequestPermissionRationale.
        if (result) {
            onGranted?.invoke()
        } else {
            // 如果选择了 "不再询问"，我们就会知道无法再次请求权限。
            onDenied?.invoke(!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission))
        }
        // Unregistration happens after the callbacks, so a callback that starts another request
        // gets a separately registered launcher.
        launcherRef.element?.unregister()
        observerRef.element?.also(activity.lifecycle::removeObserver)
    }
}

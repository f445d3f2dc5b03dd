/*
 * Dialog base that passes one dismiss callback on to every registered listener and cancels the
 * held jobs. It swallows errors from show and dismiss, and skips showing when the activity is
 * finishing or destroyed.
 */
package com.quarolor.mvshow.video.pay.base

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope

open class BaseDialog2(context: Context) : Dialog(context) {
    private val dialog = this
    private val dismissListeners = mutableSetOf<DialogInterface.OnDismissListener>()
    private val jobs = LinkedHashSet<Job>()

    fun getScope(): CoroutineScope {
        // Lifecycle scope of a FragmentActivity context, otherwise a new MainScope on each call.
        return if (context is FragmentActivity) (context as FragmentActivity).lifecycleScope else MainScope()
    }

    init {
        // Registered through super because this class's own setOnDismissListener only adds to the
        // set.
        super.setOnDismissListener { dispatchDismiss(dialog, it) };
    }

    /**
     * Eighty percent of the screen width in pixels, e.g. 1080 gives 864.
     */
    val width = (0.8f * context!!.resources.displayMetrics.widthPixels).toInt()

    private fun dispatchDismiss(dialog: BaseDialog2, di: DialogInterface) {
        dialog.dismissListeners.forEach { it.onDismiss(di) }
        dialog.jobs.forEach { it.cancel() }
    }

    override fun dismiss() {
        try {
            super.dismiss()
        } catch (e: Exception) {
        }
    }

    override fun setContentView(view: View) {
        super.setContentView(view);
        window?.setDimAmount(0.7f)
    }

    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        // Adds rather than replaces, so each listener fires; null is ignored, and a listener added
        // twice fires once.
        listener?.apply(dismissListeners::add)
    }

    override fun show() {
        if (context is Activity) {
            (context as Activity).apply {
                if (isFinishing || isDestroyed) {
                    return
                }
            }
        }
        try {
            super.show()
        } catch (e: WindowManager.BadTokenException) {
        }
    }
}

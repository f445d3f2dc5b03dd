/*
 * Shows a non-cancelable, wrap-content loading dialog with a spinning indicator and optional text.
 * Starting the dialog begins an endless rotation and schedules a self-dismiss after 30 seconds.
 * Stopping it cancels both, so the animation and the timer run only while the dialog is on screen.
 */
package com.quarolor.mvshow.video.dialog

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import com.quarolor.mvshow.video.databinding.DialogAdLoadingBinding
import com.quarolor.mvshow.video.pay.base.BaseDialog2

class AdLoadingDialog(context: Context) : BaseDialog2(context) {
    private val handler: Handler = Handler(Looper.getMainLooper())

    private val animator: ObjectAnimator
    private val binding: DialogAdLoadingBinding = DialogAdLoadingBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)

        // One full turn every 2000 ms at constant speed, restarting at 0° forever until onStop
        // cancels it.
        this.animator =
            ObjectAnimator.ofFloat(binding.loading, View.ROTATION, 0f, 360f).apply {
                duration = 2000
                interpolator = LinearInterpolator()
                repeatMode = ObjectAnimator.RESTART
                repeatCount = ObjectAnimator.INFINITE
            }
        window?.apply {
            setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // A default ColorDrawable has color 0, so the window background is transparent.
            val bg = ColorDrawable()
            setBackgroundDrawable(bg)
            setWindowAnimations(0)
        }
        // Back and outside taps are ignored, so only the timeout or the caller closes it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    // Closes the dialog automatically if it is still showing after the timeout
    private val dismissTask =
        Runnable { dismissDialog() }

    private fun dismissDialog() {
        dismiss()
    }

    /**
     * A null string keeps the text already in the layout.
     */
    fun setLoadingText(s: String?) {
        s?.let {
            binding.loadingText.text = it
        }
    }

    override fun onStart() {
        super.onStart()
        animator.start()
        // Removing first keeps one pending timer, so a restart 10 s in gets a fresh 30 s.
        handler.removeCallbacks(dismissTask)
        handler.postDelayed(dismissTask, 30000)
    }

    override fun onStop() {
        super.onStop()
        animator.cancel()
        handler.removeCallbacks(dismissTask)
    }
}

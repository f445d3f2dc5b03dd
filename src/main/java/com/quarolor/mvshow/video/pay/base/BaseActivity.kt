/*
 * Base activity that styles the status bar in onCreate and offers a loading dialog. Subclasses
 * override showInStatusBar to draw under a transparent bar instead of a white one, and isLightMode
 * to pick the icon style.
 */
package com.quarolor.mvshow.video.pay.base

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.quarolor.mvshow.video.dialog.AdLoadingDialog

open class BaseActivity : AppCompatActivity() {
    /**
     * Built on first use, so calling hideLoading before any showLoading still creates the dialog.
     */
    private val loadingDialog: AdLoadingDialog by lazy { AdLoadingDialog(this) }

    fun showLoading(loadingText: String? = null) {
        // Dismissing first lets a repeated call replace the text on a dialog that is already
        // showing.
        hideLoading()
        loadingDialog.setLoadingText(loadingText)
        loadingDialog.show()
    }

    fun hideLoading() {
        loadingDialog.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (showInStatusBar()) {
            setShowInStatusBar()
        } else {
            window.statusBarColor = Color.WHITE
        }
        // Runs after setShowInStatusBar, whose plain assignment of systemUiVisibility would
        // otherwise wipe the light flag.
        setLightMode(isLightMode())
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Drops this entry from the outgoing state so it is not handed back on recreation.
        outState.remove("android:support:fragments")
    }

    open fun isLightMode() = true

    @Suppress("SameParameterValue")
    protected fun setLightMode(light: Boolean) {
        // OR sets and AND with the inverse clears only the light flag, keeping the other flags;
        // below API 23 nothing changes.
        if (Build.VERSION.SDK_INT >= 23) {
            val decorView = window.decorView
            if (light) {
                decorView.systemUiVisibility =
                    decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                decorView.systemUiVisibility =
                    decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }
    }

    open fun showInStatusBar() = false

    protected fun setShowInStatusBar() {
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT
    }
}

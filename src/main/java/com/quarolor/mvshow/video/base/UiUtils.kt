/*
 * Shared UI helpers: price text from integer hundredths, dp-to-pixel conversion with system
 * display metrics, outline clipping for rounded corners, a custom-layout toast and a reified
 * activity launcher. Both toast helpers go through one module-level Toast, so each new toast
 * cancels the one before it.
 */
package com.quarolor.mvshow.video.base

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.graphics.Outline
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import com.hnzht.wallpaper.yy.R
import com.quarolor.mvshow.video.App
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * Keeps at most two decimals, drops trailing zeros and truncates toward zero: 1025 gives 10.25,
 * 1050 gives 10.5 and 1000 gives 10.
 */
private val decimalFormat = DecimalFormat("#.##").also {
    it.roundingMode = RoundingMode.DOWN
}
private var toast: Toast? = null

fun formatPrice(price: Long): String {
    return decimalFormat.format((price / 100.0))
}

fun dpToPxFloat(dp: Float): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        Resources.getSystem().displayMetrics
    )
}

/**
 * toInt truncates the result: 1dp at density 1.5 is 1.5f, which comes back as 1.
 */
fun dpToPx(dp: Int): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp.toFloat(),
        Resources.getSystem().displayMetrics
    ).toInt()
}

fun View.setRoundedCorners(radius: Float) {
    // Without clipToOutline the outline only shapes the shadow; the radius is in dp and is
    // converted again on every outline request.
    clipToOutline = true
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            // Rounds the receiver's own bounds, not the view passed in here
            outline?.setRoundRect(
                0,
                0,
                this@setRoundedCorners.width,
                this@setRoundedCorners.height,
                dpToPxFloat(radius)
            )
        }
    }
}

fun showToastResId(@StringRes id: Int, gravity: Int = Gravity.LEFT, duration: Int = Toast.LENGTH_LONG) {
    showToast(App.getInstance().getString(id), gravity, duration)
}

fun showToast(content: CharSequence, gravity: Int, duration: Int) {
    // Cancelling first makes rapid calls replace the toast on screen instead of queueing behind
    // it.
    toast?.cancel()
    toast = Toast.makeText(App.getInstance(), content, duration)
    val layout = LayoutInflater.from(App.getInstance())
        .inflate(R.layout.view_toast, null)
    layout.findViewById<TextView>(R.id.toast_content)!!.let {
        it.text = content
        // This gravity only aligns text inside the label; the toast itself is always centred
        // below.
        it.gravity = gravity
    }
    toast?.view = layout
    toast?.setGravity(Gravity.CENTER, 0, 0)
    toast?.show()
}

/**
 * Reified T lets callers write startActivity<Target>() to launch an explicit intent that carries
 * no extras.
 */
inline fun <reified T : Activity> Activity.startActivity() {
    startActivity(Intent(this, T::class.java))
}

/*
 * Shared UI helpers: price formatting from cents, conversions from dp, and finding the
 * AppCompatActivity that hosts a view. Glide image loading is tied to a lifecycle only when that
 * lifecycle has reached CREATED. Toasts use a custom centered layout, and each new toast cancels
 * the previous one.
 */
package com.quarolor.mvshow.video.pay

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import com.bumptech.glide.Glide
import com.hnzht.wallpaper.yy.R
import com.quarolor.mvshow.video.App
import java.text.DecimalFormat

/**
 * Holds the last toast created, so the next call can cancel it.
 */
private var toast: Toast? = null
private val priceFormat = DecimalFormat("#.##")

/**
 * @param price 价格，单位：分
 * @return 以元为单位的价格
 */
fun formatPrice(price: Long): String {
	// Prints up to two decimals with trailing zeros dropped: 1999 gives 19.99, 1000 gives 10 and 5
	// gives 0.05.
	return priceFormat.format(price / 100f)
}

private fun findActivity(context: Context): AppCompatActivity? {
	var activity = context
	// Unwraps both the AppCompat and the platform theme wrappers until an AppCompatActivity is
	// found; any other context, such as the application, gives null.
	while (activity !is AppCompatActivity) {
		if (activity is ContextThemeWrapper) {
			activity = activity.baseContext
		} else if (activity is android.view.ContextThemeWrapper) {
			activity = activity.baseContext
		} else {
			return null
		}
	}
	return activity
}

fun View.findActivityOfView(): AppCompatActivity? {
	return findActivity(context)
}

/**
 * Uses the system display metrics: at density 2, 8dp gives 16px.
 */
fun dpToPx(dp: Float) =
	TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics)

@SuppressLint("CheckResult")
fun ImageView.loadImage(
	url: String?,
	@DrawableRes defaultImage: Int = 0,
	@Suppress("NAME_SHADOWING") owner: LifecycleOwner? = null
) {
	// Takes the explicit owner first, then the owner from the view tree, then the hosting
	// activity.
	val owner = owner ?: ViewTreeLifecycleOwner.get(this) ?: findActivityOfView()
	// When no owner is found, the lifecycle counts as not created.
	val isCreated = owner?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.CREATED) == true
	if (isCreated) {
		Glide.with(this)
			.load(url)
			.placeholder(defaultImage)
			.centerCrop()
			.into(this)
	} else {
		// Loads through the application context, so the request is not bound to any view or
		// activity lifecycle.
		Glide.with(App.getInstance())
			.load(url)
			.placeholder(defaultImage)
			.centerCrop()
			.into(this)
	}
}

fun showToastRes(@StringRes stringResId: Int) {
	showToast(App.getInstance().getString(stringResId))
}

@SuppressLint("ShowToast")
fun showToast(content: CharSequence) {
	// Cancels the previous toast so only the newest one stays on screen.
	toast?.cancel()
	toast = Toast.makeText(App.getInstance(), content, Toast.LENGTH_LONG)
	val view = LayoutInflater.from(App.getInstance()).inflate(R.layout.view_toast_small, null)
	// The layout must contain toast_content; if it does not, the non-null assertion throws.
	view.findViewById<TextView>(R.id.toast_content)!!.text = content
	toast?.view = view
	toast?.setGravity(Gravity.CENTER, 0, 0)
	toast?.show()
}

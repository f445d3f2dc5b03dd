/*
 * App-wide helpers, mostly extension functions: Sku price text, Intent URI collection, typed
 * Activity launches and WebActivity pages, dp conversion, and a millisecond duration split into
 * parts that padTwoDigits formats.
 */
package com.quarolor.mvshow.video.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.hnzht.wallpaper.yy.R
import com.quarolor.mvshow.video.mine.WebActivity
import com.tools.pay.entity.Sku
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.SimpleDateFormat

// 金额格式
private val moneyFormat = DecimalFormat("#.##").apply {
    roundingMode = RoundingMode.DOWN // 确保不四舍五入
}
fun Sku.getDailyPrice(): String {
    // showPrice is divided by 100 and by days, floored at 0.01, then truncated to two decimals:
    // showPrice 1999 over 30 days gives 0.6663, shown as "0.66". Type 4 always shows "0.01".
    return if (customBusinessType == 4) "0.01" else moneyFormat.format((showPrice / 100.0 / days).coerceAtLeast(0.01))
}

fun Sku.getPriceTag (): String {
    // Unlisted codes, including 3, yield an empty tag.
    return when (customBusinessType) {
        0 -> "\u8fde\u7eed\u5305\u5e74"
        1 -> "\u6027\u4ef7\u6bd4\u9ad8"
        2 -> "\u8d85\u503c\u4f4e\u4ef7"
        4 -> "\u4e00\u6b21\u6027\u4e70\u65ad"
        5 -> "\u9650\u65f6\u7279\u60e0"
        else -> ""
    }
}

private val gson = Gson()

/**
 * One shared Gson instance.
 */
fun getGson(): Gson = gson

// 时间格式
private val dateFormatFull = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
private val dateFormatDay = SimpleDateFormat("yyyy-MM-dd")

@Suppress("NOTHING_TO_INLINE")
inline fun <reified T : Activity> Activity.startActivity() = startActivity(Intent(this, T::class.java))

@Suppress("NOTHING_TO_INLINE")
inline fun <reified T : Activity> Fragment.startActivity() {
    // When the fragment is not attached, activity is null and nothing is launched.
    activity?.run {
        startActivity(Intent(activity, T::class.java))
    }
}
/**
 * 返回路径Uri
 */
fun Intent.getIntentUris(): List<Uri> {
    // A LinkedHashSet keeps order and drops duplicates: the data URI comes first, and a clip item
    // equal to it is not added again; clip items with a null uri are skipped.
    val uris: MutableSet<Uri> = LinkedHashSet()
    val data = data
    if (data != null) uris.add(data)
    val clipData = clipData
    if (clipData == null && uris.isEmpty()) return emptyList()
    if (clipData != null) {
        val n = clipData.itemCount
        for (i in 0 until n) {
            val uri = clipData.getItemAt(i).uri
            if (uri != null) uris.add(uri)
        }
    }
    return ArrayList(uris)
}

/**
 * return the screen width.
 */
inline fun Context.getScreenWidth(): Int = resources.displayMetrics.widthPixels

/**
 * Convert dp to px using the system display density.
 */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

fun Context.openPrivacyPolicy() {
    WebActivity.start(
            this,
            this.getString(R.string.privacy),
            this.getString(R.string.privacy_policy_url)
    )
}

fun Context.openTerms() {
    WebActivity.start(
            this,
            this.getString(R.string.terms),
            this.getString(R.string.user_agreement_url)
    )
}

fun Context.openRenewalAgreement() {
    WebActivity.start(
        this,
        this.getString(R.string.renewal_agreement),
        this.getString(R.string.vip_renewal_url)
    )
}

// 时间单位（秒）
private const val DAYS_TIME = 24 * 60 * 60
private const val HOUR_TIME = 60 * 60
private const val MINUTE_TIME = 60

fun Long.splitDuration(): LongArray {
    // Input is milliseconds. 90061000 gives 90061 s, which is 1 day with 3661 s left, then 1 hour
    // with 61 s, then 1 minute and 1 second: [1, 1, 1, 1].
    val seconds = this / 1000
    val days = seconds / DAYS_TIME
    val totalSeconds = seconds % DAYS_TIME
    val hours = totalSeconds / HOUR_TIME
    val totalSeconds2 = totalSeconds % HOUR_TIME
    val minutes = totalSeconds2 / MINUTE_TIME
    val second = totalSeconds2 % MINUTE_TIME
    return longArrayOf(days, hours, minutes, second)
}


fun Context.openVipAgreement(){
    WebActivity.start(
        this,
        this.getString(R.string.vip_user_agreement),
        getString(R.string.vip_terms_url)
    )
}

/**
 * Pads to two characters for the duration parts, e.g. 7 becomes "07" and 12 stays "12".
 */
fun Long.padTwoDigits(): String {
    return if (this < 10) {
        "0$this"
    } else {
        "$this"
    }
}

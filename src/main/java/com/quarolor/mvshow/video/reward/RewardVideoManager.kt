/*
 * Runs the rewarded-video flow for the sid held in resources. Without an SDK instance the
 * listener's a is called; with ads switched off onReward fires at once; with isResponseListener
 * set and d(sid) true, b is called directly; otherwise a loading dialog appears and c is called
 * with a Callback. Either Callback outcome dismisses and clears that dialog, then calls b or the
 * listener's a.
 */
package com.quarolor.mvshow.video.reward

import android.app.Activity
import com.`milavia`.ad.sdk.a
import com.`milavia`.ad.sdk.c
import com.`milavia`.ad.sdk.e_2
import com.`milavia`.ad.sdk.g
import com.`milavia`.ad.sdk.h
import com.hnzht.wallpaper.yy.R
import com.quarolor.mvshow.video.App
import com.quarolor.mvshow.video.dialog.AdLoadingDialog
import com.quarolor.mvshow.video.net.AppConfig
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

object RewardVideoManager {
    /**
     * Carries the activity, SDK, sid and listener from showRewardVideo, so the follow-up call on
     * success uses the same values that started the request.
     */
    private class Callback(
        private val activity: Activity,
        private val adSdk: c,
        private val sid: String,
        private val listener: DefaultRewardListener
    ) : e_2 {
        override fun a(sid: String) {
            RewardVideoManager.setLoading(false)
            // dd may be null or empty; getOrNull(0) passes null on to onAdResult in both cases.
            val dd = adSdk.a(this.sid)
            RewardVideoManager.onAdResult(dd?.getOrNull(0))
            RewardVideoManager.dialog?.dismiss()
            RewardVideoManager.dialog = null
            adSdk.b(activity, null, this.sid, listener)
        }

        override fun onError(error: String) {
            RewardVideoManager.setLoading(false)
            RewardVideoManager.dialog?.dismiss()
            RewardVideoManager.dialog = null
            listener.a(sid)
        }
    }

    private var rewardSids = mutableListOf<String>()
    private var dialog: AdLoadingDialog? = null
    private var loading = false

    private val rewardFlow =
        MutableSharedFlow<Boolean>(1, 1, BufferOverflow.DROP_OLDEST)

    /**
     * The getter runs on every access, so g.i() is checked afresh each time the property is read.
     */
    val adSdk: c?
        get() {
            return if (g.i()) g.a() else null
        }

    fun resetLoading() {
        loading = false
    }

    private fun setLoading(loading: Boolean) {
    }

    private fun onAdResult(result: a?) {
    }

    fun showRewardVideo(
        activity: Activity,
        listener: DefaultRewardListener,
        isResponseListener: Boolean,
    ) {
        val sid =
            App.getInstance().getString(R.string.reward_video_sid)
        // The local copy lets the null check below smart-cast, since the property getter may
        // return a different value on each read.
        val adSdk = adSdk
        if (adSdk == null) {
            listener.a(sid)
            return
        }
        //todo 广告开关  true  开启广告
        if (!AppConfig.isAdEnabled()) {
            listener.onReward(sid)
            return
        }
        if (isResponseListener && adSdk.d(sid)) {
            adSdk.b(activity, null, sid, listener)
            return
        }
        dialog = AdLoadingDialog(activity)
        dialog?.show()
        val builder = h.a()
        builder.d(sid)
        adSdk.c(activity, builder.a(), Callback(activity, adSdk, sid, listener))
    }
}

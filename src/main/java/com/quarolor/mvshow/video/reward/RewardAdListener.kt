/*
 * Listener base whose onReward and overridden a both default to doing nothing.
 */
package com.quarolor.mvshow.video.reward

import com.`milavia`.ad.sdk.o.a.f.j

open class RewardAdListener : j() {
    open fun onReward(sid: String) {}
    override fun a(sid: String) {}
}

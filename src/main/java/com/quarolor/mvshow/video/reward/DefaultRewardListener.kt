/*
 * Open subclass of RewardAdListener that adds no members and overrides nothing.
 */
package com.quarolor.mvshow.video.reward

open class DefaultRewardListener:RewardAdListener()

/*
 * Shared VideoApi service, created through ApiClient on first access.
 */
package com.quarolor.mvshow.video.pay

import com.quarolor.mvshow.video.net.ApiClient
import com.quarolor.mvshow.video.net.VideoApi

val api: VideoApi by lazy { ApiClient.getApiService() }

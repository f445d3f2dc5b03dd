/*
 * Gson model of an access token, which is null when the JSON omits it.
 */
package com.quarolor.mvshow.video.pay.model

import com.google.gson.annotations.SerializedName

class AccessTokenBody {
    @SerializedName("accessToken")
    val accessToken: String? = null
}

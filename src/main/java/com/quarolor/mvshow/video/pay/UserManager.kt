/*
 * Keeps the current user in an observable LiveData and refreshes it on request. A refresh logs in
 * only when no access token is stored, then fetches the user and records VIP status in AppConfig.
 * Failing to get either a token or a user clears the user and marks them non-VIP.
 */
package com.quarolor.mvshow.video.pay

import androidx.lifecycle.MutableLiveData
import com.quarolor.mvshow.video.net.AppConfig
import com.quarolor.mvshow.video.pay.model.User
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object UserManager {

    val userLiveData = MutableLiveData<User?>()

    fun isAvailable(): Boolean {
        return true
    }

    fun queryUser() {
        // MainScope runs on the main thread, so the LiveData value can be set directly instead of
        // posted.
        MainScope().launch {
            var accessToken: String = AppConfig.getActionToken()
            if (accessToken.isEmpty()) {
                val body = api.login()
                    .requestSimple()
                // A null body or token becomes an empty string and is stored as such, so the next
                // check takes the non-VIP path.
                accessToken = body?.accessToken ?: ""
                AppConfig.setActionToken(accessToken)
            }
            if (accessToken.isEmpty()) {
                AppConfig.setUserVip(false)
                userLiveData.value = null
                return@launch
            }
            val user = api.queryAppUser()
                .requestBody()
                ?.result
            // A failed or empty response gives null here and is treated the same as having no
            // token.
            if (user != null) {
                userLiveData.value = user
                AppConfig.setUserVip(user.isVip())
            } else {
                AppConfig.setUserVip(false)
                userLiveData.value = null
            }
        }
    }

}

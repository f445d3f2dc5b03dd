package com.quarolor.mvshow.video.utils

import com.`milavia`.openid.sdk.FunOpenIDSdk
import com.`milavia`.report.sdk.FunReportSdk

/**
 * Holds whether consent has been granted. [grantConsent] notifies the report and OpenID sdks
 * once and then marks the consent as granted.
 */
class SdkConsent {
    companion object {
        private var _consented = false

        /**
         * Returns whether consent is granted.
         */
        fun isConsented(): Boolean = _consented

        /**
         * Grants the consent.
         */
        fun grantConsent() {
            if (isConsented()) return

            with(FunReportSdk.b()) {
                h()
            }

            FunOpenIDSdk.onRPSPermissionGranted()

            FunReportSdk.b().a()

            setConsented(true)
        }

        /**
         * Sets the consent status.
         */
        fun setConsented(value: Boolean) {
            _consented = value
        }
    }
}

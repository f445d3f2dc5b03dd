// Stand-in for FunOpenIDSdk: the device id is the ANDROID_ID.
package com.milavia.openid.sdk;

import android.content.Context;
import android.provider.Settings;

public class FunOpenIDSdk {
    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static void onRPSPermissionGranted() {
    }
}

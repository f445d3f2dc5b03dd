/*
 * Caches the IP-lookup result as JSON in PreferenceStore and reads it back to decide whether the
 * device's location falls under the bundled city black list.
 */
package com.milavia.app.common;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.milavia.app.common.model.IpInfo;
import com.milavia.app.common.utils.GsonUtils;

public class IpLocationHelper {

    public static IpInfo getCachedIpLocation() {
        String ipLocation = PreferenceStore.getInstance()
                .getString("common_k_ip_loc", "");
        // An absent key returns the empty default, so nothing cached yields null.
        if (!TextUtils.isEmpty(ipLocation)) {
            return GsonUtils.fromJson(ipLocation, IpInfo.class);
        }
        return null;
    }

    /**
     * Treats an unknown location as blocked; otherwise matches the city (or province) against the black list.
     */
    public static boolean isCityBlocked() {
        IpInfo ipInfo = getCachedIpLocation();
        // This also covers the period before the first IP lookup has finished and been cached.
        if (ipInfo == null || TextUtils.isEmpty(ipInfo.province)) {
            return true;
        }

        String[] blackList = CommonManager.getInstance().getContext()
                .getResources().getStringArray(R.array.city_black_list);
        for (String city : blackList) {
            String realCity = ipInfo.city;
            if (TextUtils.isEmpty(realCity)) {
                realCity = ipInfo.province;
            }
            // Prefix match: a list entry "Ab" matches a city "Abc". With an empty city, the
            // province is compared instead.
            if (realCity != null && realCity.startsWith(city)) {
                return true;
            }
        }
        return false;
    }

    public static void cacheIpLocation(@NonNull IpInfo ipInfo) {
        PreferenceStore.getInstance().putString("common_k_ip_loc", GsonUtils.toJson(ipInfo));
    }
}

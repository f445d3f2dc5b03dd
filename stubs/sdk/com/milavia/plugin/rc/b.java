// Stand-in for the FunAdSdk reward-cache plugin's load counters (obfuscated `b`), kept in the MMKV id
// rc_counter. Nothing here counts loads, since no ad is ever loaded, so the counters are only read.
package com.milavia.plugin.rc;

import com.tencent.mmkv.MMKV;

public class b {
    public static final MMKV a = MMKV.mmkvWithID("rc_counter");

    /** The key of counter name for an ad type and placement. */
    public static String c(String name, String adType, String placementId) {
        return name + "_" + adType + "_" + placementId;
    }

    /** Loads of the ad type. */
    public static int a(String adType) {
        return a.getInt("ld_" + adType, 0);
    }

    /** H5 loads of the placement. */
    public static int b(String adType, String placementId) {
        return a.getInt(c("h5", adType, placementId), 0);
    }

    /** Loads of the placement. */
    public static int d(String adType, String placementId) {
        return a.getInt(c("ld", adType, placementId), 0);
    }
}

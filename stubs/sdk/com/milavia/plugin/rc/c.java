// Stand-in for the FunAdSdk reward-cache plugin's key helper (obfuscated `c`).
package com.milavia.plugin.rc;

public class c {
    public static String a(String adType, String placementId) {
        return adType + "_" + placementId;
    }
}

// Stand-in for the FunAdSdk reward-cache plugin's loader base (obfuscated `f`): it logs each refusal.
package com.milavia.plugin.rc;

import android.util.Log;

public class f_2 {
    private final String adType;
    private final String placementId;

    public f_2(String adType, String placementId) {
        this.adType = adType;
        this.placementId = placementId;
    }

    /** Reports that the step was refused for reason, with the limit that was reached. */
    public void b(String step, String reason, double limit) {
        Log.i("rc", step + " " + adType + "/" + placementId + " refused: " + reason + " (" + limit + ")");
    }
}

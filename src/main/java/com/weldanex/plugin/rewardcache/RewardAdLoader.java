/*
 * Decides, for one ad type and placement, whether a() answers true because some stored count or
 * time limit is met. Checks run in a fixed order: cooldown, ad-type count, placement count, ratio,
 * then the webCon count. The first check that hits records a "load" event through cxt with its
 * reason tag and threshold, then returns true; if none hits, the result is false.
 */
package com.weldanex.plugin.rewardcache;

import com.milavia.ad.sdk.o.a.f.h;
import com.milavia.plugin.rc.f_2;

public class RewardAdLoader implements h {
    public final com.milavia.plugin.rc.a.a_2 adConfig;
    public final String adType;
    public final String placementId;
    public final f_2 cxt;
    public final long cooldownMillis;
    public final RCCallback callback;

    public RewardAdLoader(String adType, String placementId, com.milavia.plugin.rc.a.a_2 adConfig, long cooldownMillis, RCCallback callback) {
        this.adType = adType;
        this.placementId = placementId;
        this.adConfig = adConfig;
        this.cxt = new f_2(adType, placementId);
        this.cooldownMillis = cooldownMillis;
        this.callback = callback;
    }

    @Override
    public boolean a() {
        // Cooldown is checked before the null-config check because RC may build this loader with
        // only an interval and no adConfig.
        if (isInCooldown()) {
            cxt.b("load", "rs_by_div", (double) 0);
            return true;
        } else if(null == adConfig) {
            return false;
        }

        int adTypeLoadCount = com.milavia.plugin.rc.b.a(adType);
        if (adTypeLoadCount >= adConfig.a.b) {
            cxt.b("load", "rs_ssp_sh", (double) adConfig.a.b);
            return true;
        }

        int pidLoadCount = com.milavia.plugin.rc.b.d(adType, placementId);
        if (pidLoadCount >= adConfig.c) {
            cxt.b("load", "rs_aid_sh", (double) adConfig.c);
            return true;
        }

        if (pidLoadCount >= adConfig.h) {
            // Double division: for example 3 counted over 10 loads gives 0.3, which is compared
            // against g.
            double h5Rate = (double) com.milavia.plugin.rc.b.b(adType, placementId) / pidLoadCount;
            if (h5Rate >= adConfig.g) {
                cxt.b("load", "rs_h5_rate", adConfig.g);
                return true;
            }
        }

        String h5LoadKey = com.milavia.plugin.rc.b.c("webCon", adType, placementId);
        int h5LoadCount = com.milavia.plugin.rc.b.a.getInt(h5LoadKey, 0);
        if (h5LoadCount >= adConfig.i) {
            cxt.b("load", "rs_h5_times", (double) adConfig.i);
            return true;
        }
        return false;
    }

    public final boolean isInCooldown() {
        // A zero or negative cooldown disables the check, and RC passes 0 when no interval is
        // configured.
        if (cooldownMillis <= 0) return false;

        String lastLoadTimeKey = com.milavia.plugin.rc.b.c("lst", adType, placementId);
        long lastLoadTime = com.milavia.plugin.rc.b.a.getLong(lastLoadTimeKey, 0);
        // A missing timestamp reads as 0, which makes the gap large; with a 30000 ms cooldown, a
        // load 10000 ms ago still counts as cooling down.
        return System.currentTimeMillis() - lastLoadTime < cooldownMillis;
    }
}

/*
 * Loader for one ad type and placement id whose a() answers false in every case.
 */
package com.weldanex.plugin.rewardcache;

import com.milavia.ad.sdk.o.a.f.h;
import com.milavia.plugin.rc.f_2;

public class DefaultAdLoader implements h {

    public final f_2 cxt;

    public DefaultAdLoader(String adType, String placementId) {
        cxt = new f_2(adType, placementId);
    }

    @Override
    public boolean a() {
        return false;
    }
}

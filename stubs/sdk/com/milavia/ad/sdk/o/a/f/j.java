// Stand-in for FunAdSdk's reward-video show listener (obfuscated `o.a.f.j`).
package com.milavia.ad.sdk.o.a.f;

import com.milavia.ad.sdk.k;

public class j extends k {
    @Override
    public void a(String sid) {
    }
}

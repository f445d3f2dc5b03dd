// Stand-in for FunAdSdk's load-control plugin interface (obfuscated `o.a.f.g`).
package com.milavia.ad.sdk.o.a.f;

import com.milavia.ad.sdk.FunAdType;

public interface g {
    /** The loader that decides whether a load for this placement and type may go ahead. */
    h a(String placementId, FunAdType adType);
}

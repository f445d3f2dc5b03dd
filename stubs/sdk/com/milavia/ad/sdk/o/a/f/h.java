// Stand-in for FunAdSdk's plugin loader interface (obfuscated `o.a.f.h`).
package com.milavia.ad.sdk.o.a.f;

public interface h {
    /** True when the load must be refused. */
    boolean a();
}

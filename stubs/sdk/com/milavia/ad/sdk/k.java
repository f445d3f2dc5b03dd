// Stand-in for FunAdSdk's show listener (obfuscated `k`).
package com.milavia.ad.sdk;

public class k {
    /** The ad for sid was closed. */
    public void a(String sid) {
    }
}

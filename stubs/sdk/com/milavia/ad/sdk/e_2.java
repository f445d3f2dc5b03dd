// Stand-in for FunAdSdk's load listener (obfuscated `e`).
package com.milavia.ad.sdk;

public interface e_2 {
    /** The ad for sid has loaded. */
    void a(String sid);

    void onError(String error);
}

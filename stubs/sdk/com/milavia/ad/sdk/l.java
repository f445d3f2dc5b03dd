// Stand-in for FunAdSdk's load listener base (obfuscated `l`): errors are ignored unless overridden.
package com.milavia.ad.sdk;

public abstract class l implements e_2 {
    @Override
    public void onError(String error) {
    }
}

// Stand-in for FunAdSdk's ad type, as handed to the plugin's o.a.f.g.
package com.milavia.ad.sdk;

public class FunAdType {
    public enum AdType {
        SPLASH, NATIVE, DRAW, INTERSTITIAL, REWARD
    }

    private final AdType adType;
    private final String type;

    public FunAdType(AdType adType, String type) {
        this.adType = adType;
        this.type = type;
    }

    public AdType a() {
        return adType;
    }

    /** The SDK-side type name. */
    public String b() {
        return type;
    }
}

// Stand-in for FunAdSdk's native ad; opaque, and never filled.
package com.milavia.ad.sdk;

public class FunNativeAd {
}

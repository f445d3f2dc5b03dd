// Stand-in for FunAdSdk's entry point (obfuscated `g`): always initialised, with one ad-less instance.
package com.milavia.ad.sdk;

public class g {
    private static final c INSTANCE = new c();

    public static c a() {
        return INSTANCE;
    }

    /** The custom user id: none is set. */
    public static String c() {
        return "";
    }

    /** Whether the SDK has finished initialising. */
    public static boolean i() {
        return true;
    }
}

package com.milavia.app.ad;

/**
 * Short-name entry to NativeAdLoader.
 */
public class g {

    public static NativeAdLoader j(String sid) {
        return NativeAdLoader.get(sid);
    }
}

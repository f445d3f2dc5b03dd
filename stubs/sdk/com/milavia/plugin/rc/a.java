// Stand-in for the FunAdSdk reward-cache plugin's config (obfuscated `a`).
package com.milavia.plugin.rc;

import java.util.HashMap;
import java.util.Map;

public class a {
    /** Per ad type: its default and per-placement limits. */
    public final Map<String, c> a = new HashMap<>();
    /** Per type-and-placement key (rc.c.a): the load interval. */
    public final Map<String, b> b = new HashMap<>();

    /** Load limits of one placement. */
    public static class a_2 {
        public d a = new d();
        /** Loads allowed for the placement. */
        public int c;
        /** Highest share of H5 (web) ads once h loads were made. */
        public double g;
        public int h;
        /** H5 loads allowed. */
        public int i;
    }

    public static class b {
        /** Interval between loads, in seconds. */
        public int c;
    }

    public static class c {
        public a_2 c;
        public final Map<String, a_2> d = new HashMap<>();
    }

    public static class d {
        /** Loads allowed for the ad type. */
        public int b;
    }
}

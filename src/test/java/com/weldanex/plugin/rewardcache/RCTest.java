/*
 * Checks which loader RC picks for a placement and when RewardAdLoader refuses a load, using the
 * limits built by caps. The refusal test writes counters by key before each call, and the @After
 * step clears them so values do not carry into another test.
 */
package com.weldanex.plugin.rewardcache;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.milavia.ad.sdk.FunAdType;
import com.milavia.plugin.rc.a;
import com.milavia.plugin.rc.b;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The reward-cache plugin as the ad SDK calls it: RC.a picks the loader, RewardAdLoader.a() says whether a load is refused. */
@RunWith(RobolectricTestRunner.class)
public class RCTest {
  private static final FunAdType REWARD = new FunAdType(FunAdType.AdType.REWARD, "rv");

  @After public void clearCounters() { b.a.clear(); }

  private static a.a_2 caps() {
    a.a_2 cfg = new a.a_2();
    cfg.a.b = 5;   // loads per ad type
    cfg.c = 3;     // loads per placement
    cfg.h = 100;   // H5 rate checked only after this many loads
    cfg.g = 1.0;
    cfg.i = 2;     // H5 loads
    return cfg;
  }

  @Test public void rewardPlacementWithConfigGetsReusedRewardLoaderElseDefault() {
    RC rc = new RC();
    // Before any config is set, even a reward type gets the default loader.
    assertTrue(rc.a("p1", REWARD) instanceof DefaultAdLoader);  // no config yet

    rc.config = new a();
    a.c type = new a.c();
    type.d.put("p1", caps());
    rc.config.a.put("rv", type);
    assertTrue(rc.a("p1", REWARD) instanceof RewardAdLoader);
    // The same loader object comes back for the same placement, so whatever it keeps lasts across
    // calls.
    assertSame(rc.a("p1", REWARD), rc.a("p1", REWARD));
    // A placement missing from the config, or a non-reward type under the same key, falls back to
    // the default loader.
    assertTrue(rc.a("p2", REWARD) instanceof DefaultAdLoader);
    assertTrue(rc.a("p1", new FunAdType(FunAdType.AdType.NATIVE, "rv")) instanceof DefaultAdLoader);
  }

  @Test public void rewardLoaderRefusesInCooldownAndPastEachCap() {
    RewardAdLoader loader = new RewardAdLoader("rv", "p1", caps(), 30_000L, null);
    // With no counters written yet, the load is not refused.
    assertFalse(loader.a());

    // A last load 10 s ago is inside the 30 s cooldown given to the constructor, while 31 s ago is
    // outside it.
    b.a.encode(b.c("lst", "rv", "p1"), System.currentTimeMillis() - 10_000L);
    assertTrue(loader.a());
    b.a.encode(b.c("lst", "rv", "p1"), System.currentTimeMillis() - 31_000L);
    assertFalse(loader.a());

    // Five loads for the type reach the caps limit of 5 and are refused, while four are below it.
    b.a.encode("ld_rv", 5);
    assertTrue(loader.a());
    b.a.encode("ld_rv", 4);
    // Three loads for the placement meet its cap of 3, while two pass.
    b.a.encode(b.c("ld", "rv", "p1"), 3);
    assertTrue(loader.a());
    b.a.encode(b.c("ld", "rv", "p1"), 2);
    // Two web loads reach the H5 limit of 2 and are refused, while one lets the load through.
    b.a.encode(b.c("webCon", "rv", "p1"), 2);
    assertTrue(loader.a());
    b.a.encode(b.c("webCon", "rv", "p1"), 1);
    assertFalse(loader.a());
  }
}

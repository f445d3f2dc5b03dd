/*
 * Picks, for each placement and ad type, which h implementation a() hands back. Reward ad types
 * with a matching type or interval entry in config get a RewardAdLoader. Everything else gets a
 * DefaultAdLoader, including any call made while config is null. Both kinds are built on first
 * request and cached under the c.a(adType, placementId) key, so repeated calls for the same pair
 * return the same object.
 */
package com.weldanex.plugin.rewardcache;

import androidx.annotation.GuardedBy;

import com.milavia.ad.sdk.FunAdType;
import com.milavia.ad.sdk.o.a.f.g;
import com.milavia.ad.sdk.o.a.f.h;
import com.milavia.plugin.rc.c;

import java.util.HashMap;
import java.util.Map;

public class RC implements g {

    public final Object configLock = new Object();

    @GuardedBy("mConfigLock")
    public com.milavia.plugin.rc.a config;

    @GuardedBy("mConfigLock")
    public final Map<String, h> loaders = new HashMap<>();

    public final Map<String, DefaultAdLoader> defaultLoaders = new HashMap<>();

    /**
     * Static, and read only when a RewardAdLoader is first built, so it must be set before then;
     * cached loaders keep the value they captured.
     */
    public static RCCallback callback;

    @Override
    public h a(String adInstancePlacementId, FunAdType fAdType) {
        if (FunAdType.AdType.REWARD == fAdType.a()) {
            synchronized (configLock) {
                if (null == config) {
                    return getDefaultLoader(fAdType.b(), adInstancePlacementId);
                }
                String adType = fAdType.b();
                com.milavia.plugin.rc.a.c typeConfig = config.a.get(adType);
                // Placement-specific config, falling back to the ad type's default
                com.milavia.plugin.rc.a.a_2 cfg = null;
                if (null != typeConfig) {
                    cfg = typeConfig.d.get(adInstancePlacementId);
                    if (null == cfg) {
                        cfg = typeConfig.c;
                    }
                }
                // Interval entries are keyed by the combined type and placement key, while
                // typeConfig is looked up by ad type alone.
                com.milavia.plugin.rc.a.b intervalConfig = config.b.get(c.a(adType, adInstancePlacementId));
                if (cfg == null && intervalConfig == null) {
                    return getDefaultLoader(fAdType.b(), adInstancePlacementId);
                }
                String key = c.a(adType, adInstancePlacementId);
                // An existing loader is returned as is, so config changes after creation do not
                // reach it.
                h loader = loaders.get(key);
                // For example an interval c of 30 gives a 30000 ms cooldown; a missing interval
                // passes 0, which turns the cooldown off, and cfg may still be null here.
                if (null == loader) {
                    // Interval is configured in seconds
                    RewardAdLoader rewardLoader =
                            new RewardAdLoader(adType, adInstancePlacementId, cfg, null == intervalConfig ? 0 : intervalConfig.c * 1000L, callback);
                    loaders.put(key, rewardLoader);
                    loader = rewardLoader;
                }
                return loader;
            }
        } else {
            return getDefaultLoader(fAdType.b(), adInstancePlacementId);
        }
    }

    public final synchronized DefaultAdLoader getDefaultLoader(String adType, String placementId) {
        String key = c.a(adType, placementId);
        DefaultAdLoader adLoader = defaultLoaders.get(key);
        if (null == adLoader) {
            adLoader = new DefaultAdLoader(adType, placementId);
            defaultLoaders.put(key, adLoader);
        }
        return adLoader;
    }

}

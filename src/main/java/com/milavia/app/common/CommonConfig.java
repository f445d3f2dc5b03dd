/*
 * Host-supplied settings and callbacks that the common module reads: ad switches, ad configs,
 * identifiers, rotation interval and event reporting.
 */
package com.milavia.app.common;

import com.milavia.app.common.csj.CsjAdConfig;
import com.milavia.app.common.ks.KsAdConfig;

public interface CommonConfig {

    boolean isTestMode();

    boolean isAdEnable();

    boolean isLoopAdEnable();

    boolean isChannelEnabled();

    KsAdConfig getKsConfig();

    CsjAdConfig getCsjConfig();

    void setSelectedTab(int selectedTab);

    String getDeviceId();

    String getAppKey();

    String getAppId();

    String getBaiduPlacementId();

    String getNativeAdSlotId();

    void reportEvent(String event);

    /**
     * Seconds between ad rotations in the news list; zero or less means no rotation is scheduled.
     */
    int getLoopIntervalSeconds();
}

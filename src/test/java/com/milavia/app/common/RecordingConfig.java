/*
 * CommonConfig for the common-module tests: every ad switch returns false, fixed IDs come back,
 * and reportEvent and setSelectedTab append to public lists that tests assert on. csjConfig stays
 * null unless a test sets it.
 */
package com.milavia.app.common;

import com.milavia.app.common.csj.CsjAdConfig;
import com.milavia.app.common.ks.KsAdConfig;
import java.util.ArrayList;
import java.util.List;

/** The host's CommonConfig in the common-module tests: ads off, records reported events and picked tabs. */
public class RecordingConfig implements CommonConfig {
  /**
   * The lists are never cleared; a fresh instance per test keeps earlier events out.
   */
  public final List<String> events = new ArrayList<>();
  public final List<Integer> selectedTabs = new ArrayList<>();
  public CsjAdConfig csjConfig;

  @Override public boolean isTestMode() { return false; }
  @Override public boolean isAdEnable() { return false; }
  @Override public boolean isLoopAdEnable() { return false; }
  @Override public boolean isChannelEnabled() { return false; }
  @Override public KsAdConfig getKsConfig() { return null; }
  @Override public CsjAdConfig getCsjConfig() { return csjConfig; }
  @Override public void setSelectedTab(int selectedTab) { selectedTabs.add(selectedTab); }
  @Override public String getDeviceId() { return "test-device"; }
  @Override public String getAppKey() { return ""; }
  @Override public String getAppId() { return "baidu"; }
  @Override public String getBaiduPlacementId() { return "baidu-placement"; }
  @Override public String getNativeAdSlotId() { return "sid_native"; }
  @Override public void reportEvent(String event) { events.add(event); }
  /**
   * Zero interval, with loop ads also switched off.
   */
  @Override public int getLoopIntervalSeconds() { return 0; }
}

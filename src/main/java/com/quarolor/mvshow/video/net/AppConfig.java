/*
 * Static facade over KeyValueStore that persists remote configuration, user flags, cached
 * resources, search history and channel lists under fixed keys. ConfigManager.applyConfig calls
 * most setters after parsing the remote JSON. Readers elsewhere fetch the same keys with defaults
 * that apply until a value is stored. Some keys are built by appending an index, type or page name
 * to a prefix, so one prefix stands for a family of entries. saveResource also posts to the
 * EventBus and records the resource through WallpaperRepository.
 */
package com.quarolor.mvshow.video.net;

import android.text.TextUtils;

import com.milavia.report.sdk.FunReportSdk;
import com.milavia.app.common.IpLocationHelper;
import com.quarolor.mvshow.video.db.WallpaperRepository;
import com.quarolor.mvshow.video.entity.Channel;
import com.quarolor.mvshow.video.entity.Video;
import com.quarolor.mvshow.video.misc.IntBox;
import com.quarolor.mvshow.video.utils.JsonUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AppConfig {
    /**
     * These strings are the persisted names in the store; renaming one orphans any value already
     * saved under the old name.
     */
    private static final String KEY_TARGET_VERSION_CODE = "target_version_code";
    private static final String KEY_AD_ENABLE = "ad_enable";
    private static final String KEY_AD_SCENE_LOOP_ENABLE = "ad_scene_loop_enable";
    private static final String KEY_LOCK_SCREEN_ENABLED = "lock_screen_enabled";
    private static final String KEY_LOCK_INTERVAL_MINUTE = "lock_interval_minute";
    private static final String KEY_USER_IS_VIP = "k_userisvip";
    private static final String KEY_PRIVACY_POLICY_DIALOG_ENABLED = "privacy_policy_dialog_enabled";
    private static final String KEY_SCENE_WIFI_SHOW_INTERVAL = "scene_wifi_show_interval";
    private static final String KEY_SCENE_CHARGE_SHOW_INTERVAL = "scene_charge_show_interval";
    private static final String KEY_SCENE_INSTALL_SHOW_INTERVAL = "scene_install_show_interval";
    private static final String KEY_SCENE_CHARGE_AND_INSTALL_ENABLE = "scene_charge_and_install_enable";
    private static final String KEY_OS_AD_ENABLED = "os_ad_enabled";
    private static final String KEY_VIDEO_BUBBLE_ENABLE = "video_bubble_enable";
    private static final String KEY_APP_USAGE_TOTAL_DURATION = "k_app_usage_total_duration";


    public static void setTargetVersionCode(int code) {
        KeyValueStore sp = KeyValueStore.getInstance();
        sp.putInt(KEY_TARGET_VERSION_CODE, code);
    }

    public static void setAdEnabled(boolean enable) {
        KeyValueStore sp = KeyValueStore.getInstance();
        sp.putBoolean(AppConfig.KEY_AD_ENABLE, enable);
    }

    public static void setAdSceneLoopEnabled(boolean enable) {
        KeyValueStore sp = KeyValueStore.getInstance();
        sp.putBoolean(KEY_AD_SCENE_LOOP_ENABLE, enable);
    }

    public static void setLockScreenEnabled(boolean enable) {
        KeyValueStore sp = KeyValueStore.getInstance();
        sp.putBoolean(KEY_LOCK_SCREEN_ENABLED, enable);
    }

    public static void setLockIntervalMinute(int minute) {
        KeyValueStore.getInstance().putInt(KEY_LOCK_INTERVAL_MINUTE, minute);
    }

    /**
     * applyConfig uses this as the fallback when lock_interval_minute is absent, so the stored
     * interval becomes 0.
     */
    public static int getLockIntervalDefault() {
        return 0;
    }

    /**
     * A null Boolean throws NullPointerException here when it is unboxed for putBoolean.
     */
    public static void setUserVip(Boolean value) {
        KeyValueStore.getInstance().putBoolean(KEY_USER_IS_VIP, value);
    }

    public static boolean isDefaultAdEnabled() {
        // The channel and date checks below have no effect; the result is always false.
        if (!TextUtils.equals("promotion", "baidu")
                && !TextUtils.equals("baidu", "baidu")
                && !TextUtils.equals("ks", "baidu")
                && !TextUtils.equals("bes", "baidu")) {
            TextUtils.equals("gdt", "baidu");
        }
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, 2021);
        calendar.set(Calendar.MONTH, 6);
        calendar.set(Calendar.DAY_OF_MONTH, 10);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        System.currentTimeMillis();
        calendar.getTimeInMillis();
        return false;
    }

    public static void setPrivacyPolicyDialogEnabled(boolean enable) {
        KeyValueStore.getInstance().putBoolean(AppConfig.KEY_PRIVACY_POLICY_DIALOG_ENABLED,
            enable);
    }

    public static void setSceneWifiShowInterval(int minute) {
        KeyValueStore.getInstance().putInt(KEY_SCENE_WIFI_SHOW_INTERVAL, minute);
    }

    public static void setSceneChargeShowInterval(int minute) {
        KeyValueStore.getInstance().putInt(KEY_SCENE_CHARGE_SHOW_INTERVAL, minute);
    }

    public static void setSceneInstallShowInterval(int minute) {
        KeyValueStore.getInstance().putInt(KEY_SCENE_INSTALL_SHOW_INTERVAL, minute);
    }

    private static final String KEY_NOTIFICATION_TIME_POINTS = "notification_time_points";
    private static final String KEY_WEATHER_TIME_POINTS = "weather_time_points";

    public static void setNotificationTimePoints(String notificationTimePoints) {
        KeyValueStore.getInstance().putString(AppConfig.KEY_NOTIFICATION_TIME_POINTS, notificationTimePoints);
    }

    public static void setWeatherTimePoints(String timePoints) {
        KeyValueStore.getInstance().putString(AppConfig.KEY_WEATHER_TIME_POINTS, timePoints);
    }

    public static void setSceneChargeAndInstallEnabled(boolean enabled) {
        KeyValueStore.getInstance().putBoolean(AppConfig.KEY_SCENE_CHARGE_AND_INSTALL_ENABLE, enabled);
    }

    public static void setVideoBubbleEnabled(boolean enabled) {
        KeyValueStore.getInstance().putBoolean(KEY_VIDEO_BUBBLE_ENABLE, enabled);
    }

    private static final String KEY_BAIDU_CPU_APP_ID = "baidu_cpu_app_id";

    public static void setBaiduCpuAppId(String appId) {
        KeyValueStore.getInstance().putString(KEY_BAIDU_CPU_APP_ID, appId);
    }

    public static void setOsAdEnabled(boolean enable) {
        KeyValueStore.getInstance().putBoolean(KEY_OS_AD_ENABLED, enable);
    }

    public static void setAppUsageTotalDuration(long duration) {
        KeyValueStore.getInstance().putLong(KEY_APP_USAGE_TOTAL_DURATION, duration);
    }

    public static long getAppUsageTotalDuration() {
        return KeyValueStore.getInstance().getLongOrDefault(KEY_APP_USAGE_TOTAL_DURATION, 0L);
    }

    public static final String A_CR = "k_actk";

    /**
     * Stored under the public key A_CR; getActionToken returns an empty string when nothing is
     * stored.
     */
    public static void setActionToken(String token) {
        KeyValueStore.getInstance().putString(A_CR, token);
    }

    public static String getActionToken() {
        return KeyValueStore.getInstance().getStringOrDefault(A_CR, "");
    }

    private static final String KEY_LOCK_SCREEN_NEWS_CONFIG = "lock_screen_news_config";
    public static void setLockScreenNewsConfig(String config) {
        KeyValueStore.getInstance().putString(KEY_LOCK_SCREEN_NEWS_CONFIG, config);
    }

    public static final String KEY_EXCHANGE_VIP = "k_exchvip";

    public static void markExchangedVip() {
        KeyValueStore.getInstance().getBoolean(KEY_EXCHANGE_VIP, true);
    }

    private static final String KEY_TAB_INTER_PROTECT_TIME = "tab_inter_protect_time_second";
    public static void setTabInterProtectTime(long protectTime) {
        KeyValueStore.getInstance().putLong(KEY_TAB_INTER_PROTECT_TIME, protectTime);
    }

    /**
     * Prefix for per-page keys: the page name is appended directly, with no separator added.
     */
    private static final String K_A_INTER_SHOW_PAGES = "k_ad_inter_show_pages_";
    public static void setInterstitialAdEnabledForPage(String pageName, boolean enable) {
        KeyValueStore.getInstance().putBoolean(K_A_INTER_SHOW_PAGES + pageName, enable);
    }

    private static final String KEY_VIDEO_BUBBLE_INTERVAL = "video_bubble_interval";
    public static void setVideoBubbleInterval(int value) {
        KeyValueStore.getInstance().putInt(KEY_VIDEO_BUBBLE_INTERVAL, value);
    }

    private static final String KEY_FEED_AD_OFFSET = "feed_ad_offset";
    private static final String KEY_FEED_AD_INTERVAL = "feed_ad_interval";
    /**
     * The index is appended to the key, so index 0 reads feed_ad_offset0; the offset defaults to 1
     * when unset.
     */
    public static int getFeedAdOffset(int index) {
        return KeyValueStore.getInstance().getInt(KEY_FEED_AD_OFFSET + index, 1);
    }

    /**
     * Index 1 reads feed_ad_interval1; the interval defaults to 3 when unset.
     */
    public static int getFeedAdInterval(int index) {
        return KeyValueStore.getInstance().getInt(KEY_FEED_AD_INTERVAL + index, 3);
    }

    /**
     * Takes the full key rather than an index, so callers must pass prefix plus index, such as
     * feed_ad_offset1, for getFeedAdOffset to find the value.
     */
    public static void setFeedAdOffsetByKey(String key, int offset) {
        KeyValueStore.getInstance().putInt(key, offset);
    }

    public static void setFeedAdIntervalByKey(String key, int interval) {
        KeyValueStore.getInstance().putInt(key, interval);
    }

    private static final String KEY_DRAW_AD_INTERVAL = "draw_ad_interval";
    public static void setDrawAdInterval(int value) {
        KeyValueStore.getInstance().putInt(KEY_DRAW_AD_INTERVAL, value);
    }
    public static int getDrawAdInterval() {
        return KeyValueStore.getInstance().getInt(KEY_DRAW_AD_INTERVAL, 3);
    }

    private static final String KEY_ROOT_NOTCH_SIZE = "k_notch_size";

    public static void setNotchSize(int height) {
        KeyValueStore.getInstance().putInt(AppConfig.KEY_ROOT_NOTCH_SIZE,
            height);
    }

    public static int getNotchSize() {
        return KeyValueStore.getInstance().getInt(
            AppConfig.KEY_ROOT_NOTCH_SIZE,
            0);
    }



    private static final String KEY_PER_RECO = "k_per_reco";
    public static void setPersonalizedRecommendEnabled(boolean enable) {
        KeyValueStore.getInstance().putBoolean(AppConfig.KEY_PER_RECO, enable);
    }

    private static final String KEY_PRI_A = "k_pri_a";
    public static void setPrivacyAccepted(boolean enable) {
        KeyValueStore.getInstance().putBoolean(KEY_PRI_A, enable);
    }


    private static final String FIRST_L_APP_TIME = "key_f_l_app_time";

    /**
     * Overwrites the stored value with the current epoch milliseconds on each call.
     */
    public static void saveLastAppTime() {
        KeyValueStore.getInstance().putLong(FIRST_L_APP_TIME, System.currentTimeMillis());
    }

    /**
     * Returns 0 when saveLastAppTime has never run.
     */
    public static long getLastAppTime() {
        return KeyValueStore.getInstance().getLong(FIRST_L_APP_TIME);
    }


    private static final String DEBUG_SHOW_AD = "k_debug_show_ad";

    public static void setDebugShowAd(boolean enable) {
        KeyValueStore.getInstance().putBoolean(AppConfig.DEBUG_SHOW_AD, enable);
    }

    private static final String DEVICE_UUID = "device_uuid";

    /**
     * May return null when no UUID has been stored, because getString takes no default.
     */
    public static String getDeviceUuid() {
        return KeyValueStore.getInstance().getString(AppConfig.DEVICE_UUID);
    }

    public static void setDeviceUuid(String uuid) {
        KeyValueStore.getInstance().putString(AppConfig.DEVICE_UUID, uuid);
    }

    /**
     * Removes every key in the shared store, not only those declared here, because all of them go
     * through the same KeyValueStore.
     */
    public static void clearAll() {
        KeyValueStore.getInstance().clear();
    }

    /**
    * resource mute
    */
    public static void setResourceMuted(int resourceType, boolean mute) {
        // One key per type, so type 2 uses key_RESOURCE_MUTE_2; isResourceMuted defaults to false.
        KeyValueStore.getInstance().putBoolean("key_RESOURCE_MUTE_" + resourceType, mute);
    }

    public static boolean isResourceMuted(int resourceType) {
        return KeyValueStore.getInstance().getBoolean("key_RESOURCE_MUTE_" + resourceType, false);
    }

    /**
     * Both key families start with key_RESOURCE_, but mute keys add MUTE_, so type 1 maps to
     * key_RESOURCE_1 and key_RESOURCE_MUTE_1 without clashing.
     */
    private static final String KEY_RESOURCE = "key_RESOURCE_";

    /**
     * Returns null for a missing key, for a value that cannot be deserialized, and for a stored
     * object that is not a Video, since the ClassCastException is caught.
     */
    public static Video getResource(int resourceType) {
        try {
            return (Video) KeyValueStore.getInstance().getObject(
                    KEY_RESOURCE + resourceType);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Stores the resource as a Base64 string through putObject, even when it is null.
     */
    public static void saveResource(int resourceType, Video resource) {
        KeyValueStore.getInstance().putObject(
                KEY_RESOURCE + resourceType, resource);
        // Only types 1, 2 and 4 post an IntBox. It carries the type, or -1 when the resource was
        // cleared, so saveResource(2, null) posts -1.
        if (1 == resourceType
                || 2 == resourceType
                || 4 == resourceType) {
            EventBus.getDefault().post(new IntBox(resource == null ? -1 : resourceType));
        }
        // Only non-null resources are recorded as used.
        if (resource != null) {
            WallpaperRepository.saveUsed(resource);
        }
    }

    private static final String SEARCH_HISTORY = "key_search_history";

    /**
     * A missing or empty value yields a new empty list; otherwise JsonUtils parses the stored JSON
     * array.
     */
    public static List<String> getSearchHistory() {
        String json = KeyValueStore.getInstance().getStringOrDefault(SEARCH_HISTORY, "");
        if (!TextUtils.isEmpty(json)) {
            return JsonUtils.fromJsonList(json, String[].class);
        }
        return new ArrayList<>();
    }

    /**
     * A null or empty list stores an empty string, which getSearchHistory reads back as an empty
     * list.
     */
    public static void saveSearchHistory(List<String> histories) {
        if (histories != null && !histories.isEmpty()) {
            KeyValueStore.getInstance().putString(SEARCH_HISTORY, JsonUtils.toJson3(histories));
        } else {
            KeyValueStore.getInstance().putString(SEARCH_HISTORY, "");
        }
    }

    private static final String CATALOG = "key_catalog";

    /**
     * The key is key_catalog plus the type, so type 1 reads key_catalog1. Unlike getSearchHistory,
     * this passes an empty string straight to JsonUtils.
     */
    public static List<Channel> getChannels(int type) {
        String json = KeyValueStore.getInstance().getStringOrDefault(CATALOG + type, "");
        return JsonUtils.fromJsonList(json, Channel[].class);
    }

    public static void saveChannels(int type, List<Channel> channels) {
        KeyValueStore.getInstance().putString(CATALOG + type, JsonUtils.toJson3(channels));
    }

    public static boolean isReportEnabled() {
        return checkReportEnabled();
    }

    /**
     * Any exception from the reporting SDK or the city check is swallowed and counts as disabled;
     * && skips the city check when the SDK is already disabled.
     */
    public static boolean checkReportEnabled() {
        boolean enabled = false;
        try {
            enabled = FunReportSdk.getInstance().isEnabled()
                    && !IpLocationHelper.isCityBlocked();
        } catch (Exception e) {
        }
        return enabled;
    }

    public static boolean isPrivacyAccepted() {
        return KeyValueStore.getInstance().getBoolean(AppConfig.KEY_PRI_A, false);
    }

    /**
     * Personalized recommendation stays on until false is explicitly stored, while privacy
     * acceptance starts off.
     */
    public static boolean isPersonalizedRecommendEnabled() {
        return KeyValueStore.getInstance().getBoolean(AppConfig.KEY_PER_RECO, true);
    }

    public static boolean isAdEnabled() {
        return false;
    }

    public static boolean isVideoAdAllowed() {
        return true;
    }

    public static boolean isBannerAdEnabled() {
        return false;
    }

    public static boolean isVideoBubbleAllowed() {
        return true;
    }

}

/*
 * Fetches remote settings and channel lists and writes them into AppConfig, announcing each update
 * on the EventBus. fetchConfig downloads a JSON file asynchronously when a network is available,
 * reads the whole body into a string and hands it to applyConfig. applyConfig maps each known
 * field to an AppConfig setter with a fallback default, then posts a Sentinel. fetchChannels
 * issues two independent API calls, for channel types 0 and 1, and each one that succeeds saves
 * its list and posts a Spacer. Failures in either path are dropped without notifying anyone.
 */
package com.quarolor.mvshow.video.net;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.milavia.app.common.utils.LogUtils;
import com.milavia.app.common.net.CommonHttpClient;
import com.quarolor.mvshow.video.App;
import com.quarolor.mvshow.video.entity.Channel;
import com.quarolor.mvshow.video.misc.Sentinel;
import com.quarolor.mvshow.video.misc.Spacer;
import com.quarolor.mvshow.video.utils.NetworkUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class ConfigManager {

    public static void fetchConfig() {
        if (!NetworkUtils.isNetworkAvailable(App.getInstance())) {
            return;
        }
        // The URL is the app.baseUrl property, or the built-in host, followed by a fixed config
        // path and file name; the base must end with a slash for the path to join.
        String url = System.getProperty("app.baseUrl", "http://config-host.example/") + "config/ring/" + "yy" + "-" + "baidu" + "-config.json";
        final Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        final Call call = CommonHttpClient.getClient().newCall(request);

        // OkHttp runs this callback on a background thread, so applyConfig and the setters it
        // calls run off the main thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                LogUtils.info("ConfigResponse:" + response.toString());
                // An unsuccessful response is closed here; a successful one is released when the
                // finally block closes its body stream.
                if (!response.isSuccessful()) {
                    response.close();
                    return;
                }

                if (response.body() == null) {
                    return;
                }
                InputStream inputStream = null;
                ByteArrayOutputStream bos = null;

                try {
                    inputStream = response.body().byteStream();
                    bos = new ByteArrayOutputStream();
                    int len;
                    byte[] bytes = new byte[1024];
                    // Copies 1 KB at a time until read returns -1 at end of stream; the > 0 test
                    // also stops on a zero-byte read.
                    while ((len = inputStream.read(bytes)) > 0) {
                        bos.write(bytes, 0, len);
                    }
                    // toString decodes with the platform default charset, which is UTF-8 on
                    // Android.
                    String config = bos.toString();
                    applyConfig(config);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        if (bos != null) {
                            bos.close();
                        }
                    } catch (Exception e) {

                    }
                }
            }
        });
    }

    /**
     * Public, so a config string can also be applied without fetching it. Empty input is ignored,
     * and malformed JSON fails in the constructor before any setter runs, which leaves the stored
     * values unchanged.
     */
    public static void applyConfig(String config) {
        LogUtils.info("config===>" + config);
        if (TextUtils.isEmpty(config)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(config);
            // Every key is written whether or not it is present, so a missing key stores its
            // default over any earlier value; a file without video_bubble_interval resets it to
            // 60.
            AppConfig.setTargetVersionCode(jsonObject.optInt("target_version_code", 0));
            AppConfig.setAdEnabled(jsonObject.optBoolean("ad_enable", AppConfig.isDefaultAdEnabled()));
            AppConfig.setAdSceneLoopEnabled(jsonObject.optBoolean("ad_scene_loop_enable", false));
            AppConfig.setVideoBubbleEnabled(jsonObject.optBoolean("video_bubble_enable", false));
            AppConfig.setVideoBubbleInterval(jsonObject.optInt("video_bubble_interval", 60));
            AppConfig.setPrivacyPolicyDialogEnabled(jsonObject.optBoolean("privacy_policy_dialog_enabled", false));
            AppConfig.setLockScreenEnabled(jsonObject.optBoolean("lock_screen_enabled", false));
            AppConfig.setLockIntervalMinute(jsonObject.optInt("lock_interval_minute", AppConfig.getLockIntervalDefault()));
            AppConfig.setBaiduCpuAppId(jsonObject.optString("baidu_cpu_app_id", ""));
            AppConfig.setNotificationTimePoints(jsonObject.optString("notification_time_points", "8,12,20"));
            AppConfig.setWeatherTimePoints(jsonObject.optString("weather_time_points", "8,12,18"));
            AppConfig.setSceneWifiShowInterval(jsonObject.optInt("scene_wifi_show_interval", 30));
            AppConfig.setSceneChargeShowInterval(jsonObject.optInt("scene_charge_show_interval", 30));
            AppConfig.setSceneInstallShowInterval(jsonObject.optInt("scene_install_show_interval", 30));
            AppConfig.setSceneChargeAndInstallEnabled(jsonObject.optBoolean("scene_charge_and_install_enable", false));
            AppConfig.setOsAdEnabled(jsonObject.optBoolean("os_ad_enabled", false));
            AppConfig.setLockScreenNewsConfig(jsonObject.optString("lock_screen_news_config", "csj,baidu"));
            AppConfig.setTabInterProtectTime(jsonObject.optLong("tab_inter_protect_time_second", 60 * 60L));
            // The key name is passed as the page name, so the value lands under
            // k_ad_inter_show_pages_video_interstitial_ad_enable.
            AppConfig.setInterstitialAdEnabledForPage("video_interstitial_ad_enable", jsonObject.optBoolean("video_interstitial_ad_enable", false));
            // Whole keys are passed for indexes 0 and 1, matching what getFeedAdOffset and
            // getFeedAdInterval read for those indexes.
            AppConfig.setFeedAdOffsetByKey("feed_ad_offset0", jsonObject.optInt("feed_ad_offset0", 1));
            AppConfig.setFeedAdIntervalByKey("feed_ad_interval0", jsonObject.optInt("feed_ad_interval0", 3));
            AppConfig.setFeedAdOffsetByKey("feed_ad_offset1", jsonObject.optInt("feed_ad_offset1", 1));
            AppConfig.setFeedAdIntervalByKey("feed_ad_interval1", jsonObject.optInt("feed_ad_interval1", 3));
            AppConfig.setDrawAdInterval(jsonObject.optInt("draw_ad_interval", 3));
            // Posted only after every setter has run, so subscribers can re-read the new values
            // from AppConfig.
            EventBus.getDefault().post(new Sentinel());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The two requests run concurrently and may finish in either order. Each saves under its own
     * type, so one failing leaves the other's cached list intact, and a null result keeps the old
     * cache and posts nothing.
     */
    public static void fetchChannels() {
        ResultCallback<List<Channel>> realCallback0 = new ResultCallback<List<Channel>>() {
            @Override
            public void onResponse(ApiResponse<List<Channel>> response) {
                // ApiClient calls this right after onSuccess with the full envelope.
                ResponseHandler.handleResponse(this, response);
            }

            @Override
            public void onSuccess(@Nullable List<Channel> result) {
                if (result != null) {
                    AppConfig.saveChannels(0, result);
                    EventBus.getDefault().post(new Spacer());
                }
            }

            @Override
            public void onError(@Nullable Throwable throwable, boolean shouldRetry) {

            }
        };
        ApiClient.enqueue(ApiClient.getApiService().getChannels(0), realCallback0);


        ResultCallback<List<Channel>> realCallback1 = new ResultCallback<List<Channel>>() {

            @Override
            public void onResponse(ApiResponse<List<Channel>> response) {
                ResponseHandler.handleResponse(this, response);
            }

            @Override
            public void onSuccess(@Nullable List<Channel> result) {
                if (result != null) {
                    AppConfig.saveChannels(1, result);
                    EventBus.getDefault().post(new Spacer());
                }
            }

            @Override
            public void onError(@Nullable Throwable throwable, boolean shouldRetry) {

            }
        };
        ApiClient.enqueue(ApiClient.getApiService().getChannels(1), realCallback1);

    }
}

/*
 * Holds the process-wide module state: the host's CommonConfig, the application Context, and an
 * SDK-ready flag. The host must call init() first, because PreferenceStore and IpLocationHelper
 * get their Context through getContext(), which returns null until then. init() also starts an
 * IP-location request whose result is cached for the city check.
 */
package com.milavia.app.common;

import android.content.Context;

import androidx.annotation.Nullable;

import com.milavia.app.common.callback.ValueCallback;
import com.milavia.app.common.model.IpInfo;
import com.milavia.app.common.net.ApiClient;
import com.milavia.app.common.net.ResultCallback;

public class CommonManager {

    private CommonConfig config;
    private Context context;
    private boolean sdkReady;

    /**
     * Created eagerly when the class loads, so getInstance() never returns null.
     */
    private static CommonManager instance = new CommonManager();

    private CommonManager() {

    }

    public static CommonManager getInstance() {
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public CommonConfig getConfig() {
        return config;
    }

    public void init(Context context, CommonConfig config) {
        // Keeps the application context rather than the caller's, so no Activity is held by this
        // singleton.
        this.context = context.getApplicationContext();
        this.config = config;

        loadIpLocation(null);
    }

    /**
     * The callback is only invoked with TRUE, after a non-null result has been cached; errors and
     * null results invoke nothing.
     */
    public void loadIpLocation(@Nullable ValueCallback<Boolean> callback) {
        ApiClient.enqueue(ApiClient.getApiService().getIpLocation(), new ResultCallback<IpInfo>() {
            @Override
            public void onSuccess(@Nullable IpInfo result) {
                if (result != null) {
                    IpLocationHelper.cacheIpLocation(result);
                    if (callback != null) {
                        callback.call(Boolean.TRUE);
                    }
                }
            }

            @Override
            public void onError(@Nullable Throwable t, boolean failed) {

            }
        });
    }

    public boolean isSdkReady() {
        return sdkReady;
    }

    public void setSdkReady(boolean sdkReady) {
        this.sdkReady = sdkReady;
    }
}

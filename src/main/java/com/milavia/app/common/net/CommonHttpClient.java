/*
 * Holds one lazily built OkHttpClient shared by every caller, with a 15-second limit on
 * connecting, reading and writing.
 */
package com.milavia.app.common.net;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class CommonHttpClient {
    private static OkHttpClient client;

    /**
     * Synchronized so concurrent first calls cannot build two clients.
     */
    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15L, TimeUnit.SECONDS)
                    .readTimeout(15L, TimeUnit.SECONDS)
                    .writeTimeout(15L, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }
}

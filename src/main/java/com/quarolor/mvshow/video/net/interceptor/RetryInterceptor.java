package com.quarolor.mvshow.video.net.interceptor;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Repeats a request that failed with an IOException, at most MAX_RETRY more times; the last error
 * is thrown.
 */
public class RetryInterceptor implements Interceptor {
    private static final int MAX_RETRY = 2;

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        int retry = 0;
        while (true) {
            try {
                return chain.proceed(request);
            } catch (IOException e) {
                if (retry >= MAX_RETRY || chain.call().isCanceled()) {
                    throw e;
                }
                retry++;
            }
        }
    }
}

/*
 * Lazily builds one shared OkHttpClient, one Retrofit instance and one VideoApi proxy, and adapts
 * Retrofit calls that return an ApiResponse envelope to the app's ResultCallback. getApiService
 * creates Retrofit on first use through createService, which pulls in getHttpClient, so callers
 * only need getApiService and enqueue. enqueue turns HTTP errors, missing bodies and envelopes
 * without a success code into onError, and turns successful envelopes into onSuccess followed by
 * onResponse.
 */
package com.quarolor.mvshow.video.net;

import com.quarolor.mvshow.video.net.interceptor.CommonParamsInterceptor;
import com.quarolor.mvshow.video.net.interceptor.RetryInterceptor;

import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.TlsVersion;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    private static Retrofit retrofit;
    private static VideoApi apiService;
    private static OkHttpClient httpClient;

    private static <T> T createService(Class<T> service) {
        if (retrofit == null) {
            Retrofit.Builder builder = new Retrofit.Builder();
            // The base URL comes from the app.baseUrl system property and falls back to the
            // built-in host; Retrofit requires it to end with a slash.
            builder.baseUrl(System.getProperty("app.baseUrl", "https://api-host.example/"));
            builder.addConverterFactory(GsonConverterFactory.create());
            builder.client(getHttpClient());
            retrofit = builder.build();
        }
        return retrofit.create(service);
    }

    public static OkHttpClient getHttpClient() {
        if (httpClient == null) {
            ConnectionSpec spec = new ConnectionSpec.Builder(ConnectionSpec.COMPATIBLE_TLS)
                    .tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0)
                    .allEnabledCipherSuites()
                    .build();
            ConnectionSpec c = new ConnectionSpec.Builder(ConnectionSpec.CLEARTEXT).build();
            // Connect, read and write are each capped at 30 seconds. Interceptors run in the order
            // they are added, so common parameters are attached before the retry interceptor sees
            // the request.
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(30L, TimeUnit.SECONDS)
                    .readTimeout(30L, TimeUnit.SECONDS)
                    .writeTimeout(30L, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .connectionSpecs(Arrays.asList(spec, c))
                    .addInterceptor(new CommonParamsInterceptor())
                    .addInterceptor(new RetryInterceptor())
                    .build();
        }
        return httpClient;
    }

    public static VideoApi getApiService() {
        if (apiService == null) {
            apiService = createService(VideoApi.class);
        }
        return apiService;
    }

    /**
     * On Android, Retrofit delivers these callbacks on the main thread. A null callback still
     * sends the request but ignores the result.
     */
    public static <T> void enqueue(Call<ApiResponse<T>> call, final ResultCallback<T> callback) {
        call.enqueue(new Callback<ApiResponse<T>>() {
            @Override
            public void onFailure(Call<ApiResponse<T>> call, Throwable t) {
                if (callback != null) {
                    // isRetryableError returns false for every throwable, so callers always get
                    // shouldRetry false.
                    boolean retry = isRetryableError(t);
                    callback.onError(t, retry);
                }
            }

            @Override
            public void onResponse(Call<ApiResponse<T>> call, Response<ApiResponse<T>> response) {
                if (callback == null) {
                    return;
                }
                if (response.isSuccessful() && response.body() != null) {
                    ApiResponse<T> body = response.body();
                    if (body.isSuccess()) {
                        // onSuccess gets the unwrapped result, which may be null, and onResponse
                        // gets the whole envelope, in that order; neither runs on failure.
                        callback.onSuccess(body.getResult());
                        callback.onResponse(response.body());
                        return;
                    }
                    // A failed envelope goes through the same onFailure path. It is wrapped in an
                    // MException with the status code and message when the server sent a status
                    // block, or in a generic IOException otherwise.
                    if (body.message != null) {
                        onFailure(call, new MException(String.valueOf(body.message.code), body.message.messageInfo));
                    } else {
                        onFailure(call, new IOException("response_fail"));
                    }
                } else {
                    onFailure(call, new IOException("response_fail"));
                }
            }
        });
    }

    public static boolean isRetryableError(Throwable t) {
        return false;
    }
}

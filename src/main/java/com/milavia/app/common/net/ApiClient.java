/*
 * Builds one ApiService on first use, with Gson parsing and the shared OkHttp client, and runs
 * calls asynchronously. Retrofit's two callbacks are mapped onto a single ResultCallback.
 */
package com.milavia.app.common.net;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    private static ApiService apiService;

    /**
     * Synchronized so that two first calls cannot build two services.
     */
    public static synchronized ApiService getApiService() {
        if (apiService == null) {
            // The base URL comes from the app.baseUrl system property, with a fixed default when
            // the property is unset; Retrofit requires it to end with a slash.
            apiService = new Retrofit.Builder()
                    .baseUrl(System.getProperty("app.baseUrl", "https://ip-host.example/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(CommonHttpClient.getClient())
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }

    /**
     * onSuccess gets the body of a 2xx response; any other status or a failed call goes to onError.
     */
    public static <T> void enqueue(Call<T> call, final ResultCallback<T> callback) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // With a null callback the response is dropped.
                if (callback == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    // The body can be null even on success, for example a 204 reply.
                    callback.onSuccess(response.body());
                } else {
                    // The status code goes into the message, for example "response_fail 404";
                    // shouldRetry is false on both paths.
                    callback.onError(new IOException("response_fail " + response.code()), false);
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                if (callback != null) {
                    // Network failures and body conversion errors arrive here with their original
                    // Throwable.
                    callback.onError(t, false);
                }
            }
        });
    }
}

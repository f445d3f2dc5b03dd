package com.quarolor.mvshow.video.net;

import androidx.annotation.Nullable;

/**
 * Callback contract for ApiClient.enqueue: onSuccess then onResponse on success, onError
 * otherwise.
 */
public interface ResultCallback<T> {
    void onResponse(ApiResponse<T> response);

    void onSuccess(@Nullable T result);

    void onError(@Nullable Throwable throwable, boolean shouldRetry);
}

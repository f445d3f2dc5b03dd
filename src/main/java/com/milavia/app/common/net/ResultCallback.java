/*
 * Async call outcome: a possibly null body, or an error with a retry flag.
 */
package com.milavia.app.common.net;

import androidx.annotation.Nullable;

public interface ResultCallback<T> {
    void onSuccess(@Nullable T result);

    void onError(@Nullable Throwable throwable, boolean shouldRetry);
}

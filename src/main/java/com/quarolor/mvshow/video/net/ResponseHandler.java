package com.quarolor.mvshow.video.net;

/**
 * Static hook that ConfigManager's callbacks call with each envelope; its body does nothing.
 */
public final class ResponseHandler {
    public static void handleResponse(ResultCallback callback, ApiResponse response) {
    }
}

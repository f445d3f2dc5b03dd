package com.quarolor.mvshow.video.net;

/**
 * Checked exception that ApiClient raises when a server envelope reports a failure status.
 */
public class MException extends Exception {
    public MException(String errorCode, String errorMsg) {
    }
}

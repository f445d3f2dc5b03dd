/*
 * Gson model for the server's envelope: a typed result plus a status block. A response counts as a
 * success only when the status is present and its code is 200.
 */
package com.quarolor.mvshow.video.net;

import com.google.gson.annotations.SerializedName;

public class ApiResponse<T> {
    @SerializedName("result")
    public T result;

    @SerializedName("message")
    public Status message;

    public T getResult() {
        return result;
    }

    public boolean isSuccess() {
        return message != null && message.isSuccessCode();
    }

    public class Status {
        @SerializedName("code")
        public int code;

        @SerializedName("messageInfo")
        public String messageInfo;

        @SerializedName("serverTime")
        public long serverTime;

        public boolean isSuccessCode() {
            return code == 200;
        }
    }
}

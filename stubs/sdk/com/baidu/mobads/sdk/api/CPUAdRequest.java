// Stand-in for the Baidu Mobads content SDK's request parameters.
package com.baidu.mobads.sdk.api;

public class CPUAdRequest {
    public final String customUserId;
    public final int downloadAppConfirmPolicy;

    CPUAdRequest(Builder builder) {
        customUserId = builder.customUserId;
        downloadAppConfirmPolicy = builder.downloadAppConfirmPolicy;
    }

    public static class Builder {
        private String customUserId;
        private int downloadAppConfirmPolicy;

        public Builder setCustomUserId(String customUserId) {
            this.customUserId = customUserId;
            return this;
        }

        public Builder setDownloadAppConfirmPolicy(int policy) {
            this.downloadAppConfirmPolicy = policy;
            return this;
        }

        public CPUAdRequest build() {
            return new CPUAdRequest(this);
        }
    }
}

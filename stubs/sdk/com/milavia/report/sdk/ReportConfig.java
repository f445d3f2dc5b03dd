// Stand-in for FunReportSdk's init config and its builder.
package com.milavia.report.sdk;

import android.app.Application;

public class ReportConfig {
    public final Application application;
    public final String token;
    public final int type;
    public final boolean autoReport;
    public final boolean alreadyInitialized;
    public final ReportCallback callback;
    public final boolean debug;

    ReportConfig(Builder builder) {
        application = builder.application;
        token = builder.token;
        type = builder.type;
        autoReport = builder.autoReport;
        alreadyInitialized = builder.alreadyInitialized;
        callback = builder.callback;
        debug = builder.debug;
    }

    public static class Builder {
        private final Application application;
        private String token;
        private int type;
        private boolean autoReport;
        private boolean alreadyInitialized;
        private ReportCallback callback;
        private boolean debug;

        public Builder(Application application) {
            this.application = application;
        }

        public Builder setToken(String token) {
            this.token = token;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setAutoReport(boolean autoReport) {
            this.autoReport = autoReport;
            return this;
        }

        public Builder setAlreadyInitialized(boolean alreadyInitialized) {
            this.alreadyInitialized = alreadyInitialized;
            return this;
        }

        public Builder setCallback(ReportCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public ReportConfig build() {
            return new ReportConfig(this);
        }
    }
}

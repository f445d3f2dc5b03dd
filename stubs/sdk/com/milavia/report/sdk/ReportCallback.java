// Stand-in for FunReportSdk's init callback.
package com.milavia.report.sdk;

public interface ReportCallback {
    void onReady();

    void onExtra(String extraJson);
}

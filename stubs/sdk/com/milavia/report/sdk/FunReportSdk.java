// Stand-in for FunReportSdk analytics: it is never ready or enabled and reports nothing. Its VIP
// answer e() is always false.
package com.milavia.report.sdk;

import android.app.Application;

public class FunReportSdk {
    public enum PaymentCurrency {
        CNY, USD
    }

    private static final FunReportSdk INSTANCE = new FunReportSdk();

    public static FunReportSdk getInstance() {
        return INSTANCE;
    }

    public static FunReportSdk b() {
        return INSTANCE;
    }

    /** Nothing is reported, so onReady is never called. */
    public void init(Application application, ReportConfig config) {
    }

    public boolean isEnabled() {
        return false;
    }

    public boolean isReady() {
        return false;
    }

    /** Whether the user is a VIP. */
    public boolean e() {
        return false;
    }

    public void onEvent(String event) {
    }

    public void f(String event) {
    }

    /** Reports a purchase. */
    public void g(String event, double amount, PaymentCurrency currency, Object extra) {
    }

    /** Told that the user has consented. */
    public void h() {
    }

    /** Starts reporting after consent. */
    public void a() {
    }
}

// Stand-in for the anti-fraud SDK: it does no checks.
package com.verify.antifraud;

import android.content.Context;

public class AntiFraudManager {
    private static final AntiFraudManager INSTANCE = new AntiFraudManager();

    public static AntiFraudManager getInstance() {
        return INSTANCE;
    }

    public static AntiFraudManager get() {
        return INSTANCE;
    }

    public void init(Context context, String androidId, String token) {
    }
}

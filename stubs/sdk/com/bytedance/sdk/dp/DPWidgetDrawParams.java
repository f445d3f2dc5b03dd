// Stand-in for the Pangle content (DP) SDK's draw-video widget parameters.
package com.bytedance.sdk.dp;

import android.view.View;

public class DPWidgetDrawParams {
    public String adCodeId;
    public String nativeAdCodeId;
    public boolean hideClose;
    public View.OnClickListener closeListener;

    public static DPWidgetDrawParams obtain() {
        return new DPWidgetDrawParams();
    }

    public DPWidgetDrawParams adCodeId(String id) {
        adCodeId = id;
        return this;
    }

    public DPWidgetDrawParams nativeAdCodeId(String id) {
        nativeAdCodeId = id;
        return this;
    }

    public DPWidgetDrawParams hideClose(boolean hide, View.OnClickListener listener) {
        hideClose = hide;
        closeListener = listener;
        return this;
    }
}

// Stand-in for the Pangle content (DP) SDK's news widget parameters.
package com.bytedance.sdk.dp;

public class DPWidgetNewsParams {
    public String newsListCodeId;
    public String newsFirstCodeId;
    public String newsSecondCodeId;
    public String videoFirstCodeId;
    public String videoSecondCodeId;
    public String relatedCodeId;
    public String newsDrawCodeId;
    public String channelCategory;
    public boolean allowDetailShowLock;
    public int offscreenPageLimit;

    public static DPWidgetNewsParams obtain() {
        return new DPWidgetNewsParams();
    }

    public DPWidgetNewsParams adNewsListCodeId(String id) {
        newsListCodeId = id;
        return this;
    }

    public DPWidgetNewsParams adNewsFirstCodeId(String id) {
        newsFirstCodeId = id;
        return this;
    }

    public DPWidgetNewsParams adNewsSecondCodeId(String id) {
        newsSecondCodeId = id;
        return this;
    }

    public DPWidgetNewsParams adVideoFirstCodeId(String id) {
        videoFirstCodeId = id;
        return this;
    }

    public DPWidgetNewsParams adVideoSecondCodeId(String id) {
        videoSecondCodeId = id;
        return this;
    }

    public DPWidgetNewsParams adRelatedCodeId(String id) {
        relatedCodeId = id;
        return this;
    }

    public DPWidgetNewsParams adNewsDrawCodeId(String id) {
        newsDrawCodeId = id;
        return this;
    }

    public DPWidgetNewsParams channelCategory(String category) {
        channelCategory = category;
        return this;
    }

    public DPWidgetNewsParams allowDetailShowLock(boolean allow) {
        allowDetailShowLock = allow;
        return this;
    }

    public DPWidgetNewsParams offscreenPageLimit(int limit) {
        offscreenPageLimit = limit;
        return this;
    }
}

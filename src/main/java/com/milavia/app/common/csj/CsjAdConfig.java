package com.milavia.app.common.csj;

/**
 * Ad code ids handed to the CSJ (Pangle DP) widgets.
 */
public class CsjAdConfig {

    public String drawAdCodeId;
    public String drawNativeAdCodeId;
    public String newsListCodeId;
    public String newsFirstCodeId;
    public String newsSecondCodeId;
    public String videoFirstCodeId;
    public String videoSecondCodeId;
    public String relatedCodeId;
    public String newsDrawCodeId;
}

/*
 * Gson model for the province and city returned by the IP location call.
 */
package com.milavia.app.common.model;

import com.google.gson.annotations.SerializedName;

/**
 * IP 归属地
 */
public class IpInfo {
    @SerializedName("province")
    public String province;
    @SerializedName("city")
    public String city;
}

/*
 * Retrofit endpoint definitions; each path is resolved against ApiClient's base URL.
 */
package com.milavia.app.common.net;

import com.milavia.app.common.model.IpInfo;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ApiService {

    /**
     * 当前 IP 的省份和城市
     */
    @GET("api/v1/ip")
    Call<IpInfo> getIpLocation();
}

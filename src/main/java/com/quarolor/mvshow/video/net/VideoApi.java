/*
 * Declares the Retrofit endpoints of the video server: channel, video, search, hot-word and
 * gravity-wallpaper lists, plus the app login, user, pay-item, order, pay-request and VIP-recovery
 * calls. Each method returns a Retrofit Call, which sends nothing until it is executed or
 * enqueued. Each answer is parsed into ApiResponse with the payload type named in the signature.
 * Paths are relative, so they resolve against the base URL of the Retrofit instance that builds
 * this interface.
 */
package com.quarolor.mvshow.video.net;

import com.quarolor.mvshow.video.entity.Channel;
import com.quarolor.mvshow.video.entity.HotWords;
import com.quarolor.mvshow.video.entity.Video;
import com.quarolor.mvshow.video.gravity.GravityWallpaper;
import com.quarolor.mvshow.video.pay.model.AccessTokenBody;
import com.quarolor.mvshow.video.pay.model.PayItem;
import com.quarolor.mvshow.video.pay.model.PayOrder;
import com.quarolor.mvshow.video.pay.model.User;
import com.quarolor.mvshow.video.pay.model.WxPayInfo;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface VideoApi {

    /**
     * 频道列表，type 0 视频，1 图片
     */
    @GET("api/v1/channels")
    Call<ApiResponse<List<Channel>>> getChannels(@Query("type") int type);

    /**
     * Both arguments go out as query parameters, for example channelId=7&page=2. No first page
     * number is fixed here, so callers must follow the server's numbering.
     */
    @GET("api/v1/videos")
    Call<ApiResponse<List<Video>>> getChannelVideos(@Query("channelId") long channelId, @Query("page") int page);

    /**
     * Keywords are URL-encoded by Retrofit as a query value, so spaces and non-ASCII text can be
     * passed as they are.
     */
    @GET("api/v1/search")
    Call<ApiResponse<List<Video>>> searchVideos(@Query("keywords") String keywords, @Query("type") int type, @Query("page") int page);

    @GET("api/v1/hotwords")
    Call<ApiResponse<List<HotWords>>> getHotWords();

    @GET("api/v1/gravity")
    Call<ApiResponse<List<GravityWallpaper>>> getGravityWallpapers(@Query("page") int page);

    /**
     * Sends no parameters or body of its own. The token comes back as the ApiResponse payload.
     */
    @POST("api/v1/app/login")
    Call<ApiResponse<AccessTokenBody>> login();

    @GET("api/v1/app/user")
    Call<ApiResponse<User>> queryAppUser();

    @GET("api/v1/app/payItems")
    Call<ApiResponse<List<PayItem>>> queryPayItems();

    /**
     * body: {"vipType":int,"payChannel":int}
     */
    @POST("api/v1/app/order")
    Call<ApiResponse<PayOrder>> createPayOrder(@Body RequestBody body);

    /**
     * payType 1 为订阅
     */
    @GET("api/v1/app/payReq")
    Call<ApiResponse<WxPayInfo>> queryPayReq(@Query("orderId") String orderId, @Query("payChannel") int payChannel, @Query("payType") int payType);

    /**
     * 找回VIP账号，body: {"name":..,"pwd":..}
     */
    @POST("api/v1/app/findVip")
    Call<ApiResponse<Object>> queryVip(@Body RequestBody body);
}

package com.tools.pay

import com.google.gson.reflect.TypeToken
import com.tools.pay.entity.PayOrder
import com.tools.pay.entity.StatusInfo
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * 支付服务端配置：地址、HTTP 客户端和下单、注册查询
 */
object ApiConfig {

    /**
     * Read on every use, without the trailing slash, since callers append paths that start with
     * "/". The system property app.baseUrl replaces the default.
     */
    val baseUrl: String
        get() = System.getProperty("app.baseUrl", "https://api-host.example/").trimEnd('/')

    val httpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(PayInterceptor())
            .addInterceptor(RegisterHeaderInterceptor())
            .build()
    }

    /**
     * 创建订单。A failed request, a non-2xx status or a missing data field all give null.
     */
    suspend fun createOrder(skuId: String): PayOrder? = withContext(Dispatchers.IO) {
        val request = Request.Builder()
            .url("$baseUrl/api/v1/sku/payment/order")
            .post(RequestBodyFactory.toRequestBody(mapOf("skuId" to skuId)))
            .build()
        try {
            httpClient.newCall(request).execute().use { response ->
                val bodyString = if (response.isSuccessful) response.body?.string().orEmpty() else ""
                val type = object : TypeToken<ApiResponse<PayOrder>>() {}.type
                GsonProvider.gson().fromJson<ApiResponse<PayOrder>?>(bodyString, type)?.data
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Runs synchronously, from RegisterHeaderInterceptor. The Register header keeps that
     * interceptor from asking again for this request. Any failure reads as not registered.
     */
    fun isRegistered(): Boolean {
        val request = Request.Builder()
            .url("$baseUrl/api/v1/user/register/status")
            .header("Register", "1")
            .get()
            .build()
        return try {
            httpClient.newCall(request).execute().use { response ->
                val bodyString = if (response.isSuccessful) response.body?.string().orEmpty() else ""
                val type = object : TypeToken<ApiResponse<StatusInfo>>() {}.type
                GsonProvider.gson().fromJson<ApiResponse<StatusInfo>?>(bodyString, type)?.data?.status == 1
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}

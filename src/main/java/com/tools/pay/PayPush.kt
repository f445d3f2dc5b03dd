/*
 * Starts Umeng push for the pay module and holds an OkHttp client that is created lazily.
 * umengAvailable checks once, when the object first loads, whether the Umeng classes are present,
 * and init returns early if they are not. Otherwise init starts initPush in a coroutine, which
 * configures Umeng, calls register and installs click and message handlers that carry the caller's
 * callback.
 */
package com.tools.pay

import android.content.Context
import android.util.Log

import com.google.gson.reflect.TypeToken
import com.tools.pay.entity.PushMessage
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.PushAgent
import com.umeng.message.UmengMessageHandler
import com.umeng.message.UmengNotificationClickHandler

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.launch

import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.TlsVersion

object PayPush {

    /**
     * HttpClientFactory is a Function0, so it serves as the lazy initializer, and the client is
     * built only on first access.
     */
    private val httpClient by lazy(HttpClientFactory)

    /**
     * Class.forName throws ClassNotFoundException when a class is absent, and the catch turns that
     * into false instead of a crash.
     */
    private val umengAvailable = try {
        Class.forName("com.umeng.commonsdk.UMConfigure")
        Class.forName("com.umeng.message.PushAgent")
        true
    } catch (e: Exception) {
        Log.e("PaySdk", "not contains umeng components")
        false
    }

    object HttpClientFactory: Function0<OkHttpClient> {
        override fun invoke(): OkHttpClient {
            val spec =
                    ConnectionSpec.Builder(ConnectionSpec.COMPATIBLE_TLS)
                            .tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0)
                            .allEnabledCipherSuites()
                            .build()
            // Listing the cleartext spec next to the TLS one lets the client make plain http
            // requests as well.
            val cspecs =  ConnectionSpec.Builder(ConnectionSpec.CLEARTEXT).build()

            return OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .connectionSpecs(listOf(spec, cspecs))
                    .addInterceptor(PayInterceptor())
                    .build()
        }

    }

    /**
     * Does nothing when the Umeng classes are absent; otherwise registers in the background.
     */
    fun init(config: PushConfig) {
        if (!umengAvailable) return
        // launch returns at once, so init finishes before Umeng is configured.
        PayState.scope.launch {
            initPush(PaySdk.context, config.appKey, config.channel, config.pushSecret, config.callback)
        }
    }

    private suspend fun initPush(context: Context, appKey: String, channel: String, pushSecret: String, callback: PushCallback){
        UMConfigure.init(context, appKey, channel, UMConfigure.DEVICE_TYPE_PHONE, pushSecret)
        PushAgent.getInstance(context).register(RegisterCallback())
        PushAgent.getInstance(context).setNotificationClickHandler(ClickHandler(callback))
        PushAgent.getInstance(context).setMessageHandler(MessageHandler(callback))
    }

    class ClickHandler(private val callback:
                       PushCallback): UmengNotificationClickHandler() {}
    class MessageHandler(private val callback:
                         PushCallback): UmengMessageHandler() {}


    /**
     * Subclassing TypeToken keeps the generic type at runtime, so Gson can see List<PushMessage>
     * despite type erasure.
     */
    class PushMessageToken: TypeToken<PushMessage>()
    class PushMessageListToken: TypeToken<List<PushMessage>>()
    class ObjectTypeToken: TypeToken<Any>()
}

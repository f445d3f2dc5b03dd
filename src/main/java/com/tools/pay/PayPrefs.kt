/*
 * Exposes flags stored in the private "pay_sdk" SharedPreferences file as delegated properties.
 * Each read goes straight to prefs, and each write calls apply on one shared editor.
 */
package com.tools.pay

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * 支付SDK偏好设置管理类
 */
internal object PayPrefs {
    private val prefsLazy = lazy {
        PaySdk.context.getSharedPreferences("pay_sdk", android.content.Context.MODE_PRIVATE)
    }

    internal val prefs: SharedPreferences by prefsLazy
    /**
     * Building the editor at object initialization forces prefsLazy, so PaySdk.context must be
     * ready before PayPrefs is first touched.
     */
    private val editor: SharedPreferences.Editor = prefs.edit()

    var hasRegister by createPref("k_hasregis")

    /** 更新支付渠道 */
    fun savePayChannelConfig(payChannelConfig: com.tools.pay.entity.PayChannelConfig) {
        // Stores the whole config as Gson JSON under one key, replacing any previous value.
        editor.putString("k_paymentcof", GsonProvider.gson().toJson(payChannelConfig)).apply()
    }

    var isVip by createPref("k_isvpi")
    private var isExchangeVip by createPref("k_isexchvp")
    private var pushDeviceToken by prefDelegate("k_pualdtk", { prefs.getString(it, null) }, { k, v -> editor.putString(k, v).apply() })

    private var notificationSwitch by prefDelegate("k_notienble", { k -> prefs.getBoolean(k, true) }, { k, v -> editor.putBoolean(k,v).apply() })

    /**
     * Flags made here read false until written; notificationSwitch has its own delegate so it
     * reads true by default.
     */
    private fun createPref(key: String? = null) = prefDelegate(
        key = key,
        decode = { k -> prefs.getBoolean(k, false) },
        encode = { k, v -> editor.putBoolean(k, v).apply() },
    )

    private fun <V> prefDelegate(
        key: String? = null,
        decode: (String) -> V,
        encode: (String, V) -> Unit,
    ): ReadWriteProperty<Any, V> {
        return object : ReadWriteProperty<Any, V> {
            override fun getValue(thisRef: Any, property: KProperty<*>): V {
                // A null key falls back to the property name.
                return decode(key ?: property.name)
            }

            override fun setValue(thisRef: Any, property: KProperty<*>, value: V) {
                encode(key ?: property.name, value)
            }
        }
    }
}

/*
 * Builds KeyValueProperty delegates on AppSettings, each pairing an optional key with a read
 * lambda and a write lambda over the shared MMKV store. Each read lambda captures default and
 * falls back to false, 0, 0L or an empty string when it is null; each write returns MMKV's encode
 * result.
 */
package com.quarolor.mvshow.video.utils

/**
 * Property delegates for [AppSettings] backed by MMKV.
 */
fun AppSettings.boolProperty(
        key: String? = null,
        default: Boolean? = null
) = KeyValueProperty<Boolean>(
        key,
        { k: String -> mmkv.decodeBool(k, default ?: false) },
        { k: String, value: Boolean -> mmkv.encode(k, value) }
)

fun AppSettings.intProperty(
        key: String? = null,
        default: Int? = null
) = KeyValueProperty<Int>(
        key,
        { k: String -> mmkv.decodeInt(k, default ?: 0) },
        { k: String, value: Int -> mmkv.encode(k, value) }
)

fun AppSettings.longProperty(
        key: String? = null,
        default: Long? = null
) = KeyValueProperty<Long>(
        key,
        { k: String -> mmkv.decodeLong(k, default ?: 0L) },
        { k: String, value: Long -> mmkv.encode(k, value) }
)


fun AppSettings.stringProperty(
        key: String? = null,
        default: String? = null
) = KeyValueProperty<String>(
        key,
        { k: String -> mmkv.decodeString(k, default ?: "") },
        { k: String, value: String -> mmkv.encode(k, value) }
)

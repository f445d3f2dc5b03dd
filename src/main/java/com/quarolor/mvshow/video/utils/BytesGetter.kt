/*
 * Reads a byte array by key from the AppSettings store, falling back to the given default or an
 * empty array.
 */
package com.quarolor.mvshow.video.utils

/**
 * Get byte array value from wallpaperStorage.
 */
class BytesGetter(
        private val storage: AppSettings,
        private val defaultValue: ByteArray?
) : Function1<String, ByteArray> {
    override fun invoke(key: String): ByteArray {
        return storage.mmkv.decodeBytes(key, defaultValue ?: byteArrayOf())
    }
}

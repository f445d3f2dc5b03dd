package com.quarolor.mvshow.video.utils

/**
 * Put a byte array into wallpaperStorage.
 */
class BytesSetter(
        private val storage: AppSettings
) : Function2<String, ByteArray, Boolean> {
    /**
     * Returns MMKV's encode result, which reports whether the write succeeded.
     */
    override fun invoke(key: String, value: ByteArray): Boolean {
        return storage.mmkv.encode(key, value)
    }
}

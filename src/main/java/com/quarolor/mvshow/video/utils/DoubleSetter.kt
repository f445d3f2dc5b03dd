package com.quarolor.mvshow.video.utils

/**
 * Put a double value into wallpaperStorage.
 */
class DoubleSetter(private val storage: AppSettings) : Function2<String, Double, Boolean> {
    /**
     * Returns whether MMKV accepted the write for this key.
     */
    override fun invoke(key: String, value: Double): Boolean {
        return storage.mmkv.encode(key, value)
    }

}

package com.quarolor.mvshow.video.utils

/**
 * Put a float value into wallpaperStorage.
 */
class FloatSetter(
        private val storage: AppSettings
) : Function2<String, Float, Boolean> {

    /**
     * Returns whether MMKV accepted the write for this key.
     */
    override fun invoke(key: String, value: Float): Boolean {
        return storage.mmkv.encode(key, value)
    }
}

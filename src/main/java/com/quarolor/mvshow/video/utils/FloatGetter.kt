/*
 * Reads a float by key from the AppSettings store, defaulting to the given value or 0f.
 */
package com.quarolor.mvshow.video.utils

/**
 * Get float value from wallpaperStorage.
 */
class FloatGetter(
        private val storage: AppSettings,
        private val defaultValue: Float?
) : Function1<String, Float> {
    override fun invoke(key: String): Float {
        return storage.mmkv.decodeFloat(key, defaultValue ?: 0f)
    }
}

/*
 * Reads a double by key from the AppSettings store, returning the given default, or 0.0 when none.
 */
package com.quarolor.mvshow.video.utils

/**
 * Get double value from wallpaperStorage.
 */
class DoubleGetter(
        private val storage: AppSettings,
        private val defaultValue: Double?
) : Function1<String, Double> {
    override fun invoke(key: String): Double {
        return storage.mmkv.decodeDouble(key, defaultValue ?: 0.0)
    }
}

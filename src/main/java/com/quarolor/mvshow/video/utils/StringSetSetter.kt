package com.quarolor.mvshow.video.utils

/**
 * Put a string set value into wallpaperStorage.
 */
class StringSetSetter(
        private val storage: AppSettings
) : Function2<String, Set<String>, Boolean> {

    /**
     * Returns whether MMKV accepted the set for this key.
     */
    override fun invoke(key: String, value: Set<String>): Boolean {
        return storage.mmkv.encode(key, value)
    }
}

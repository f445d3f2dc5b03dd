/*
 * Reads a string set by key from the AppSettings store, defaulting to the given set or a new empty
 * LinkedHashSet.
 */
package com.quarolor.mvshow.video.utils

/**
 * Get string set value from wallpaperStorage.
 */
class StringSetGetter(
        private val storage: AppSettings,
        private val defaultValue: Set<String>?
) : Function1<String, Set<String>> {

    override fun invoke(key: String): Set<String> {
        return storage.mmkv.decodeStringSet(key, defaultValue ?: LinkedHashSet())
    }
}

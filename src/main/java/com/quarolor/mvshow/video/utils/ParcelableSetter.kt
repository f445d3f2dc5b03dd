/*
 * Writes a Parcelable under a key to the AppSettings store and returns MMKV's Boolean encode
 * result.
 */
package com.quarolor.mvshow.video.utils

import android.os.Parcelable

/**
 * Put a parcelable value into wallpaperStorage.
 */
class ParcelableSetter(
        private val storage: AppSettings
) : Function2<String, Parcelable, Boolean> {

    override fun invoke(key: String, value: Parcelable): Boolean {
        return storage.mmkv.encode(key, value)
    }
}

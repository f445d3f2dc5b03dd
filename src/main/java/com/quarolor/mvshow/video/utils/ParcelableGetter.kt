/*
 * Reads a Parcelable by key, decoding it as the base Parcelable class; the result may be null.
 */
package com.quarolor.mvshow.video.utils

import android.os.Parcelable

/**
 * Get a parcelable value from wallpaperStorage.
 */
class ParcelableGetter(
        private val storage: AppSettings
) : Function1<String, Parcelable?> {

    override fun invoke(key: String): Parcelable? {
        return storage.mmkv.decodeParcelable(key, Parcelable::class.java)
    }
}

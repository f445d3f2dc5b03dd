package com.quarolor.mvshow.video.utils

import android.content.Intent
import android.net.Uri

/**
 * The images a picker returned: every clip item of a multiple pick, else the single data uri;
 * null when the intent carries neither.
 */
val Intent.imageUris: List<Uri>?
    get() = clipData?.let { clip -> (0 until clip.itemCount).map { clip.getItemAt(it).uri } }
        ?: data?.let { listOf(it) }

/*
 * Defines an activity result contract that opens an image picker, optionally with multiple
 * selection, and returns the chosen image URIs.
 */
package com.quarolor.mvshow.video.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

class PickImagesContractFirst : ActivityResultContract<Boolean, List<Uri>>() {
    /**
     * input sets EXTRA_ALLOW_MULTIPLE, and the MIME type limits the picker to images.
     */
    override fun createIntent(context: Context, input: Boolean): Intent =
        Intent(Intent.ACTION_PICK)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, input)
            .setType("" + "image/*")

    /**
     * A non-OK result code or a missing intent yields an empty list rather than null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): List<Uri> =
        if (resultCode == Activity.RESULT_OK && intent != null) {
            intent.imageUris ?: emptyList()
        } else {
            emptyList()
        }
}

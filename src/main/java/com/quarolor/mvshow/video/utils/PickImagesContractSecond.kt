/*
 * Defines a second contract that builds the same image-picking intent and parses its result into a
 * list of URIs.
 */
package com.quarolor.mvshow.video.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

class PickImagesContractSecond : ActivityResultContract<Boolean, List<Uri>>() {
    /**
     * Passing true allows several images to be picked, and false allows one.
     */
    override fun createIntent(context: Context, input: Boolean): Intent =
        Intent(Intent.ACTION_PICK)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, input)
            .setType("" + "image/*")

    /**
     * The result is empty unless the code is RESULT_OK, an intent came back and imageUris is
     * non-null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): List<Uri> =
        if (resultCode == Activity.RESULT_OK && intent != null) {
            intent.imageUris ?: emptyList()
        } else {
            emptyList()
        }
}

/*
 * Shares a file with another app by turning it into a FileProvider content URI and starting an
 * ACTION_SEND activity on the main dispatcher.
 */
package com.quarolor.mvshow.video.utils

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

suspend fun sendFile(context: Context, file: File, mimeType: String) {
    withContext(Dispatchers.Main) {
        // The authority must match a FileProvider declared for this package, or getUriForFile
        // throws.
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.scanner.FILE_PROVIDER", file)
        val intent = Intent(Intent.ACTION_SEND)
        intent.setDataAndType(uri, mimeType)
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        // Assigning flags replaces any earlier ones, so NEW_TASK must be added after it; the grant
        // lets the receiver read the URI.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        // This lets startActivity work when context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}

/*
 * Picks a file name from the Uri, preferring the provider's display name. It then streams the
 * content into that name under cacheDir, replacing any file already there.
 */
package com.fenbetia.services.data.utlits

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

/**
 * Copies the content behind a Uri into a file in the app's cache, keeping its display name (and
 * so its extension).
 */
object FileUtil {

    fun from(context: Context, uri: Uri): File? {
        var name = uri.lastPathSegment?.substringAfterLast('/') ?: "file"
        context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            if (index >= 0 && cursor.moveToFirst()) cursor.getString(index)?.let { name = it }
        }
        val input = context.contentResolver.openInputStream(uri) ?: return null
        // Only the part after the last '/' is kept, and "", "." and ".." fall back to "file", so
        // "../a.png" becomes cacheDir/a.png.
        val file = File(context.cacheDir, name.substringAfterLast('/').takeUnless { it.isEmpty() || it == "." || it == ".." } ?: "file")
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file
    }
}

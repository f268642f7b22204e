/*
 * Finds a picked document's display name and copies its bytes into a cache subfolder, either auth
 * or rsa. copy empties that subfolder before writing, so each subfolder holds at most the latest
 * copy.
 */
package kz.fenvomex.mgov.core.utils.media_store_utils

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

private const val AUTH = "auth"
private const val RSA = "rsa"

/**
 * Files picked through the system chooser: their display name, and a copy in the app's cache for
 * the authentication or the signing (RSA) key.
 */
object MediaStoreUtils {

    fun getFileName(uri: Uri, context: Context): String? {
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            // A null cursor, or one with no rows, falls back to the Uri's last path segment.
            if (it.moveToFirst()) return it.getString(0)
        }
        return uri.lastPathSegment
    }

    fun fileFromContentUriForAuth(context: Context, uri: Uri): File? = copy(context, uri, AUTH)

    fun fileFromContentUriForRsa(context: Context, uri: Uri): File? = copy(context, uri, RSA)

    private fun copy(context: Context, uri: Uri, folder: String): File? {
        val name = getFileName(uri, context) ?: return null
        val directory = File(context.cacheDir, folder)
        directory.deleteRecursively()
        directory.mkdirs()
        // File(name).name drops any directory part of the display name, keeping the copy directly
        // in the folder.
        val file = File(directory, File(name).name)
        val input = context.contentResolver.openInputStream(uri) ?: return null
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file
    }
}

/*
 * Turns a document, content or file Uri into a filesystem path string, mostly by reading the _data
 * column through the content resolver, and returns null when no branch applies or no row is found.
 * getRealPath only calls getRealPathFromURI_API19. That method picks a branch by the provider
 * authority or the Uri scheme and passes content queries to getDataColumn, and the is*Document
 * helpers compare the authority. getRealPathFromURI_API11to18 is a separate route that goes
 * through CursorLoader.
 */
package kz.fenvomex.mgov.core.utils

import android.content.ContentUris
import android.content.Context
import android.content.CursorLoader
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore

object RealPathUtil {

    fun getRealPath(context: Context, contentUri: Uri): String? {
        return getRealPathFromURI_API19(context, contentUri)
    }

    fun getRealPathFromURI_API11to18(context: Context, contentUri: Uri): String? {
        var result: String? = null
        // Calling loadInBackground directly runs the query synchronously on the calling thread.
        val cursorLoader = CursorLoader(context, contentUri, arrayOf("_data"), null, null, null)
        val cursor = cursorLoader.loadInBackground()

        if (cursor != null) {
            // use closes the cursor when the block ends, even if getColumnIndexOrThrow throws.
            cursor.use {
                val column_index = cursor.getColumnIndexOrThrow("_data")
                cursor.moveToFirst()
                result = cursor.getString(column_index)
            }
        }
        return result
    }

    fun getRealPathFromURI_API19(context: Context, uri: Uri): String? {
        var contentUri: Uri?
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // A docId such as "primary:Download/a.pdf" becomes the external storage directory plus
            // "/Download/a.pdf"; any other volume type falls through and returns null.
            if (isExternalStorageDocument(uri)) {
                val docId = DocumentsContract.getDocumentId(uri)
                val split = docId.split(":").dropLastWhile { it.isEmpty() }.toTypedArray()
                val type = split[0]
                if ("primary".equals(type, ignoreCase = true)) {
                    return Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                }
            } else if (isDownloadsDocument(uri)) {
                val id = DocumentsContract.getDocumentId(uri)
                // A document id that is not numeric cannot be resolved here and yields null.
                val numericId = id.toLongOrNull() ?: return null
                contentUri = ContentUris.withAppendedId(
                    Uri.parse("content://downloads/public_downloads"), numericId)
                return getDataColumn(context, contentUri, null, null)
            } else if (isMediaDocument(uri)) {
                val docId = DocumentsContract.getDocumentId(uri)
                val split = docId.split(":").dropLastWhile { it.isEmpty() }.toTypedArray()
                val type = split[0]
                contentUri = if (type == "image") {
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                } else if (type == "video") {
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                } else if (type == "audio") {
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                } else {
                    null
                }
                // "image:42" queries the images table for _id 42. Any other type leaves contentUri null,
                // and the path resolves to null.
                if (contentUri == null) return null
                return getDataColumn(context, contentUri, "_id=?", arrayOf(split[1]))
            }
        } else if ("content".equals(uri.scheme!!, ignoreCase = true)) {
            return getDataColumn(context, uri, null, null)
        } else if ("file".equals(uri.scheme!!, ignoreCase = true)) {
            // A file Uri already carries its path, so no query is needed.
            return uri.path
        }
        return null
    }

    /**
     * Returns the _data value of the first row, or null when the query gives no cursor or no rows;
     * any exception from the query propagates after finally closes the cursor.
     */
    fun getDataColumn(
        context: Context,
        uri: Uri?,
        selection: String?,
        selectionArgs: Array<String>?,
    ): String? {
        val column = "_data"
        val projection = arrayOf(column)
        var cursor: Cursor? = null
        return try {
            // A null uri throws NullPointerException here, before any query runs.
            cursor = context.contentResolver.query(uri!!, projection, selection, selectionArgs, null)
            if (cursor != null && cursor.moveToFirst()) {
                val column_index = cursor.getColumnIndexOrThrow(column)
                cursor.getString(column_index)
            } else {
                null
            }
        } finally {
            cursor?.close()
        }
    }

    /**
     * A null authority compares unequal, so this helper and the two below return false for it.
     */
    fun isExternalStorageDocument(uri: Uri): Boolean {
        return "com.android.externalstorage.documents" == uri.authority
    }

    fun isDownloadsDocument(uri: Uri): Boolean {
        return "com.android.providers.downloads.documents" == uri.authority
    }

    fun isMediaDocument(uri: Uri): Boolean {
        return "com.android.providers.media.documents" == uri.authority
    }
}

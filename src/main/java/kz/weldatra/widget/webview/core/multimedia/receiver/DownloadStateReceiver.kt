/*
 * Reacts to download-complete broadcasts by looking up the finished download in DownloadManager
 * and passing its id, local file Uri and MIME type to the injected Listener, but only when the
 * status is successful. A missing context, another action, a missing or negative id, an
 * unavailable DownloadManager, an empty cursor or any other status ends the call with no callback.
 */
package kz.weldatra.widget.webview.core.multimedia.receiver

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat
import kz.weldatra.widget.webview.core.Logger

private const val TAG = "DownloadStateReceiver"

class DownloadStateReceiver(private val listener: Listener) : BroadcastReceiver() {

    /**
     * Lint is silenced because getColumnIndex may return -1 for an unknown column.
     */
    @SuppressLint("Range")
    override fun onReceive(context: Context?, intent: Intent?) {
        Logger.debug(TAG, "onReceive() -> context: $context, intent: $intent")

        if (context == null) return

        val action = intent?.action
        if (intent != null && DownloadManager.ACTION_DOWNLOAD_COMPLETE == action) {
            val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
            // The -1 default marks a missing extra, so any negative id stops here.
            if (downloadId < 0L) return

            val downloadManager = ContextCompat.getSystemService(context, DownloadManager::class.java) ?: return
            // The extra is read again with the same default, so after the check above it equals
            // downloadId.
            val cursor = downloadManager.query(DownloadManager.Query().setFilterById(intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)))
            Logger.debug(TAG, "onReceive() -> cursor: $cursor")
            var localUri: String? = null
            // An empty cursor skips to close, and no callback fires.
            if (cursor.moveToFirst()) {
                if (cursor.count > 0) {
                    val statusColumnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
                    // A null status yields null, which also skips the callback.
                    val status = if (cursor.isNull(statusColumnIndex)) null else cursor.getInt(statusColumnIndex)
                    Logger.debug(TAG, "onReceive() -> status: $status")

                    if (status != null) {
                        if (status == DownloadManager.STATUS_SUCCESSFUL) {
                            val fileLocationColumnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)
                            // If the column is null, localUri stays null and the listener receives
                            // a null Uri.
                            if (!cursor.isNull(fileLocationColumnIndex)) {
                                localUri = cursor.getString(fileLocationColumnIndex)
                            }
                            val mimeType = downloadManager.getMimeTypeForDownloadedFile(downloadId)
                            Logger.debug(TAG, "onReceive() -> downloadId: $downloadId, localUri: $localUri")
                            listener.onFileUriReady(downloadId, localUri?.let { Uri.parse(it) }, mimeType)
                        }
                    }
                }
            }
            // The cursor is closed whether or not the listener was called.
            cursor.close()
        }
    }

    interface Listener {
        fun onFileUriReady(downloadId: Long, uri: Uri?, mimeType: String?)
    }

}

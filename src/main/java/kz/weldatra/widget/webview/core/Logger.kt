/*
 * Writes debug, error and warning lines to the Android log, but only when
 * Widget.isLoggingEnabled() returns true. Long messages are split into chunks and logged one after
 * another.
 */
package kz.weldatra.widget.webview.core

import android.util.Log

object Logger {

    /**
     * Chunk size: a 9000-character message is logged as 4000, 4000 and then 1000 characters.
     */
    private const val LIMIT = 4000

    fun debug(tag: String, message: String) {
        if (Widget.isLoggingEnabled()) {
            if (message.length > LIMIT) {
                Log.d(tag, message.substring(0, LIMIT))
                // The recursive call checks the logging flag again for each remaining chunk.
                debug(tag, message.substring(LIMIT))
            } else {
                Log.d(tag, message)
            }
        }
    }

    fun error(tag: String, message: String) {
        if (Widget.isLoggingEnabled()) {
            if (message.length > LIMIT) {
                Log.e(tag, message.substring(0, LIMIT))
                error(tag, message.substring(LIMIT))
            } else {
                Log.e(tag, message)
            }
        }
    }

    fun error(tag: String, e: Exception) {
        if (Widget.isLoggingEnabled()) {
            // Logs only the exception's toString(), with no stack trace and no chunking.
            Log.e(tag, e.toString())
        }
    }

    fun warn(tag: String, message: String) {
        if (Widget.isLoggingEnabled()) {
            if (message.length > LIMIT) {
                Log.w(tag, message.substring(0, LIMIT))
                warn(tag, message.substring(LIMIT))
            } else {
                Log.w(tag, message)
            }
        }
    }
}

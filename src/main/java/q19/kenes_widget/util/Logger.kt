/*
 * Passes debug messages with their tag straight to Android's Log.d.
 */
package q19.kenes_widget.util

import android.util.Log

internal object Logger {

    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }
}

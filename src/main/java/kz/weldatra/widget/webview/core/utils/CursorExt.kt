/*
 * Reads a cursor's integer column by name, returning the default when the column is missing.
 */
package kz.weldatra.widget.webview.core.utils

import android.database.Cursor

inline fun Cursor.getIntOrDefault(columnName: String, defaultValue: Int): Int {
    return getColumnIndex(columnName)
        .takeIf { index -> index >= 0 }
        ?.let { index -> getInt(index) } ?: defaultValue
}

/*
 * Turns a byte count into a short, human-readable size string with a unit.
 */
package kz.fenvomex.mgov.egov_android.utils

import java.text.DecimalFormat
import kotlin.math.log10
import kotlin.math.pow

object FileUtilsWrapper {
    fun getFileSize(size: Long? = 0): String {
        if (size == null) return "0 B"
        if (size <= 0) return "0"
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        // Picks the power of 1024 that fits, so 1536 gives 1.058, truncated to 1, and prints "1.5
        // KB".
        val digitGroups = (log10(size.toDouble()) / log10(1024.0)).toInt()
        return DecimalFormat("#,##0.#").format(size / 1024.0.pow(digitGroups.toDouble())) + " " + units[digitGroups]
    }
}

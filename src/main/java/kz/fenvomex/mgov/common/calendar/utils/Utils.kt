/*
 * Static date helpers, callable from Java, that read calendar fields of a date in the default time
 * zone, and format or pad them.
 */
package kz.fenvomex.mgov.common.calendar.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class Utils {
    companion object {

        @JvmStatic
        fun getFormattedDate(date: Date?, pattern: String = "yyyy-MM-dd") = date?.run {
            SimpleDateFormat(pattern).format(date)
        }.orEmpty()

        @JvmStatic
        fun getYear(date: Date): Int {
            val calendar = Calendar.getInstance()
            calendar.time = date
            return calendar.get(Calendar.YEAR)
        }

        @JvmStatic
        fun getMonth(date: Date): Int {
            val calendar = Calendar.getInstance()
            calendar.time = date
            // Calendar months are zero-based, so January returns 0.
            return calendar.get(Calendar.MONTH)
        }

        @JvmStatic
        fun getDay(date: Date): Int {
            val calendar = Calendar.getInstance()
            calendar.time = date
            return calendar.get(Calendar.DAY_OF_MONTH)
        }

        @JvmStatic
        fun getDayAsString(day: Int): String {

            // Pads a single digit to two characters: 5 becomes "05" and 12 stays "12".
            return if (day < 10) {
                "0$day"
            } else day.toString()
        }

    }
}

/*
 * Extension helpers that format, parse, trim and classify dates relative to now, and that write
 * dates to a Parcel and read them back as epoch milliseconds. Formatting builds a SimpleDateFormat
 * on each call, using the default locale and time zone. The Dates object exposes a few of these
 * helpers as static calls.
 */
package kz.fenvomex.mgov.common.calendar.utils

import android.os.Parcel
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

val standartFormat = "yyyy-MM-dd"

fun Date.format(format: String): String {
    // A new formatter is built on each call because SimpleDateFormat instances hold mutable state.
    return SimpleDateFormat(format).format(this)
}

@Throws(ParseException::class)
fun String.parseDate(format: String): Date {
    // Throws ParseException when the text does not match the pattern.
    return SimpleDateFormat(format).parse(this)
}

fun Date.formatFlex(): String {
    return when {
        // The branch order decides the label. In the current year, a date older than the first of
        // last month shows only the month name and a newer one shows day and month. In other years
        // the year is added. In June, for example, a March date of this year shows just the month,
        // while a May date shows day and month.
        this.isCurrentYear() && this.before(previousMonth) -> this.format("LLLL")
        this.isCurrentYear() -> this.format("d MMMM")
        this.before(previousMonth) -> this.format("LLLL yyyy")
        else -> this.format("d MMMM ’yy")

    }
}

/**
 * Applies the same rules as formatFlex to a value in epoch milliseconds.
 */
fun Long.timeFormatFlex(): String {
    val date = Date(this)
    return when {
        date.isCurrentYear() && date.before(previousMonth) -> date.format("LLLL")
        date.isCurrentYear() -> date.format("d MMMM")
        date.before(previousMonth) -> date.format("LLLL yyyy")
        else -> date.format("d MMMM ’yy")

    }
}

fun Date.trimTime(): Date {
    val calendar = getCalendar(this)
    // Only year, month and day are passed, so the result is midnight of the same day in the
    // default time zone.
    return GregorianCalendar(calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
    ).time
}

fun Date.trimDay(): Date {
    val calendar = getCalendar(this)
    return GregorianCalendar(calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            1
    ).time
}

fun Date.isCurrentYear(): Boolean {
    val calendar = getCalendar(this)
    return calendar.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)
}

// First day of the previous month.
val previousMonth: Date
    get() {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MONTH, -1)
        return GregorianCalendar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1).time
    }

fun Date.isToday(): Boolean {
    // The day of year is checked only once the year matches, so the same day number in another
    // year does not count as today.
    return this.isCurrentYear() && getCalendar(this).get(Calendar.DAY_OF_YEAR) ==
            Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
}

fun Date.isYesterday(): Boolean {
    val yesterday = Calendar.getInstance()
    // Calendar subtraction carries across the year boundary, so on the first day of a year,
    // yesterday falls in the previous year.
    yesterday.add(Calendar.DAY_OF_YEAR, -1)
    val calendar = getCalendar(this)
    return calendar.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR) &&
            calendar.get(Calendar.DAY_OF_YEAR) == yesterday.get(Calendar.DAY_OF_YEAR)
}

private fun getCalendar(date: Date): Calendar {
    val cal = Calendar.getInstance()
    cal.time = date
    return cal
}

// A null date is stored as -1.
fun Parcel.writeDate(value: Date?) {
    writeLong(value?.time ?: -1L)
}

fun Parcel.readDate(): Date {
    // A stored -1 means null was written, and this throws because callers expect a non-null Date.
    return when (val value = readLong()) {
        -1L -> throw IllegalStateException("Expected Date, got null")
        else -> Date(value)
    }
}

/**
 * The date helpers as static calls, for callers that name them Dates.format(...) and so on.
 */
object Dates {

    @JvmStatic
    fun format(date: Date, format: String): String = date.format(format)

    @JvmStatic
    fun getStandartFormat(): String = standartFormat

    @JvmStatic
    fun isCurrentYear(date: Date): Boolean = date.isCurrentYear()
}

/*
 * Converts between epoch timestamps, date strings, Date and Calendar objects using
 * SimpleDateFormat, Android's DateFormat and Joda-Time. Most functions take a pattern, locale and
 * zone with defaults, the zone usually being getDefaultTimeZone, which Kotlin reads on each call.
 * The DdMmYyyy and Time variants take seconds and multiply by 1000, while the others take
 * milliseconds. Parsing functions throw when the input does not match the pattern.
 */
package kz.fenvomex.mgov.core.utils

import android.text.format.DateFormat
import kz.fenvomex.mgov.core.extensions.logger
import org.joda.time.format.DateTimeFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object TimeUtils {

    /**
     * A var, so assigning it shifts the output of every later call that relies on this default.
     */
    var getDefaultTimeZone: TimeZone = TimeZone.getTimeZone("Asia/Almaty")

    fun getCalendar(timestamp: Long?): Calendar {
        // With a null timestamp the calendar keeps the current time in the device's default zone.
        val calendar = Calendar.getInstance()
        timestamp?.let {
            calendar.timeInMillis = it
        }
        return calendar
    }

    fun getYear(
        timestamp: Long,
        regex: String = "yyyy",
        locale: Locale = Locale.getDefault(),
        timeZone: TimeZone = getDefaultTimeZone
    ): String {
        val date = Date(timestamp)
        val format = SimpleDateFormat(regex, locale)
        format.timeZone = timeZone
        val formattedDate = format.format(date)
        logger("timestamp_format", "timestamp: $timestamp ----- $formattedDate")
        return formattedDate
    }

    fun formatMillisecondsToTimestamp(
        timestamp: Long,
        regex: String = "dd MMMM yyyy, HH:mm",
        locale: Locale = Locale.getDefault(),
        timeZone: TimeZone = getDefaultTimeZone
    ): String {
        val date = Date(timestamp)
        val format = SimpleDateFormat(regex, locale)
        format.timeZone = timeZone
        val formattedDate = format.format(date)
        logger("timestamp_format", "timestamp: $timestamp ----- $formattedDate")
        return formattedDate
    }

    fun formatMillisecondsToTimestampDdMmYyyy(
        timestamp: Long,
        regex: String = "dd.MM.yy",
        locale: Locale = Locale.getDefault(),
        timeZone: TimeZone = getDefaultTimeZone
    ): String {
        val calendar = Calendar.getInstance(timeZone, Locale.getDefault())
        // Input is in seconds: 1_700_000_000 becomes 1_700_000_000_000 ms.
        calendar.timeInMillis = timestamp * 1000
        // Android's DateFormat reads fields from the calendar, so the regex sees them in timeZone.
        return DateFormat.format(regex, calendar).toString()
    }

    fun formatMillisecondsToTimestampTime(
        timestamp: Long,
        regex: String = "HH:mm",
        locale: Locale = Locale.getDefault(),
        timeZone: TimeZone = getDefaultTimeZone
    ): String {
        val calendar = Calendar.getInstance(timeZone, Locale.getDefault())
        calendar.timeInMillis = timestamp * 1000
        return DateFormat.format(regex, calendar).toString()
    }

    fun formatMilliSecToTimestampLKDefaultTimeZone(
        timestamp: Long,
        regex: String = "dd.MM.yyyy",
        locale: Locale = Locale.getDefault(),
        timeZone: TimeZone = getDefaultTimeZone
    ): String {
        val date = Date(timestamp)
        val format = SimpleDateFormat(regex, locale)
        format.timeZone = timeZone
        val formattedDate = format.format(date)
        logger("timestamp_format", "timestamp: $timestamp ----- $formattedDate")
        return formattedDate
    }

    /**
     * Unlike formatMilliSecToTimestampLKDefaultTimeZone, the zone defaults to the device's zone,
     * so one instant can give a different day near midnight.
     */
    fun formatMillisecondsToTimestampLK(
        timestamp: Long,
        regex: String = "dd.MM.yyyy",
        locale: Locale = Locale.getDefault(),
        timeZone: TimeZone = TimeZone.getDefault()
    ): String {
        val date = Date(timestamp)
        val format = SimpleDateFormat(regex, locale)
        format.timeZone = timeZone
        val formattedDate = format.format(date)
        logger("timestamp_format", "timestamp: $timestamp ----- $formattedDate")
        return formattedDate
    }

    fun formatTimestampToMilliseconds(
        timestamp: String,
        regex: String = "dd.MM.yyyy",
        locale: Locale = Locale.getDefault()
    ): Long {
        // No zone is set, so the string is read as local time in the device's zone; a mismatching
        // string makes parse throw ParseException.
        val format = SimpleDateFormat(regex, locale)
        return format.parse(timestamp).time
    }

    fun formatTimestamp(
        timestamp: String,
        original: String = "yyyy-MM-dd'T'HH:mm:ss.SSSSSSZZ",
        target: String = "dd.MM.yyyy",
        locale: Locale = Locale.getDefault()
    ): String {
        // Joda turns a parsed offset into an instant in its default zone;
        // toLocalDateTime().toDateTime() keeps those wall-clock fields for printing.
        return DateTimeFormat.forPattern(original).withLocale(locale).parseDateTime(timestamp)
            .toLocalDateTime().toDateTime().toString(target)
    }

    fun formatTimestampServices(
        timestamp: String,
        original: String = "yyyy-MM-dd'T'HH:mm:ss'Z'",
        target: String = "dd.MM.yyyy",
        locale: Locale = Locale.getDefault()
    ): String {
        // The quoted 'Z' is a literal, so no offset is read and the text is taken as wall-clock
        // time in Joda's default zone.
        val dateTime = DateTimeFormat.forPattern(original)
            .withLocale(locale).parseDateTime(timestamp)
            .toLocalDateTime().toDateTime()
        return DateTimeFormat.forPattern(target)
            .withLocale(locale).print(dateTime)

    }

    fun formatTimestampISO_p1818(
        timestamp: String,
        original: String = "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
        target: String = "dd.MM.yyyy",
        locale: Locale = Locale.getDefault()
    ): String {

        // Same path as formatTimestamp but with three fraction digits; the result is formatted
        // once for the log and again for the return value.
        val dateTime = DateTimeFormat.forPattern(original)
            .withLocale(locale).parseDateTime(timestamp)
            .toLocalDateTime().toDateTime()
        logger("date", dateTime.toString(target))
        return dateTime.toString(target)
    }

    fun formatTimestamp(
        date: Date?,
        target: String = "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
        locale: Locale = Locale.getDefault()
    ): String {
        // A null date yields an empty string; with no zone set, output uses the device's zone.
        val format = date?.let { SimpleDateFormat(target, locale).format(it) }
        return format.orEmpty()
    }

    fun getCalendar(
        timestamp: String?,
        regex: String = "yyyy-MM-dd'T'HH:mm:ss'Z'",
        locale: Locale = Locale.getDefault(),
        timeZone: TimeZone = getDefaultTimeZone
    ): Calendar {
        val format = SimpleDateFormat(regex, locale)
        // The literal 'Z' in the default pattern is read as time in timeZone, not UTC; the
        // returned Calendar holds that instant in the device's zone.
        format.timeZone = timeZone
        val date = format.parse(timestamp)
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar
    }

    fun isSameDay(
        beforeTimeStamp: Long?,
        afterTimeStamp: Long?,
        difference: Int = 1
    ): Boolean {
        // Both inputs must be non-null or !! throws; each is multiplied by difference, e.g. 1000
        // for seconds, and a fresh device-zone calendar is built per field.
        val beforeDateYear = getCalendar(beforeTimeStamp!!.times(difference)).get(Calendar.YEAR)
        val beforeDateMonth = getCalendar(beforeTimeStamp.times(difference)).get(Calendar.MONTH)
        val beforeDateDay =
            getCalendar(beforeTimeStamp.times(difference)).get(Calendar.DAY_OF_MONTH)
        val afterDateYear =
            getCalendar(afterTimeStamp!!.times(difference)).get(Calendar.YEAR)
        val afterDateMonth =
            getCalendar(afterTimeStamp.times(difference)).get(Calendar.MONTH)
        val afterDateDay =
            getCalendar(afterTimeStamp.times(difference)).get(Calendar.DAY_OF_MONTH)
        // With difference 1000, inputs 86_400 and 86_401 match unless a device-zone midnight falls
        // between them.
        return beforeDateDay == afterDateDay &&
                beforeDateMonth == afterDateMonth &&
                beforeDateYear == afterDateYear
    }
}

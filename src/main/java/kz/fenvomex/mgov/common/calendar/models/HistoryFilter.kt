/*
 * Defines the history filters as a sealed family: five fixed objects whose range ends at the
 * present moment and starts a set span before today's midnight, and Period, which holds whatever
 * two dates it is given. Each fixed object reads the companion's calendar getter, which builds a
 * new calendar at today's midnight on every access, so startDate is recomputed against the current
 * day on each read. Parcelling writes the simple class name first and, for Period only, the two
 * dates after it. CREATOR reads the name back and maps it to the matching singleton or to a new
 * Period, so the write order and the read order must match.
 */
package kz.fenvomex.mgov.common.calendar.models

import android.os.Parcel
import android.os.Parcelable
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import kz.fenvomex.mgov.common.calendar.utils.format
import kz.fenvomex.mgov.common.calendar.utils.readDate
import kz.fenvomex.mgov.common.calendar.utils.trimTime
import kz.fenvomex.mgov.common.calendar.utils.writeDate

sealed class HistoryFilter : Parcelable {

    abstract val filterName: String

    abstract val startDate: Date

    abstract val endDate: Date

    // The class name identifies the filter; only Period carries its dates.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // CREATOR compares this tag with each subclass's simple name, so a subclass's name and its
        // branch in CREATOR must stay in step.
        dest.writeString(javaClass.simpleName)
        if (this is Period) {
            dest.writeDate(startDate)
            dest.writeDate(endDate)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    object Week : HistoryFilter() {

        override val filterName: String
            get() = "Week"

        override val startDate: Date
            get() {
                val calendar = calendar
                // The calendar starts at today's midnight, so the range covers seven whole days
                // back plus today so far; on the 10th, for example, it starts on the 3rd at 00:00.
                calendar.add(Calendar.DAY_OF_MONTH, -7)
                return calendar.time
            }

        override val endDate: Date
            get() {
                // Each read returns the current instant, so the end of the range keeps moving
                // forward while the filter is held.
                return Date()
            }
    }

    object Month : HistoryFilter() {

        override val filterName: String
            get() = "Month"

        override val startDate: Date
            get() {
                val calendar = calendar
                // Month arithmetic clamps to the last valid day, so from the 31st, one month back
                // lands on the previous month's last day when that month is shorter.
                calendar.add(Calendar.MONTH, -1)
                return calendar.time
            }

        override val endDate: Date
            get() {
                return Date()
            }
    }

    object Quarter : HistoryFilter() {

        override val filterName: String
            get() = "Quarter"

        override val startDate: Date
            get() {
                val calendar = calendar
                calendar.add(Calendar.MONTH, -3)
                return calendar.time
            }

        override val endDate: Date
            get() {
                return Date()
            }
    }

    object HalfYear : HistoryFilter() {

        override val filterName: String
            get() = "HalfYear"

        override val startDate: Date
            get() {
                val calendar = calendar
                calendar.add(Calendar.MONTH, -6)
                return calendar.time
            }

        override val endDate: Date
            get() {
                return Date()
            }
    }

    object Year : HistoryFilter() {

        override val filterName: String
            get() = "Year"

        override val startDate: Date
            get() {
                val calendar = calendar
                calendar.add(Calendar.YEAR, -1)
                return calendar.time
            }

        override val endDate: Date
            get() {
                return Date()
            }
    }

    data class Period(override val startDate: Date, override val endDate: Date) : HistoryFilter() {

        /**
         * Both dates are compared at midnight, so two times on the same day give a single
         * dd.MM.yyyy label; different days give the two dates joined by " - ".
         */
        override val filterName: String = if (startDate.trimTime() == endDate.trimTime()) {
            startDate.format("dd.MM.yyyy")
        } else {
            startDate.format("dd.MM.yyyy") + " - " + endDate.format("dd.MM.yyyy")
        }
    }

    companion object {

        // Today's date without the time of day.
        private val calendar: Calendar
            get() {
                val curCalendar = Calendar.getInstance()
                // Only year, month and day are passed, so the time fields stay at zero, which is
                // midnight in the default time zone.
                return GregorianCalendar(curCalendar.get(Calendar.YEAR),
                        curCalendar.get(Calendar.MONTH),
                        curCalendar.get(Calendar.DAY_OF_MONTH))
            }

        @JvmField
        val CREATOR: Parcelable.Creator<HistoryFilter?> = object : Parcelable.Creator<HistoryFilter?> {
            // A null parcel or an unknown tag returns null instead of throwing.
            override fun createFromParcel(parcel: Parcel?): HistoryFilter? {
                if (parcel != null) {
                    val title = parcel.readString()
                    return when {
                        title == Week::class.java.simpleName -> Week
                        title == Month::class.java.simpleName -> Month
                        title == Quarter::class.java.simpleName -> Quarter
                        title == HalfYear::class.java.simpleName -> HalfYear
                        title == Year::class.java.simpleName -> Year
                        // The two reads must follow the tag in the order writeToParcel wrote them:
                        // start first, then end.
                        title == Period::class.java.simpleName -> Period(parcel.readDate(), parcel.readDate())
                        else -> null
                    }
                }
                return null
            }

            override fun newArray(size: Int): Array<out HistoryFilter?> {
                // The framework fills this array of nulls.
                return arrayOfNulls(size)
            }

        }

    }
}

/*
 * Callbacks that report a picked day, a start and end range, or a month's range; any of the dates
 * may be null.
 */
package kz.fenvomex.mgov.common.calendar.models

import java.util.GregorianCalendar

interface CalendarListener {
    fun dateSelected(selectedDate: GregorianCalendar?)

    fun periodSelected(startDate: GregorianCalendar?, endDate: GregorianCalendar?)

    fun monthSelected(startDate: GregorianCalendar?, endDate: GregorianCalendar?)
}

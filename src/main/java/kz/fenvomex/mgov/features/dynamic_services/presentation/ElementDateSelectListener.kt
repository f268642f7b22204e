/*
 * Takes the period picked in the bottom calendar, shows it on the link button and records it in
 * the fragment's needValues map, either as one value under the element's parameter id or as a
 * start/end pair.
 */
package kz.fenvomex.mgov.features.dynamic_services.presentation

import kz.fenvomex.mgov.common.calendar.models.HistoryFilter
import kz.fenvomex.mgov.common.calendar.utils.Dates
import kz.fenvomex.mgov.common.widgets.BottomCalendarFragment
import kz.fenvomex.mgov.common.widgets.LinkButton
import kz.fenvomex.mgov.features.dynamic_services.data.Element

class ElementDateSelectListener(
    private val linkButton: LinkButton,
    private val isSingleDate: Boolean,
    private val fragment: DynamicViewFragment,
    private val element: Element
): BottomCalendarFragment.DateSelectListener {
    override fun setDate(period: HistoryFilter.Period) {
        // The button always shows the period's end date, even in single-date mode.
        linkButton.setText(Dates.format(period.endDate, "dd.MM.yyyy"))

        // In single-date mode the start date, formatted year-month-day, is stored under the
        // element's own parameter id, replacing any earlier pick.
        if (isSingleDate) fragment.needValues.put(element.parameterId, Dates.format(period.startDate, "yyyy-MM-dd"))
        else {
            // A range goes under the fixed keys "start_date" and "end_date", so every range
            // element on the fragment writes to the same two entries.
            fragment.needValues.put("start_date", Dates.format(period.startDate, "yyyy-MM-dd"))
            fragment.needValues.put("end_date", Dates.format(period.endDate, "yyyy-MM-dd"))
        }
    }
}

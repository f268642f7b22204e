/*
 * Stores the picked period's start and end times, each as its numeric time value converted to a
 * decimal string, under the "startDate" and "endDate" keys.
 */
package kz.fenvomex.mgov.features.dynamic_services.presentation

import kz.fenvomex.mgov.common.calendar.models.HistoryFilter
import kz.fenvomex.mgov.common.widgets.BottomCalendarFragment

class SelectedDateListener(private val fragment: DynamicViewFragment): BottomCalendarFragment.DateSelectListener {
    override fun setDate(period: HistoryFilter.Period) {
        fragment.needValues["startDate"] = period.startDate.time.toString()
        fragment.needValues["endDate"] = period.endDate.time.toString()
    }
}

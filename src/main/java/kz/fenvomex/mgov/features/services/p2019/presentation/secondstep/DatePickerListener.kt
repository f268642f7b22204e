/*
 * Receives the picked date as an unpadded year-month-day string.
 */
package kz.fenvomex.mgov.features.services.p2019.presentation.secondstep

interface DatePickerListener {

    fun onDateSelected(dateString: String)
}

/*
 * Shows the system date picker, opened on the current date, and reports the chosen date in two
 * ways: as an unpadded year-month-day string to a target fragment that implements
 * DatePickerListener, and as a Date to the optional callBack.
 */
package kz.fenvomex.mgov.features.services.p2019.presentation.secondstep

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import java.util.Calendar
import java.util.Date

private const val DATE_FORMAT = "%d-%d-%d"

class DatePickerFragment(val callBack: ((Date) -> Unit)? = null) : DialogFragment(),
    DatePickerDialog.OnDateSetListener {

    lateinit var calendar: Calendar

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        return DatePickerDialog(requireContext(), this, year, month, day)
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
        // The dialog gives a zero-based month, so +1 turns month 0 into 1; fields are not
        // zero-padded, so day 5 of month 0 is written as "-1-5" after the year.
        val dateString = String.format(DATE_FORMAT, year, month + 1, day)
        val datePickerListener = targetFragment as? DatePickerListener
        datePickerListener?.onDateSelected(dateString)
        // calendar is only assigned in onCreateDialog, so the dialog must have been created before
        // this runs.
        calendar.set(year, month, day)
        callBack?.invoke(calendar.time)
    }

}

/*
 * Shows a full-height bottom sheet that hosts a calendar child fragment and turns the user's
 * choice into a Period with a start and an end Date. Options from the arguments bundle are passed
 * to the child calendar. The calendar's callbacks store either a start/end pair or a single date
 * in this fragment's fields and update the summary views. The done button reads those fields,
 * widens the choice to whole days, publishes the Period through dateSelectorLiveData and the
 * DateSelectListener, and then dismisses the sheet. Views are bound before the child calendar is
 * added, because its callbacks write into them.
 */
package kz.fenvomex.mgov.common.widgets

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.calendar.models.CalendarListener
import kz.fenvomex.mgov.common.calendar.models.HistoryFilter.Period
import kz.fenvomex.mgov.common.calendar.utils.Dates
import kz.fenvomex.mgov.common.calendar.utils.notNullPair
import kz.fenvomex.mgov.common.calendar.view.CalendarFragment

class BottomCalendarFragment : BottomSheetDialogFragment() {
    private lateinit var selectedDate: TextView
    private lateinit var startDate: EditText
    private lateinit var endDate: EditText
    private lateinit var selectedPeriod: LinearLayout
    private lateinit var filterActionButton: Button
    /**
     * Passed to CalendarFragment together with isHistoryCalendar and the two date strings;
     * onCreate can replace all four from the arguments.
     */
    private var isOnlyDateSelection = false
    private var startDateValue: String = "01.01.1900"
    private var endDateValue: String = "currentDate"
    private var mBehavior: BottomSheetBehavior<*>? = null
    private var doneButton: TextView? = null
    /**
     * Selection state: the callbacks keep either the start/end pair or selectedGregorianDate and
     * clear the other, and the done button checks the pair first.
     */
    private var startGregorianDate: GregorianCalendar? = null
    private var endGregorianDate: GregorianCalendar? = null
    private var selectedGregorianDate: GregorianCalendar? = null
    private var dateSelectListener: DateSelectListener? = null
    private var isHistoryCalendar: Boolean = true
    /**
     * Receives each confirmed Period, set just before the listener is called.
     */
    val dateSelectorLiveData: MutableLiveData<Period> by lazy {
        MutableLiveData<Period>()
    }

    interface DateSelectListener {
        fun setDate(period: Period)
    }

    fun getDateSelectListener(): DateSelectListener? {
        return dateSelectListener
    }

    fun setDateSelectListener(dateSelectListener: DateSelectListener?) {
        this.dateSelectListener = dateSelectListener
    }

    /**
     * If the host context implements DateSelectListener, it replaces any listener set earlier
     * through setDateSelectListener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is DateSelectListener)
            dateSelectListener = context
    }

    override fun onStart() {
        super.onStart()
        // The bottom sheet behavior belongs to the parent of the fragment's view, so it is looked
        // up once the dialog has started and then forced fully open.
        mBehavior = BottomSheetBehavior.from(view?.parent as View)
        mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        // Without arguments the field defaults stay; each missing key falls back to the default
        // given here.
        arguments?.let {
            isOnlyDateSelection = it.getBoolean("isOnlyDateSelection", false)
            isHistoryCalendar = it.getBoolean("isHistoryCalendar", true)
            startDateValue = it.getString("start_date", "1.01.1900")
            endDateValue = it.getString("end_date", "currentDate")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Stretch the sheet content to the full screen height
        val view = View.inflate(context, R.layout.fragment_bottom_calendar_fragment, null)
        val root = view.findViewById<LinearLayout>(R.id.root)
        val params = root.layoutParams as LinearLayout.LayoutParams
        // The height comes from the system display metrics, not from the dialog's window.
        params.height = Resources.getSystem().displayMetrics.heightPixels
        root.layoutParams = params

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindViews(view)
        // Must follow bindViews, because the child's callbacks write into the lateinit views,
        // which would throw if they were not yet assigned.
        openCalendarFragment()
    }

    private val calendarListener = object : CalendarListener {
        override fun periodSelected(startDate: GregorianCalendar?, endDate: GregorianCalendar?) {
            startGregorianDate = startDate
            endGregorianDate = endDate
            selectedGregorianDate = null

            // When only one end is null, neither branch runs. The fields are updated but the views
            // keep their last state, and done then treats the pair as incomplete.
            if (startDate != null && endDate != null) {
                selectedPeriod.visibility = View.VISIBLE
                selectedDate.visibility = View.GONE

                this@BottomCalendarFragment.startDate.setText(startDate.time.formatDate())
                this@BottomCalendarFragment.endDate.setText(endDate.time.formatDate())

            } else if (startDate == null && endDate == null) {
                selectedPeriod.visibility = View.GONE
                selectedDate.visibility = View.VISIBLE
                selectedDate.text = getString(R.string.select_period)
            }

        }

        // A null date leaves all three fields cleared and the views unchanged, so done shows the
        // toast unless a later callback sets a choice.
        override fun dateSelected(selectedDate: GregorianCalendar?) {
            this@BottomCalendarFragment.selectedGregorianDate = null
            this@BottomCalendarFragment.startGregorianDate = null
            this@BottomCalendarFragment.endGregorianDate = null

            if (selectedDate != null) {
                Calendar.getInstance().time = Date()
                this@BottomCalendarFragment.selectedGregorianDate = selectedDate

                selectedPeriod.visibility = View.GONE
                this@BottomCalendarFragment.selectedDate.visibility = View.VISIBLE
                this@BottomCalendarFragment.selectedDate.text = selectedDate.time.formatDate()
            }
        }

        override fun monthSelected(startDate: GregorianCalendar?, endDate: GregorianCalendar?) {
            startGregorianDate = startDate
            endGregorianDate = endDate
            selectedGregorianDate = null

            if (startDate != null && endDate != null) {
                selectedPeriod.visibility = View.GONE
                selectedDate.visibility = View.VISIBLE

                // Only the first month is shown, even when the range end falls in another month.
                selectedDate.text = this@BottomCalendarFragment.startGregorianDate?.time?.formatMonth()

            } else if (startDate == null && endDate == null) {
                selectedPeriod.visibility = View.GONE
                selectedDate.visibility = View.VISIBLE
                selectedDate.text = getString(R.string.select_period)
            }
        }
    }

    private fun Date.formatDate(): String? {
        // The year suffix is added only when the date falls outside the current year, so a date
        // this year is shown as day and month only.
        return Dates.format(this, if (Dates.isCurrentYear(this)) "d MMMM" else "d MMMM ’yy")
    }

    private fun Date.formatMonth(): String? {
        // LLLL is the stand-alone month name; the same current-year rule as in formatDate picks
        // the pattern.
        return Dates.format(this, if (Dates.isCurrentYear(this)) "LLLL" else "LLLL ’yy")
    }

    private fun openCalendarFragment() {
        val transaction = childFragmentManager.beginTransaction()
        // Uses replace rather than add, so a recreated view holds a single calendar under the tag
        // "CalendarFragment".
        transaction.replace(
            R.id.calendar_container,
            CalendarFragment.newInstance(
                calendarListener,
                isOnlyDateSelection,
                isHistoryCalendar,
                startDateValue,
                endDateValue
            ),
            "CalendarFragment"
        )
        transaction.commit()
    }

    private fun bindViews(view: View) {
        selectedDate = view.findViewById(R.id.selected_date)
        startDate = view.findViewById(R.id.start_date)
        endDate = view.findViewById(R.id.end_date)
        selectedPeriod = view.findViewById(R.id.selected_period)
        filterActionButton = view.findViewById(R.id.filter_action_button)
        doneButton = view.findViewById(R.id.doneButton)
        doneButton?.setOnClickListener {
            // The chosen range covers whole days: from 00:00:00 to 23:59:59
            if (startGregorianDate != null && endGregorianDate != null) {
                // The fields are set on the stored calendar objects themselves. For example, a
                // range from 3 March to 7 March becomes 3 March 00:00:00.000 to 7 March
                // 23:59:59.000.
                startGregorianDate?.set(Calendar.HOUR_OF_DAY, 0)
                startGregorianDate?.set(Calendar.MINUTE, 0)
                startGregorianDate?.set(Calendar.SECOND, 0)
                startGregorianDate?.set(Calendar.MILLISECOND, 0)
                endGregorianDate?.set(Calendar.HOUR_OF_DAY, 23)
                endGregorianDate?.set(Calendar.MINUTE, 59)
                endGregorianDate?.set(Calendar.SECOND, 59)
                endGregorianDate?.set(Calendar.MILLISECOND, 0)
                // The block runs only when notNullPair returns a non-null pair; otherwise the
                // sheet stays open and nothing is sent.
                notNullPair(
                    startGregorianDate?.time,
                    endGregorianDate?.time
                )?.let { (start, end) ->
                    dateSelectorLiveData.value = Period(start, end)
                    // The listener gets its own Period instance, equal to the one posted to the
                    // LiveData; dismiss runs only after both have been notified.
                    dateSelectListener?.setDate(Period(start, end))
                    dismiss()
                }
            } else {

                if (selectedGregorianDate != null) {
                    // The end is a clone, so the stored selection keeps its own time. The start
                    // keeps whatever time the selected calendar carries and is not reset to
                    // midnight. For example, picking 5 March yields 5 March (start as given) to 5
                    // March 23:59:59.000.
                    val endCalendar = selectedGregorianDate!!.clone() as GregorianCalendar
                    endCalendar.set(Calendar.HOUR_OF_DAY, 23)
                    endCalendar.set(Calendar.MINUTE, 59)
                    endCalendar.set(Calendar.SECOND, 59)
                    endCalendar.set(Calendar.MILLISECOND, 0)

                    dateSelectorLiveData.value =
                        Period(selectedGregorianDate!!.time, endCalendar.time)
                    dateSelectListener?.setDate(Period(selectedGregorianDate!!.time, endCalendar.time))
                    dismiss()
                } else {
                    // Reached when neither a full pair nor a single date is stored; the sheet
                    // stays open.
                    Toast.makeText(
                        view.context,
                        getString(R.string.you_must_select_period),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }


        }
    }


    companion object {
        /**
         * Keys read in onCreate are "isOnlyDateSelection", "isHistoryCalendar", "start_date" and
         * "end_date"; a null bundle keeps every default.
         */
        fun newInstance(data: Bundle? = null) = BottomCalendarFragment().apply {
            arguments = data
        }
    }
}

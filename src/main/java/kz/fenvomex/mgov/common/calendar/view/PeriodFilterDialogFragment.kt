/*
 * Shows a full-screen dialog that hosts a calendar child fragment and turns what the user picks
 * into a HistoryFilter.Period. The calendar reports picks through calendarListener, which stores
 * either a start/end pair or a single day and updates the summary views. When the filter button is
 * tapped, the stored values are widened to whole days. The resulting period is then sent to both
 * dateSelectorLiveData and dateSelectListener before the dialog closes. bindViews must run before
 * the calendar is attached, because the listener writes to the lateinit views.
 */
package kz.fenvomex.mgov.common.calendar.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.lifecycle.MutableLiveData

import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.calendar.models.CalendarListener
import kz.fenvomex.mgov.common.calendar.models.HistoryFilter
import kz.fenvomex.mgov.common.calendar.utils.Dates
import kz.fenvomex.mgov.common.calendar.utils.notNullPair

/**
 * Holds at most one kind of pick at a time: each listener callback clears the fields of the other
 * kind.
 */
class PeriodFilterDialogFragment : AppCompatDialogFragment() {
    /**
     * Observers get the same period that is passed to dateSelectListener, so either route can be
     * used.
     */
    val dateSelectorLiveData: MutableLiveData<HistoryFilter.Period> by lazy {
        MutableLiveData<HistoryFilter.Period>()
    }
    /**
     * Set automatically in onAttach when the host implements DateSelectListener; otherwise a
     * caller can assign it.
     */
    var dateSelectListener: DateSelectListener? = null

    private lateinit var closeCalendarButton: ImageButton
    private lateinit var selectedDate: TextView
    private lateinit var startDate: EditText
    private lateinit var endDate: EditText
    private lateinit var selectedPeriod: LinearLayout
    private lateinit var filterActionButton: Button
    private var startGregorianDate: GregorianCalendar? = null
    private var endGregorianDate: GregorianCalendar? = null
    private var selectedGregorianDate: GregorianCalendar? = null

    /**
     * Read from the arguments in onCreate and passed on to CalendarFragment; it stays false when
     * newInstance gets no bundle.
     */
    private var isOnlyDateSelection = false

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is DateSelectListener) {
            dateSelectListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before the dialog is created, for the Fullscreen style to
        // apply.
        setStyle(STYLE_NORMAL, R.style.Fullscreen)
        arguments?.let {
            isOnlyDateSelection = it.getBoolean("isOnlyDateSelection", false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return LayoutInflater.from(context).inflate(
            R.layout.dialog_calendar_view,
            container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        // Runs after bindViews so that callbacks from the calendar find the views already
        // initialised.
        openCalendarFragment()
    }

    private fun bindViews(view: View) {
        closeCalendarButton = view.findViewById(R.id.close__calendar_button)
        selectedDate = view.findViewById(R.id.selected_date)
        startDate = view.findViewById(R.id.start_date)
        endDate = view.findViewById(R.id.end_date)
        selectedPeriod = view.findViewById(R.id.selected_period)
        filterActionButton = view.findViewById(R.id.filter_action_button)
        closeCalendarButton.setOnClickListener {
            dismiss()
        }
        filterActionButton.setOnClickListener {
            // If only one end of a period was reported, neither range branch applies and
            // selectedGregorianDate is null, so the user gets the toast.
            if (startGregorianDate != null && endGregorianDate != null) {
                // The period spans from the start of the first day to the end of the last day
                startGregorianDate!!.set(GregorianCalendar.HOUR_OF_DAY, 0)
                startGregorianDate!!.set(GregorianCalendar.MINUTE, 0)
                startGregorianDate!!.set(GregorianCalendar.SECOND, 0)
                startGregorianDate!!.set(GregorianCalendar.MILLISECOND, 0)

                endGregorianDate!!.set(GregorianCalendar.HOUR_OF_DAY, 23)
                endGregorianDate!!.set(GregorianCalendar.MINUTE, 59)
                endGregorianDate!!.set(GregorianCalendar.SECOND, 59)
                endGregorianDate!!.set(GregorianCalendar.MILLISECOND, 0)
                // The period is published and the dialog dismissed only when notNullPair yields a
                // pair.
                notNullPair(
                    startGregorianDate!!.time,
                    endGregorianDate!!.time
                )?.let { (selectedStartDate, selectedEndDate) ->
                    dateSelectorLiveData.value = HistoryFilter.Period(selectedStartDate, selectedEndDate)
                    dateSelectListener?.setDate(HistoryFilter.Period(selectedStartDate, selectedEndDate))
                    dismiss()
                }
            } else if (selectedGregorianDate != null) {
                // The end is built on a clone so the stored selection is not changed. For example,
                // a pick of 5 March gives a period ending 5 March 23:59:59.000.
                val endDate = selectedGregorianDate!!.clone() as GregorianCalendar
                endDate.set(GregorianCalendar.HOUR_OF_DAY, 23)
                endDate.set(GregorianCalendar.MINUTE, 59)
                endDate.set(GregorianCalendar.SECOND, 59)
                endDate.set(GregorianCalendar.MILLISECOND, 0)

                dateSelectorLiveData.value =
                    HistoryFilter.Period(selectedGregorianDate!!.time, endDate.time)

                dateSelectListener?.setDate(HistoryFilter.Period(selectedGregorianDate!!.time,
                endDate.time))
                dismiss()
            } else {
                Toast.makeText(
                    view.context,
                    getString(R.string.you_must_select_period),
                    Toast.LENGTH_LONG
                ).show()
            }
        }

    }

    private fun openCalendarFragment() {
        val calendarFragmentTransaction = childFragmentManager.beginTransaction()
        // replace swaps out any calendar fragment already in the container, so a recreated view
        // does not stack two of them.
        calendarFragmentTransaction.replace(
            R.id.calendar_container, CalendarFragment.newInstance(
                calendarListener, isOnlyDateSelection, true, "", ""
            ), "calendarFragment"
        )
        calendarFragmentTransaction.commit()
    }

    companion object {

        /**
         * With no bundle, isOnlyDateSelection falls back to false in onCreate.
         */
        fun newInstance(data: Bundle? = null) = PeriodFilterDialogFragment().apply {
            this.arguments = data
        }
    }

    interface DateSelectListener {
        fun setDate(period: HistoryFilter.Period)
    }

    /**
     * The year is added only when Dates.isCurrentYear is false, so dates in the current year show
     * just the day and month.
     */
    private fun formatDate(date: Date) =
        Dates.format(date, if (Dates.isCurrentYear(date)) "d MMMM" else "d MMMM ’yy")

    /**
     * Uses the stand-alone month pattern, again adding the year only when the date is outside the
     * current year.
     */
    private fun formatMonth(date: Date) =
        Dates.format(date, if (Dates.isCurrentYear(date)) "LLLL" else "LLLL ’yy")

    /**
     * A property initialised at construction, so it already exists when openCalendarFragment
     * passes it to the child.
     */
    private val calendarListener = object : CalendarListener {
        override fun periodSelected(
            startDate: GregorianCalendar?,
            endDate: GregorianCalendar?,
        ) {
            startGregorianDate = startDate
            endGregorianDate = endDate
            selectedGregorianDate = null
            // The else-if matches only when both values are null. A half-finished range stores its
            // values but leaves the views unchanged.
            if (startDate != null && endDate != null) {
                selectedPeriod.visibility = View.VISIBLE
                selectedDate.visibility = View.GONE

                // The qualified names are needed because this method's parameters hide the
                // fragment's startDate and endDate fields.
                this@PeriodFilterDialogFragment.startDate.setText(formatDate(startDate.time))
                this@PeriodFilterDialogFragment.endDate.setText(formatDate(endDate.time))

            } else if (startDate == null && endDate == null) {
                selectedPeriod.visibility = View.GONE
                selectedDate.visibility = View.VISIBLE
                selectedDate.text = getString(R.string.select_period)

            }
        }

        override fun dateSelected(selectedDate: GregorianCalendar?) {
            startGregorianDate = null
            endGregorianDate = null
            selectedGregorianDate = selectedDate
            // A null pick still clears every stored field but leaves the views as they were.
            if (selectedDate != null) {
                Calendar.getInstance().time = Date()

                selectedPeriod.visibility = View.GONE
                this@PeriodFilterDialogFragment.selectedDate.visibility = View.VISIBLE
                this@PeriodFilterDialogFragment.selectedDate.text = formatDate(selectedDate.time)
            }
        }

        override fun monthSelected(
            startDate: GregorianCalendar?,
            endDate: GregorianCalendar?,
        ) {
            startGregorianDate = startDate
            endGregorianDate = endDate
            selectedGregorianDate = null

            // A month arrives as a start/end pair like a period, but it is summarised by its month
            // name in the single-line view.
            if (startDate != null && endDate != null) {
                selectedPeriod.visibility = View.GONE
                selectedDate.visibility = View.VISIBLE
                selectedDate.text = formatMonth(startGregorianDate!!.time)

            } else if (startDate == null && endDate == null) {
                selectedPeriod.visibility = View.GONE
                selectedDate.visibility = View.VISIBLE
                selectedDate.text = getString(R.string.select_period)

            }
        }

    }


}

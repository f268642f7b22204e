/*
 * Builds a single-choice list of CheckView rows from the payload entries of a Parameter, where
 * each entry's type picks where rows come from: the view model's IIN, Rx streams for spouse,
 * children and realties, or date ranges computed from the current time. init must inflate the
 * layout before updateElement adds rows. updateElement stores the parameter and listener, and each
 * row's click handler reads them when clicked. A click unchecks every row, checks the clicked one
 * and reports a value through CheckViewClickListener. After each async load, isListEmpty either
 * preselects the first row or shows the empty label.
 */
package kz.fenvomex.mgov.common.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.features.dynamic_services.data.Param
import kz.fenvomex.mgov.features.dynamic_services.data.Parameter
import kz.fenvomex.mgov.features.dynamic_services.presentation.DynamicViewModel
import kz.fenvomex.mgov.features.profile.data.model.Child

class RadioButtonList : LinearLayout {

    /**
     * Container for the rows, found in init. Every add uses a safe call, so nothing is added while
     * it is null.
     */
    var checkViewList: LinearLayout? = null
    private var emptyLabel: TextView? = null
    /**
     * Read when a row is clicked, not when it is built, so a later updateElement changes the id
     * that earlier rows report.
     */
    private var parameter: Parameter? = null
    private var checkViewClickListener: CheckViewClickListener? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    /**
     * Goes through the private init overload, which inflates the layout before touching the
     * attributes.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    /**
     * Existing rows are never removed, so every call appends to whatever checkViewList already
     * holds.
     */
    fun updateElement(
        parameter: Parameter?,
        serviceViewModel: DynamicViewModel,
        checkViewClickListener: CheckViewClickListener,
        params: List<Param>? = null
    ) {
        this.checkViewClickListener = checkViewClickListener
        this.parameter = parameter
        parameter?.payload?.forEach {
            when (it.type) {
                "iin" -> {
                    // The view model's IIN is both the row description and the value reported on
                    // click.
                    checkViewList?.addView(createCheckView(it.label?.text, serviceViewModel.iin, serviceViewModel.iin, it.payload))
                }
                "spouses" -> {
                    // Rows from each async source are added on the main thread when that source
                    // emits, so their order depends on emission timing, not payload order. A failed
                    // load is handled like an empty one.
                    serviceViewModel.marriageInfo.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ marriage ->
                            marriage?.partnerIin?.let { iin ->
                                checkViewList?.addView(createCheckView(marriage.partnerFullName, it.label?.text, iin, it.payload))
                            }
                            // Runs even when there is no partner IIN and no row was added. That
                            // case can show the empty label.
                            isListEmpty(checkViewList)
                        }, { isListEmpty(checkViewList) })
                }
                "childs" -> {
                    // Children without an IIN are skipped, so a non-empty list can still produce
                    // no rows.
                    serviceViewModel.children.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ children ->
                            children.forEach { child ->
                                child.iin?.let { iin ->
                                    checkViewList?.addView(createCheckView(child.fullName, it.label?.text, iin, it.payload))
                                }
                            }
                            isListEmpty(checkViewList)
                        }, { isListEmpty(checkViewList) })
                }
                "realties" -> {
                    serviceViewModel.realties.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ realties ->
                            realties.forEach { realty ->
                                val rca = if (it.id == "rca") {
                                    realty.rca
                                } else {
                                    realty.cadastralNumber
                                }
                                // A null identifier becomes "", so every realty still gets a row.
                                checkViewList?.addView(
                                        createCheckView(realty.fullAddress, it.label?.text, rca ?: "", it.payload)
                                )
                            }
                            isListEmpty(checkViewList)
                        }, { isListEmpty(checkViewList) })
                }
                "child_request_info" -> {
                    // Same children source as "childs", but these rows report through
                    // clickChildInfo and pass the Child object along.
                    serviceViewModel.children.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ children ->
                            children.forEach { child ->
                                child.iin?.let { iin ->
                                    checkViewList?.addView(createCheckViewWithInfo(child.fullName, it.label?.text, iin, it.payload, child))
                                }
                            }
                            isListEmpty(checkViewList)
                        }, { isListEmpty(checkViewList) })
                }
                "periodMonth" -> {
                    // Period rows carry epoch milliseconds as decimal strings. The end of the
                    // range is the current instant.
                    val toDate = Calendar.getInstance()
                    val endDate = toDate.time.time.toString()
                    // Calendar clamps the day. On 31 March the start becomes the end of February
                    // at the same time of day.
                    toDate.add(Calendar.MONTH, -1)
                    val startDate = toDate.time.time.toString()
                    checkViewList?.addView(
                            createCheckView(it.label?.text, null, startDate, endDate, it.payload, it.id)
                    )
                }
                "periodQuarter" -> {
                    val toDate = Calendar.getInstance()
                    val endDate = toDate.time.time.toString()
                    // first month of the preceding quarter
                    val startMonth = when (toDate.get(Calendar.MONTH) / 3) {
                        1 -> 0
                        2 -> 3
                        3 -> 6
                        else -> 9
                    }
                    // This set call changes only year, month and day. The current hour, minute,
                    // second and millisecond stay in the start value.
                    toDate.set(toDate.get(Calendar.YEAR) - (if (startMonth == 9) 1 else 0), startMonth, 1)
                    val startDate = toDate.time.time.toString()
                    checkViewList?.addView(
                            createCheckView(it.label?.text, null, startDate, endDate, it.payload, it.id)
                    )
                }
                "periodYear" -> {
                    val toDate = Calendar.getInstance()
                    val endDate = toDate.time.time.toString()
                    // On 29 February this clamps to 28 February of the previous year.
                    toDate.add(Calendar.YEAR, -1)
                    val startDate = toDate.time.time.toString()
                    checkViewList?.addView(
                            createCheckView(it.label?.text, null, startDate, endDate, it.payload, it.id)
                    )
                }
                "periodAllTime" -> {
                    // Both dates are empty strings. The listener tells this row apart by the entry
                    // id passed as paramId.
                    checkViewList?.addView(createCheckView(it.label?.text, null, "", "", it.payload, it.id))
                }
                "periodSelect" -> {
                    checkViewList?.addView(createCheckView(it.label?.text, null, "", "", it.payload, it.id))
                }
            }
        }
    }

    private fun init(context: Context, attrs: AttributeSet) {
        init(context)
        val array = context.obtainStyledAttributes(attrs, IntArray(0))
        array.recycle()
    }

    fun init(context: Context) {
        inflate(context, R.layout.fragment_radio_button_list, this)
        checkViewList = findViewById(R.id.check_view_list)
        emptyLabel = findViewById(R.id.empty_label)
    }

    /**
     * The row is checked on click even when parameter is null. In that case nothing is reported.
     */
    internal fun createCheckView(title: String?, description: String?, iin: String, payload: List<Parameter>?): CheckView {
        val checkView = CheckView(context)
        checkView.setTitle(title)
        checkView.setDescription(description)
        checkView.iin = iin
        checkView.setChecked(false)
        checkView.setOnClickListener {
            unSelectAllCheckViews()
            checkView.setChecked(true)
            parameter?.let { p ->
                checkViewClickListener?.clicked(p.id, checkView.iin!!, payload)
            }
        }
        return checkView
    }

    /**
     * The Child is captured when the row is built and handed to clickChildInfo on each click.
     */
    private fun createCheckViewWithInfo(title: String?, description: String?, iin: String, payload: List<Parameter>?, child: Child): CheckView {
        val checkView = CheckView(context)
        checkView.setTitle(title)
        checkView.setDescription(description)
        checkView.iin = iin
        checkView.setChecked(false)
        checkView.setOnClickListener {
            unSelectAllCheckViews()
            checkView.setChecked(true)
            parameter?.let { p ->
                checkViewClickListener?.clickChildInfo(p.id, checkView.iin!!, payload, child)
            }
        }
        return checkView
    }

    /**
     * Two ids reach selectedDate: p.id is the owning parameter's id, and id is the payload entry's
     * id.
     */
    private fun createCheckView(title: String?, description: String?, startDate: String, endDate: String, payload: List<Parameter>?, id: String): CheckView {
        val checkView = CheckView(context)
        checkView.setTitle(title)
        checkView.setDescription(description)
        checkView.startDate = startDate
        checkView.endDate = endDate
        checkView.setChecked(false)
        checkView.setOnClickListener {
            unSelectAllCheckViews()
            checkView.setChecked(true)
            parameter?.let { p ->
                checkViewClickListener?.selectedDate(p.id, checkView.startDate!!, checkView.endDate!!, payload, id)
            }
        }
        return checkView
    }

    /**
     * Only the async sources call this. Lists that hold only synchronous rows (IIN or period) get
     * no automatic first selection.
     */
    internal fun isListEmpty(checkViewList: LinearLayout?) {
        val list: LinearLayout? = checkViewList
        val childCount = list?.childCount ?: 0
        if (childCount > 0) {
            ((if (checkViewList != null) checkViewList.getChildAt(0) else null) as? CheckView)?.callOnClick()
        } else {
            // The label is shown only when the parameter supplies text. Nothing in this class
            // hides it again.
            parameter?.emptyLabel?.text?.let {
                emptyLabel?.text = it
                emptyLabel?.visibility = View.VISIBLE
            }
            // Lets the listener stop submission when the parameter demands a non-empty choice.
            parameter?.let {
                if (it.blockSubmit) {
                    checkViewClickListener?.blockSubmit()
                }
            }
        }
    }

    /**
     * Called before each row is checked, so at most one row stays checked.
     */
    fun unSelectAllCheckViews() {
        checkViewList?.let { list ->
            for (i in 0..list.childCount) {
                // The type check skips non-CheckView children and the null that getChildAt returns
                // for the index equal to childCount.
                if (list.getChildAt(i) is CheckView) {
                    (list.getChildAt(i) as CheckView).setChecked(false)
                }
            }
        }
    }

    /**
     * clicked serves value rows, selectedDate serves period rows, clickChildInfo serves
     * child_request_info rows, and blockSubmit is called only from isListEmpty when the list is
     * empty.
     */
    interface CheckViewClickListener {
        fun clicked(id: String, value: String, parameters: List<Parameter>? = null)
        fun selectedDate(id: String, startDate: String, endDate: String, parameters: List<Parameter>? = null, paramId: String)
        fun blockSubmit()
        fun clickChildInfo(id: String, value: String, parameters: List<Parameter>? = null, child: Child)
    }
}

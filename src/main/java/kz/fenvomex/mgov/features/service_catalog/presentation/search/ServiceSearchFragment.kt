/*
 * Lets the user search public services by name and open a tapped result, with a check for service
 * outages first. Typed queries go from the toolbar search field through the view model, and the
 * results come back as LiveData states that fill the adapter. A tap first checks the global
 * total-off flag and the item's outage windows, and each active outage shows an alert and stops
 * the tap. Otherwise an authorized user's tap stores the item in childItem and requests the
 * current user, so the CurrentUserResult branch reads that stored item to open the service.
 */
package kz.fenvomex.mgov.features.service_catalog.presentation.search

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar

import java.io.Serializable
import java.util.Calendar
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kz.fenvomex.mgov.GetCategoryServicesElQuery
import kz.fenvomex.mgov.MGovApp
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.SearchServiceByName1Query
import kz.fenvomex.mgov.common.presentation.WebViewContainerActivity
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.MGovToolbarSearch
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.hideKeyboard
import kz.fenvomex.mgov.core.extensions.initRecyclerView
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.utils.SingleServiceChecker
import kz.fenvomex.mgov.core.utils.TimeUtils
import kz.fenvomex.mgov.core.utils.showDialogMessageWithTitleAndListener
import kz.fenvomex.mgov.core.utils.showDialogTitleAndMessage
import kz.fenvomex.mgov.egov_android.utils.RxSearchObservable
import kz.fenvomex.mgov.features.auth.presentation.AuthActivity
import kz.fenvomex.mgov.features.dynamic_services.presentation.DynamicContainerActivity
import kz.fenvomex.mgov.features.service_catalog.presentation.ServicesViewModel
import kz.fenvomex.mgov.features.service_catalog.presentation.service_evaluation.ProblemWithServiceEvaluationBottomSheet
import kz.fenvomex.mgov.features.service_catalog.presentation.service_evaluation.TellProblemServiceEvaluationBottomSheet

class ServiceSearchFragment : BaseFragment(), Injectable {

    /**
     * Must be injected before viewModel is first read, because the lazy delegate passes it to
     * ViewModelProvider.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var recyclerViewItemClick: SearchResultAdapter.ClickListener? = null
    private var adapter: SearchResultAdapter? = null
    /**
     * The last tapped search result, assigned just before getCurrentUser is called, so the
     * CurrentUserResult branch of setData can read its code, id and template.
     */
    private var childItem: SearchServiceByName1Query.Service? = null
    private var getCategoryServicesElQuery: GetCategoryServicesElQuery.Service? = null
    private lateinit var recyclerView: RecyclerView
    private lateinit var searchRoot: LinearLayout

    private lateinit var mGovToolbarSearch: MGovToolbarSearch

    /**
     * Built on first access and scoped to this fragment, so every handler here shares one
     * ServicesViewModel.
     */
    private val viewModel: ServicesViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(ServicesViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_service_search, container, false)
    }

    /**
     * bindViews must run before setAdapter, since setAdapter assigns to the lateinit recyclerView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        setData()
        setAdapter()
    }

    private fun bindViews(view: View) {
        searchRoot = view.findViewById(R.id.searchRoot)
        mGovToolbarSearch = view.findViewById(R.id.mGovToolbarSearch)

        // Toolbar back navigation goes to the host activity, which the cast requires to be a
        // BaseActivity.
        mGovToolbarSearch.toolbar.setNavigationOnClickListener {
            with(activity) { (this as BaseActivity).onBackPressed() }
        }

        // Clears the shown results when the search field closes; returning false leaves the
        // SearchView's default close behaviour in place.
        mGovToolbarSearch.searchView.setOnCloseListener {
            adapter?.clearAll()
            false
        }

        // A query is sent only after 300 ms without typing and only if it differs from the
        // previous one, so quick typing sends one search instead of one per key.
        RxSearchObservable.fromView(mGovToolbarSearch.searchView)
            .debounce(300, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .subscribe {
                viewModel.searchItem(it)
            }

        recyclerView = view.findViewById(R.id.recycler_view)
        view.context.initRecyclerView(recyclerView)

    }

    private fun setData() {
        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed and resume
        // for a new view.
        viewModel.liveData.observe(viewLifecycleOwner, Observer { state ->
            when (state) {

                is ServicesViewModel.State.ShowLoading -> showProgress()

                is ServicesViewModel.State.HideLoading -> dismissProgress()

                is ServicesViewModel.State.SearchResult -> adapter?.addAll(state.list.orEmpty())

                is ServicesViewModel.State.TryLaterError -> {
                    context?.let { context ->
                        context.showDialogTitleAndMessage(
                            getString(R.string.error), getString(R.string.try_later)
                        )
                    }
                }

                is ServicesViewModel.State.DynamicUIJson -> {
                    // Passes the dynamic form JSON and service id to DynamicContainerActivity with
                    // request code 777; the cast throws if the JSON is not Serializable.
                    val bundle = Bundle()
                    bundle.putSerializable(
                        "DYNAMIC_VIEW_DATA",
                        state.json as Serializable
                    )
                    bundle.putString("serviceId", state.serviceId)
                    bundle.putString("SCREEN", "DYNAMIC_SERVICE_VIEW")
                    DynamicContainerActivity.start(context, bundle, 777)
                }

                is ServicesViewModel.State.CurrentUserResult -> {

                    // childItem holds the item whose tap started this request, so its code, id,
                    // template and mobile flag go along with the server response.
                    SingleServiceChecker.checkService(
                        state.serviceResponse,
                        requireContext(),
                        viewModel,
                        childItem?.service_code(),
                        childItem?.id(),
                        childItem?.mobile_template(),
                        childItem?.is_mobile()
                    )

                    logger("searchServiceEl", getCategoryServicesElQuery.toString())
                }

                is ServicesViewModel.State.Error -> {
                }
                else -> {}
            }
        })
    }

    private fun setAdapter() {
        recyclerViewItemClick = object : SearchResultAdapter.ClickListener {
            // An outage alert always stops the tap. Only a tap with no alert reaches the
            // authorization check below.
            override fun onItemClick(position: Int, item: SearchServiceByName1Query.Service) {
                // Set when an alert was shown and the service must not be opened
                var technicalPause = false

                // A total shutdown already recorded in the view model blocks every item, whatever
                // its own outage list holds.
                if (viewModel.isTotalOff()) {
                    technicalPause = true
                    var message = getString(R.string.technical_alert_app)
                    var title = getString(R.string.technical_window_title)
                    showAlert(title, message)
                } else {
                    // Each outage window is checked separately, so two active windows show two
                    // alerts.
                    if (item._technical_pause_services_list().isNullOrEmpty().not()) {
                        item._technical_pause_services_list()?.forEach {
                            // The casts need start() and end() to return Strings; any other type
                            // throws ClassCastException.
                            val startWork = it.start() as String
                            val endWork = it.end() as String
                            if (startWork.isNotEmpty() && endWork.isNotEmpty()) {
                                var startDate = TimeUtils.getCalendar(startWork)
                                var endDate = TimeUtils.getCalendar(endWork)
                                val calendar: Calendar = Calendar.getInstance()
                                calendar.setTimeZone(TimeUtils.getDefaultTimeZone)
                                // The window is open, with both ends excluded. For a window from
                                // 10:00 to 12:00, a tap at 11:00 is blocked, but a tap at exactly
                                // 10:00 or 12:00 is not.
                                if (calendar.time.after(startDate.time) && calendar.time.before(
                                        endDate.time
                                    )
                                ) {
                                    technicalPause = true
                                    // A window marked total-off sets the view model flag, so later
                                    // taps on any item take the isTotalOff branch.
                                    if (it.is_total_off() == true) {
                                        viewModel.setTotalOff(true)
                                    }
                                    // Start and end are formatted with different patterns, date
                                    // first for the start and time first for the end, to fill the
                                    // two placeholders of technical_alert_categories.
                                    val startString =
                                        TimeUtils.formatTimestampServices(startWork, target = "dd.MM.yyyy HH:mm")
                                    val endString =
                                        TimeUtils.formatTimestampServices(endWork, target = "HH:mm dd.MM.yyyy")

                                    var message =
                                        String.format(
                                            this@ServiceSearchFragment.getString(R.string.technical_alert_categories),
                                            startString,
                                            endString
                                        )
                                    var title = getString(R.string.technical_window_title)
                                    showAlert(title, message)
                                }
                            }
                        }
                    }
                }

                if (technicalPause) {
                    return
                }

                // An unauthorized user is sent to AuthActivity with request code 100, and the
                // service is not opened.
                if (viewModel.isAuthorized()) {
                    if (childItem?.service_link() != null && childItem?.service_link()!!
                            .contains("elicense")
                    ) {
                        val bundle = Bundle()
                        bundle.putString("SCREEN", "BASE_EL_WEB_VIEW")
                        bundle.putString(
                            "url",
                            childItem!!.service_link()
                        )
                        childItem?.service_link()?.let { Log.d("service_link", it) }
                        WebViewContainerActivity.start(context, bundle)
                    }

                    logger("service_code", item.service_code().toString())
                    // childItem must be set before getCurrentUser, because the CurrentUserResult
                    // state reads it when the reply arrives.
                    childItem = item

                    // A missing service code is sent as an empty string.
                    viewModel.getCurrentUser(item.service_code() ?: "")
                } else {
                    AuthActivity.start(context, requestCode = 100)
                }
            }
        }

        // Uses the app-wide lazyHeader from MGovApp; the cast needs the application to be an
        // MGovApp.
        adapter = SearchResultAdapter(
            itemClickListener = recyclerViewItemClick,
            lazyHeaders = (activity?.application as MGovApp).lazyHeader
        )

        recyclerView.adapter = adapter
    }

    /**
     * Returns true when the item has at least one outage entry, and false for a null item or a
     * null or empty list.
     */
    private fun isTechnicalPauseExist(item: SearchServiceByName1Query.Service?): Boolean {
        return !item?._technical_pause_services_list().isNullOrEmpty()
    }

    /**
     * Works like the outage check in onItemClick but shows the alerts without returning a flag. It
     * skips entries with a null start or end and formats both times from the
     * yyyy-MM-dd'T'HH:mm:ss'Z' pattern to dd MMMM yyyy, HH:mm.
     */
    private fun showTechnicalPauseScreens(item: SearchServiceByName1Query.Service) {

        item._technical_pause_services_list()?.forEach {
            val startWork = it.start()
            val endWork = it.end()
            if (startWork != null && endWork != null) {
                var startDate = TimeUtils.getCalendar(startWork.toString())
                var endDate = TimeUtils.getCalendar(endWork.toString())
                val calendar: Calendar = Calendar.getInstance()
                calendar.setTimeZone(TimeUtils.getDefaultTimeZone)
                // Same open-interval test as in onItemClick: the current moment must be after the
                // start and before the end.
                if (calendar.time.after(startDate.time) && calendar.time.before(endDate.time)) {
                    if (it.is_total_off() == true) {
                        viewModel.setTotalOff(true)
                    }
                    val message = String.format(
                        this.getString(R.string.technical_alert_categories),
                        TimeUtils.formatTimestamp(
                            startWork.toString(),
                            "yyyy-MM-dd'T'HH:mm:ss'Z'",
                            "dd MMMM yyyy, HH:mm"
                        ),
                        TimeUtils.formatTimestamp(
                            endWork.toString(),
                            "yyyy-MM-dd'T'HH:mm:ss'Z'",
                            "dd MMMM yyyy, HH:mm"
                        )
                    )

                    val title = getString(R.string.technical_window_title)
                    showAlert(title, message)
                }
            }
        }
    }

    /**
     * Shows nothing when the fragment has no context. The button listener only dismisses the
     * dialog.
     */
    private fun showAlert(title: String, message: String) {
        this.context?.let {
            (it.showDialogMessageWithTitleAndListener(
                title = title,
                message = message,
                listener = { dialogInterface: DialogInterface?, i: Int ->
                    dialogInterface?.dismiss()
                })
                    )
        }
    }

    /**
     * Sends the service code and marks the search screen as parent in the arguments. The sheet is
     * a child fragment tagged with its class name.
     */
    fun openTellProblemBottomSheet(serviceCode: String) {
        val bundle = Bundle().apply {
            putString("service_code", serviceCode)
            putString("parent_screen", "parent_search")
        }
        TellProblemServiceEvaluationBottomSheet
            .newInstance(bundle)
            .show(childFragmentManager, TellProblemServiceEvaluationBottomSheet::class.java.name)
    }

    fun openProblemBottomSheet(serviceCode: String) {
        // Hides the keyboard so the problem sheet is not covered by the search field's keyboard.
        activity?.let { it.hideKeyboard() }
        val bundle = Bundle().apply {
            putString("service_code", serviceCode)
            putString("parent_screen", "parent_search")
        }
        ProblemWithServiceEvaluationBottomSheet
            .newInstance(bundle)
            .show(childFragmentManager, ProblemWithServiceEvaluationBottomSheet::class.java.name)
    }

    /**
     * Green text on a light success tint when isSuccess, red text on a light error tint otherwise.
     * It is anchored to searchRoot, so it needs bindViews to have run first.
     */
    fun showSnackbar(description: String, isSuccess: Boolean) {
        val snackbar = Snackbar.make(searchRoot, description, Snackbar.LENGTH_LONG)
        snackbar.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (isSuccess) R.color.statusGreenColor else R.color.redTextColor
            )
        )
        snackbar.setBackgroundTint(
            ContextCompat.getColor(
                requireContext(), if (isSuccess) R.color.colorStatusSuccessLight
                else R.color.colorStatusErrorLight
            )
        )
        snackbar.show()
    }

    companion object {
        /**
         * The given Bundle becomes the fragment's arguments as it is, and a null leaves it without
         * arguments.
         */
        fun newInstance(data: Bundle? = null) = ServiceSearchFragment().apply {
            arguments = data
        }
    }
}

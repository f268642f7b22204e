/*
 * Shows the services of one catalog category as a list and routes a tap on a service to a
 * technical-pause alert, the login screen or the service checker. onCreateView reads the category
 * id and FAQ URL from the arguments. onViewCreated then binds the views, starts the category load,
 * subscribes to ServicesViewModel's state stream and builds the adapter, whose click listener
 * drives the rest. An authorized tap stores the service in childItem and requests the current
 * user. The later CurrentUserResult state hands that stored service to SingleServiceChecker, so
 * the two steps share childItem.
 */
package kz.fenvomex.mgov.features.service_catalog.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.snackbar.Snackbar
import java.io.Serializable
import java.util.Calendar
import javax.inject.Inject
import kz.fenvomex.mgov.GetCategoryServicesQuery.Service
import kz.fenvomex.mgov.MGovApp
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.navigator.FragmentNavigator
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.initRecyclerView
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.extensions.showToast
import kz.fenvomex.mgov.core.utils.SingleServiceChecker
import kz.fenvomex.mgov.core.utils.TimeUtils
import kz.fenvomex.mgov.core.utils.showDialogMessageWithTitleAndListener
import kz.fenvomex.mgov.core.utils.showDialogTitleAndMessage
import kz.fenvomex.mgov.features.auth.presentation.AuthActivity
import kz.fenvomex.mgov.features.dynamic_services.presentation.DynamicContainerActivity
import kz.fenvomex.mgov.features.service_catalog.presentation.service.ServiceCatalogAdapter
import kz.fenvomex.mgov.features.service_catalog.presentation.service_evaluation.ProblemWithServiceEvaluationBottomSheet
import kz.fenvomex.mgov.features.service_catalog.presentation.service_evaluation.TellProblemServiceEvaluationBottomSheet

class SubServiceContainerFragment : BaseFragment(), Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy so that the factory is first read after injection has filled it; touching viewModel
     * earlier would hit an uninitialized lateinit.
     */
    private val viewModel: ServicesViewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory
        ).get(ServicesViewModel::class.java)
    }

    private lateinit var recyclerView: RecyclerView
    private lateinit var mGovToolbar: MGovToolbar
    private lateinit var srlServiceCatalog: SwipeRefreshLayout
    private lateinit var subServiceRoot: LinearLayout
    /**
     * The last service tapped by an authorized user, read when CurrentUserResult arrives; it stays
     * null until such a tap, and then null fields go to the checker.
     */
    private var childItem: Service? = null
    /**
     * Null until setAdapter runs, so the Services branch uses a safe call.
     */
    var adapter: ServiceCatalogAdapter? = null
    private var recyclerViewItemClick: ServiceCatalogAdapter.ClickListener? = null
    private var categoryId: String? = null
    private var faqUrl: String? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Without arguments both values stay null, and a null category id is passed unchanged to
        // getServicesByCategory.
        categoryId = arguments?.getString("category_id")
        faqUrl = arguments?.getString(FAQ_URL)
        return inflater.inflate(R.layout.fragment_sub_service_container, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        bindViews(view)
        // setData runs before setAdapter, but LiveData only dispatches to viewLifecycleOwner once
        // it is started, which comes after onViewCreated, so the adapter exists when the first
        // Services state is handled.
        setData()
        setAdapter()
    }

    /**
     * Both bottom sheets get the same bundle shape, with "parent_sub" marking this screen as their
     * origin. They are shown in childFragmentManager, so they belong to this fragment.
     */
    fun openTellProblemBottomSheet(serviceCode: String) {
        val bundle = Bundle().apply {
            putString("service_code", serviceCode)
            putString("parent_screen", "parent_sub")
        }
        TellProblemServiceEvaluationBottomSheet.newInstance(bundle)
            .show(
                childFragmentManager,
                TellProblemServiceEvaluationBottomSheet::class.java.name
            )
    }

    fun openProblemBottomSheet(serviceCode: String) {
        val bundle = Bundle().apply {
            putString("service_code", serviceCode)
            putString("parent_screen", "parent_sub")
        }

        ProblemWithServiceEvaluationBottomSheet.newInstance(bundle)
            .show(
                childFragmentManager,
                ProblemWithServiceEvaluationBottomSheet::class.java.name
            )
    }

    /**
     * Anchored to subServiceRoot, so this needs bindViews to have run. A success shows green text
     * on a light success tint, anything else red text on a light error tint.
     */
    fun showSnackbar(description: String, isSuccess: Boolean) {
        Snackbar.make(subServiceRoot, description, Snackbar.LENGTH_LONG)
            .setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (isSuccess) R.color.statusGreenColor else R.color.redTextColor
                )
            )
            .setBackgroundTint(
                ContextCompat.getColor(
                    requireContext(),
                    if (isSuccess) R.color.colorStatusSuccessLight else R.color.colorStatusErrorLight
                )
            ).show()
    }


    private fun bindViews(v: View) {
        subServiceRoot = v.findViewById(R.id.subServiceRoot)
        mGovToolbar = v.findViewById(R.id.mGovToolbar)
        mGovToolbar.visibility = View.VISIBLE
        // Adds the search icon; the menu listener below ignores which item was tapped and always
        // opens the search screen.
        mGovToolbar.addItem(1, null, R.drawable.ic_search)

        // Assumes the host is a BaseActivity; any other host makes this cast throw.
        mGovToolbar.toolbar.setNavigationOnClickListener {
            (activity as BaseActivity).onBackPressed()
        }

        mGovToolbar.toolbar.setOnMenuItemClickListener {
            FragmentNavigator.openFragment(
                activity as BaseActivity,
                "SEARCH_SERVICES",
                null,
                "SEARCH_SERVICES"
            )
            return@setOnMenuItemClickListener true
        }
        recyclerView = v.findViewById(R.id.recycler_view)
        srlServiceCatalog = v.findViewById(R.id.srlServiceCatalog)
        v.setBackgroundColor(ContextCompat.getColor(v.context, android.R.color.white))
        // Pull-to-refresh is disabled, so the spinner only appears through the loading states
        // below.
        srlServiceCatalog.isEnabled = false
        v.context.initRecyclerView(recyclerView)
    }

    private fun setData() {
        viewModel.getServicesByCategory(categoryId)
        "P2001 categoryid".logger(categoryId.toString())
        // Every state from the view model is handled here; states not listed fall into the empty
        // else branch.
        viewModel.liveData.observe(viewLifecycleOwner) {
            when (it) {
                is ServicesViewModel.State.ShowLoading -> {
                    showProgress()
                }
                is ServicesViewModel.State.HideLoading -> {
                    // HideLoading also clears the list spinner, so a full-screen load ending after
                    // a list load leaves no spinner behind.
                    srlServiceCatalog.isRefreshing = false
                    dismissProgress()
                }
                is ServicesViewModel.State.ShowListLoading -> {
                    srlServiceCatalog.isRefreshing = true
                }
                is ServicesViewModel.State.HideListLoading -> {
                    srlServiceCatalog.isRefreshing = false
                }
                is ServicesViewModel.State.Services -> {
                    // An empty or null list leaves the title null.
                    setToolbarTitle(it.list?.firstOrNull()?.category()?.name())
                    // Copies the incoming list so the FAQ placeholder can be appended without
                    // changing the state's own list.
                    val list = mutableListOf<Service>()
                    it.list?.let { list.addAll(it) }
                    // The placeholder is added only for a non-null, non-empty FAQ URL. For
                    // example, three services plus a FAQ URL give the adapter four items, the last
                    // one a service with an empty first field and all other fields null.
                    if (faqUrl.isNullOrEmpty().not()) {
                        // Empty item appended as the FAQ entry
                        list.add(
                            Service("", null, null, null, null, null, null, null, null, null)
                        )
                    }
                    adapter?.addAll(list)
                }
                is ServicesViewModel.State.TryLaterError -> {
                    context?.showDialogTitleAndMessage(
                        getString(R.string.error),
                        getString(R.string.try_later)
                    )
                }
                is ServicesViewModel.State.DynamicUIJson -> {
                    val bundle = Bundle()
                    // A json value that is not Serializable makes this cast throw.
                    bundle.putSerializable("DYNAMIC_VIEW_DATA", it.json as Serializable?)
                    bundle.putString("serviceId", it.serviceId)
                    bundle.putString("SCREEN", "DYNAMIC_SERVICE_VIEW")
                    DynamicContainerActivity.start(context, bundle, 777)
                }
                is ServicesViewModel.State.CurrentUserResult -> {
                    "P2001 categoryid".logger(childItem?.id().toString())

                    // The user response is checked against the service stored in childItem by the
                    // last authorized tap.
                    SingleServiceChecker.checkService(
                        it.serviceResponse,
                        requireContext(),
                        viewModel,
                        childItem?.service_code(),
                        childItem?.id(),
                        childItem?.mobile_template(),
                        childItem?.is_mobile()
                    )
                }
                is ServicesViewModel.State.Error -> {
                    showToast(it.error)
                }
                else -> {}
            }
        }
    }

    private fun setAdapter() {
        recyclerViewItemClick = object : ServiceCatalogAdapter.ClickListener {
            override fun onItemClick(position: Int, item: Service) {
                // Set by either the global switch or any active pause window; it stops the tap
                // before the login or user request.
                var isTechWindow = false
                // The total-off flag lives in the view model. Once a tapped service has an active
                // window marked total-off, every later tap shows the generic alert instead of
                // checking windows.
                if (viewModel.isTotalOff()) {
                    val alertMessage = getString(R.string.technical_alert_app)
                    val alertTitle = getString(R.string.technical_window_title)
                    showAlert(alertTitle, alertMessage)
                    isTechWindow = true
                } else {
                    item._technical_pause_services_list()?.let {
                        for (list in it) {
                            // start and end must be strings or null; any other type makes the cast
                            // throw. Windows missing either bound are skipped.
                            val start = list.start() as String?
                            val endDate = list.end() as String?
                            if (!start.isNullOrEmpty() && !endDate.isNullOrEmpty()) {
                                val startDate = TimeUtils.getCalendar(start)
                                val endCalendar = TimeUtils.getCalendar(endDate)
                                val currentCalendar = Calendar.getInstance()
                                currentCalendar.timeZone = TimeUtils.getDefaultTimeZone
                                // Bounds are exclusive: with a window from 10:00 to 12:00, a tap
                                // at 11:00 shows the alert, while a tap at exactly 10:00 or 12:00
                                // does not. Each active window shows its own alert, because the
                                // loop does not stop at the first match.
                                if (currentCalendar.time.after(startDate.time) && currentCalendar.time.before(endCalendar.time)) {
                                    if (list.is_total_off() == true){
                                        viewModel.setTotalOff(true)
                                    }
                                    // The start is formatted date first and the end time first, in
                                    // the order the alert text receives them.
                                    val startFormatted = TimeUtils.formatTimestampServices(start, target = "dd.MM.yyyy HH:mm")
                                    val endFormatted = TimeUtils.formatTimestampServices(endDate, target = "HH:mm dd.MM.yyyy")
                                    val alertMessage = String.format(
                                        getString(R.string.technical_alert_categories),
                                        startFormatted, endFormatted
                                    )
                                    val alertTitle = getString(R.string.technical_window_title)
                                    showAlert(alertTitle, alertMessage)
                                    isTechWindow = true
                                }
                            }
                        }
                    }
                }

                if (isTechWindow)
                    return

                // Only authorized users reach the service. Others are sent to AuthActivity with
                // request code 100, and the tapped service is not stored.
                if (viewModel.isAuthorized()) {
                    childItem = item
                    // A missing service code is sent as an empty string.
                    viewModel.getCurrentUser(item.service_code() ?: "")
                } else {
                    AuthActivity.start(context, null, 100)
                }
            }

            override fun onFaqClick(url: String?) {
                // The same FAQ_URL key carries the URL into the FAQ screen's bundle.
                val bundle = Bundle().apply {
                    putString("SCREEN", "FAQ_VIEW")
                    putString(FAQ_URL, url)
                }
                ContainerActivity.start(activity, bundle)
            }
        }
        // The listener was assigned just above, so this block always runs.
        recyclerViewItemClick?.let {
            adapter =
                ServiceCatalogAdapter(
                    itemClickListener = it,
                    lazyHeaders = (activity?.application as MGovApp).lazyHeader,
                    faqUrl = faqUrl
                )
            recyclerView.adapter = adapter
        }
    }

    private fun showAlert(title: String, description: String) {
        // Without a context no dialog is shown. The button only dismisses the dialog.
        context?.let {
            it.showDialogMessageWithTitleAndListener(
                title,
                description
            ) { dialog, _ ->
                dialog?.dismiss()
            }
        }
    }

    private fun setToolbarTitle(title: String?) {
        mGovToolbar.setTitle(title)
    }

    companion object {
        /**
         * Callers pass the "category_id" and FAQ_URL strings read in onCreateView; with the
         * default null, the category id and FAQ URL are both null.
         */
        fun newInstance(data: Bundle? = null) =
            SubServiceContainerFragment().apply {
                arguments = data
            }

        const val FAQ_URL = "faq_url"
    }
}

/*
 * Lists the services of one category and sends each tap to a web view, a FAQ screen or login.
 * onCreateView reads the category id and FAQ url from the arguments. onViewCreated then binds the
 * views, starts the load and registers the state observer, and only after that builds the adapter.
 * LiveData delivers state only once the view lifecycle is started, so loaded services reach an
 * adapter that already exists. A tap on a service first checks technical pause windows, and any
 * active pause shows an alert and stops navigation.
 */
package kz.fenvomex.mgov.features.service_catalog.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import java.io.Serializable
import java.util.Calendar
import javax.inject.Inject
import kz.fenvomex.mgov.GetCategoryServicesElQuery
import kz.fenvomex.mgov.MGovApp
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.navigator.FragmentNavigator
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.common.presentation.WebViewContainerActivity
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.initRecyclerView
import kz.fenvomex.mgov.core.extensions.showToast
import kz.fenvomex.mgov.core.utils.showDialogMessageWithTitleAndListener
import kz.fenvomex.mgov.core.utils.showDialogTitleAndMessage
import kz.fenvomex.mgov.core.utils.TimeUtils
import kz.fenvomex.mgov.features.auth.presentation.AuthActivity
import kz.fenvomex.mgov.features.dynamic_services.presentation.DynamicContainerActivity
import kz.fenvomex.mgov.features.service_catalog.presentation.service.ServiceCatalogElAdapter

/**
 * Fragment that needs field injection, since viewModelFactory must be set before viewModel is
 * first read.
 */
class SubServiceElContainerFragment : BaseFragment(), Injectable {

    private lateinit var mGovToolbar: MGovToolbar
    private lateinit var recyclerView: RecyclerView
    private lateinit var srlServiceCatalog: SwipeRefreshLayout

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Built lazily on first access, so the injected factory must already be present by then.
     */
    private val viewModel: ServicesViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[ServicesViewModel::class.java]
    }

    private var categoryId: String? = null
    private var faqUrl: String? = null
    var adapter: ServiceCatalogElAdapter? = null
    private var recyclerViewItemClick: ServiceCatalogElAdapter.ClickListener? = null
    private var childItem: GetCategoryServicesElQuery.Service? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Null when there are no arguments or no such key, and the null is passed on to the view
        // model unchanged.
        categoryId = arguments?.getString("category_id")
        faqUrl = arguments?.getString(FAQ_URL)
        return inflater.inflate(R.layout.fragment_sub_service_el_container, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        bindViews(view)
        setData()
        setAdapter()
    }

    private fun bindViews(view: View) {
        mGovToolbar = view.findViewById(R.id.mGovToolbar)
        mGovToolbar.visibility = View.VISIBLE
        // Adds a search icon with item id 1.
        mGovToolbar.addItem(1, iconResId = R.drawable.ic_search)
        mGovToolbar.toolbar.setNavigationOnClickListener {
            (activity as BaseActivity).onBackPressed()
        }
        // The listener does not check which item was clicked, so any toolbar menu item opens
        // search; returning true marks the click as handled.
        mGovToolbar.toolbar.setOnMenuItemClickListener {
            FragmentNavigator.openFragment(
                activity as BaseActivity,
                "SEARCH_SERVICES",
                tag = "SEARCH_SERVICES"
            )
            true
        }

        recyclerView = view.findViewById(R.id.recycler_view)
        srlServiceCatalog = view.findViewById(R.id.srlServiceCatalog)
        view.setBackgroundColor(ContextCompat.getColor(view.context, android.R.color.white))
        // Pull to refresh is off for the user, but the refreshing spinner is still set by the
        // ShowListLoading, HideListLoading and HideLoading states.
        srlServiceCatalog.isEnabled = false
        view.context.initRecyclerView(recyclerView)
    }

    private fun setData() {
        // Starts the request before observing; the result arrives later as a ServicesEl state on
        // liveData.
        viewModel.getServicesByElCategory(categoryId)
        viewModel.liveData.observe(viewLifecycleOwner) {
            when (it) {
                is ServicesViewModel.State.ShowLoading -> showProgress()
                is ServicesViewModel.State.HideLoading -> {
                    srlServiceCatalog.isRefreshing = false
                    dismissProgress()
                }
                is ServicesViewModel.State.ShowListLoading -> srlServiceCatalog.isRefreshing = true
                is ServicesViewModel.State.HideListLoading -> srlServiceCatalog.isRefreshing = false
                is ServicesViewModel.State.ServicesEl -> {
                    // The title comes from the first service's category, so an empty or null list
                    // leaves the title null.
                    setToolbarTitle(it.list?.firstOrNull()?.category()?.name())// Show category name
                    val data = arrayListOf<GetCategoryServicesElQuery.Service>()
                    it.list?.let { list ->
                        data.addAll(list)
                    }
                    // Empty placeholder item for the FAQ entry
                    if (!faqUrl.isNullOrEmpty()) {
                        // The placeholder is added last, so it follows all loaded services, and
                        // only when faqUrl is non-empty.
                        val faqItem = GetCategoryServicesElQuery.Service("", null, null, null, null, null, null, null, null, null)
                        data.add(faqItem)
                    }
                    // If the adapter has not been built yet, the list is dropped here.
                    adapter?.addAll(data)
                }
                is ServicesViewModel.State.TryLaterError -> {
                    context?.let { context ->
                        context.showDialogTitleAndMessage(
                            getString(R.string.error),
                            getString(R.string.try_later)
                        )
                    }
                }
                is ServicesViewModel.State.DynamicUIJson -> {
                    val bundle = Bundle()
                    // it.json must be Serializable, or this cast throws at runtime.
                    bundle.putSerializable("DYNAMIC_VIEW_DATA", it.json as Serializable)
                    bundle.putString("serviceId", it.serviceId)
                    bundle.putString("SCREEN", "DYNAMIC_SERVICE_VIEW")
                    DynamicContainerActivity.start(context, bundle)
                }
                is ServicesViewModel.State.ResultWebViewLink -> {
                    val bundle = Bundle()
                    bundle.putString("url", it.webViewLink)
                    bundle.putString("SCREEN", "BASE_EL_WEB_VIEW")
                    ContainerActivity.start(this, bundle)
                }
                is ServicesViewModel.State.Error -> {
                    showToast(it.error)
                }
                else -> {}
            }
        }
    }

    private fun setAdapter() {
        recyclerViewItemClick = object : ServiceCatalogElAdapter.ClickListener {
            override fun onItemClick(position: Int, item: GetCategoryServicesElQuery.Service) {
                // Set by either pause check below; when true the tap ends before any navigation.
                var pauseStatus: Boolean = false
                // A total-off flag in the view model blocks every item before its own pause list
                // is read.
                if (viewModel.isTotalOff()) {
                    showAlert(
                        getString(R.string.technical_window_title),
                        getString(R.string.technical_alert_app)
                    )
                    pauseStatus = true
                } else if (item._technical_pause_services_list()?.isNotEmpty() == true) {
                    item._technical_pause_services_list()
                        ?.forEach {
                            val tpStart = it.start() as String?
                            val tpEnd = it.end() as String?
                            if (!tpStart.isNullOrEmpty() && !tpEnd.isNullOrEmpty()) {
                                val startCalendar = TimeUtils.getCalendar(tpStart)
                                val endCalendar = TimeUtils.getCalendar(tpEnd)
                                val calendar = Calendar.getInstance()
                                calendar.timeZone = TimeUtils.getDefaultTimeZone
                                // Both bounds are strict. For a window from 10:00 to 12:00, a tap
                                // at 11:00 is blocked, but a tap at exactly 10:00 or 12:00 is not.
                                if (calendar.time.after(startCalendar.time) && calendar.time.before(
                                        endCalendar.time
                                    )
                                ) {
                                    if (it.is_total_off() == true)
                                        // Stored in the view model, so later taps on any item stop
                                        // at the first check.
                                        viewModel.setTotalOff(true)
                                    // Reformats the stored timestamp from the ISO-style pattern
                                    // into the display pattern used in the alert text.
                                    val start = TimeUtils.formatTimestamp(
                                        tpStart,
                                        "yyyy-MM-dd'T'HH:mm:ss'Z'",
                                        "dd MMMM yyyy, HH:mm"
                                    )
                                    val end = TimeUtils.formatTimestamp(
                                        tpEnd,
                                        "yyyy-MM-dd'T'HH:mm:ss'Z'",
                                        "dd MMMM yyyy, HH:mm"
                                    )
                                    val message = String.format(
                                        getString(R.string.technical_alert_categories),
                                        start,
                                        end
                                    )
                                    pauseStatus = true
                                    // The loop does not stop at the first match, so each active
                                    // window shows its own alert.
                                    showAlert(
                                        getString(R.string.technical_window_title),
                                        message
                                    )
                                }
                            }
                        }
                }
                if (pauseStatus) return
                // Only signed-in users open the service link in a web view; other users are sent
                // to AuthActivity with request code 100.
                if (viewModel.isAuthorized()) {
                    val bundle = Bundle()
                    bundle.putString("SCREEN", "BASE_EL_WEB_VIEW")
                    bundle.putString("url", item.service_link())
                    // Keeps the service that was last opened.
                    childItem = item
                    WebViewContainerActivity.start(context, bundle)
                } else {
                    AuthActivity.start(context, requestCode = 100)
                }
            }

            // Receives the url from the adapter and opens the FAQ screen in ContainerActivity.
            override fun onFaqClick(url: String?) {
                val bundle = Bundle()
                bundle.putString("SCREEN", "FAQ_VIEW")
                bundle.putString("faq_url", url)
                ContainerActivity.start(activity, bundle)
            }
        }
        // Takes lazyHeader from the application, which must be an MGovApp for this cast to
        // succeed.
        adapter = ServiceCatalogElAdapter(
            itemClickListener = recyclerViewItemClick,
            lazyHeaders = (activity?.application as MGovApp).lazyHeader,
            faqUrl = faqUrl
        )
        recyclerView.adapter = adapter
    }

    /**
     * Shows a titled dialog whose button only dismisses it; nothing is shown when the fragment has
     * no context.
     */
    private fun showAlert(title: String, description: String) {
        context?.let {
            it.showDialogMessageWithTitleAndListener(
                title,
                description,
                { dialog, _ ->
                    dialog?.dismiss()
                }
            )
        }
    }

    /**
     * Called from the ServicesEl branch of the observer, after bindViews has set mGovToolbar.
     */
    private fun setToolbarTitle(title: String?) {
        mGovToolbar.setTitle(title)
    }

    companion object {
        /**
         * Argument key that onCreateView reads into faqUrl.
         */
        const val FAQ_URL = "faq_url"

        /**
         * Uses the bundle directly as the fragment arguments. It should hold "category_id" and,
         * optionally, FAQ_URL; a null bundle leaves both fields null.
         */
        fun newInstance(data: Bundle? = null): SubServiceElContainerFragment {
            return SubServiceElContainerFragment().also {
                it.arguments = data
            }
        }
    }
}

/*
 * Lists the services of one category and decides what a tap on a service does: show a
 * technical-pause alert, send the user to sign-in, or ask the view model for the current user. The
 * category id comes in through the arguments bundle and is passed to the view model when the view
 * is created. One LiveData stream from the view model then drives the loading indicators, toolbar
 * title, list contents, error dialogs and the screens opened with dynamic form data or a web link.
 * The click listener is built first and handed to the adapter when the adapter is created.
 */
package kz.fenvomex.mgov.features.service_catalog.presentation.service

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import java.io.Serializable
import java.util.Calendar
import javax.inject.Inject
import kz.fenvomex.mgov.GetCategoryServicesElQuery
import kz.fenvomex.mgov.MGovApp
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.ContainerActivity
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
import kz.fenvomex.mgov.features.service_catalog.presentation.ServicesViewModel

class ServiceCatalogElListFragment : BaseFragment(), Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The view model is created on first access, so the injected factory must already be set by
     * then; reading it earlier throws because the lateinit factory is uninitialised.
     */
    private val viewModel: ServicesViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(ServicesViewModel::class.java)
    }

    private lateinit var recyclerView: RecyclerView
    private lateinit var srlServiceCatalog: SwipeRefreshLayout
    private var recyclerViewItemClick: ServiceCatalogElAdapter.ClickListener? = null
    var adapter: ServiceCatalogElAdapter? = null
    /**
     * Holds the service the user tapped while signed in, set just before the current-user request
     * is made.
     */
    private var childItem: GetCategoryServicesElQuery.Service? = null
    private var categoryId: String? = null

    /**
     * Runs whenever arguments are assigned, including from newInstance, so categoryId is ready
     * before onViewCreated. A null bundle leaves categoryId null, and that null is then passed to
     * getServicesByElCategory.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        if (args != null) {
            categoryId = args.getString("category_id")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_service_el_catalog_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)

        // bindViews must run before setData because the observer writes to the lateinit
        // srlServiceCatalog.
        bindViews(view)
        setData()
        setAdapter()
    }

    private fun bindViews(view: View) {
        recyclerView = view.findViewById(R.id.recycler_view)
        srlServiceCatalog = view.findViewById(R.id.srlServiceCatalog)
        view.setBackgroundColor(ContextCompat.getColor(view.context, android.R.color.white))

        // Swipe-to-refresh is turned off for the user, but the list-loading states still show and
        // hide its spinner.
        srlServiceCatalog.isEnabled = false

        view.context.initRecyclerView(recyclerView)
    }

    private fun setData() {
        viewModel.getServicesByElCategory(categoryId)
        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed even
        // if the fragment stays alive.
        viewModel.liveData.observe(
            viewLifecycleOwner,
            Observer {
                when (it) {
                    is ServicesViewModel.State.ShowLoading -> showProgress()
                    is ServicesViewModel.State.HideLoading -> {
                        srlServiceCatalog.isRefreshing = false
                        dismissProgress()
                    }
                    is ServicesViewModel.State.ShowListLoading -> srlServiceCatalog.isRefreshing = true
                    is ServicesViewModel.State.HideListLoading -> {
                        srlServiceCatalog.isRefreshing = false
                    }
                    is ServicesViewModel.State.ServicesEl -> {
                        // The title is the category name of the first service, so an empty or null
                        // list sets a null title.
                        setToolbarTitle(it.list?.firstOrNull()?.category()?.name())
                        adapter?.addAll(it.list ?: emptyList())
                    }
                    is ServicesViewModel.State.TryLaterError -> {
                        context?.showDialogTitleAndMessage(
                            getString(R.string.error),
                            getString(R.string.try_later)
                        )
                    }
                    is ServicesViewModel.State.DynamicUIJson -> {
                        val bundle = Bundle()
                        // The cast throws if the payload is not Serializable, so the view model
                        // must emit Serializable JSON here.
                        bundle.putSerializable("DYNAMIC_VIEW_DATA", it.json as Serializable)
                        bundle.putString("SCREEN", "DYNAMIC_SERVICE_VIEW")
                        DynamicContainerActivity.start(context, bundle)
                    }
                    is ServicesViewModel.State.ResultWebViewLink -> {
                        val bundle = Bundle()
                        bundle.putString("url", it.webViewLink)
                        bundle.putString("SCREEN", "BASE_WEB_VIEW")
                        // The "SCREEN" value selects which screen the container activity shows,
                        // here a web view loading the given url.
                        ContainerActivity.start(this, bundle)
                    }
                    is ServicesViewModel.State.Error -> showToast(it.error)
                    else -> {}
                }
            }
        )
    }

    private fun setAdapter() {
        recyclerViewItemClick = object : ServiceCatalogElAdapter.ClickListener {
            override fun onItemClick(position: Int, item: GetCategoryServicesElQuery.Service) {
                //check TOTAL OFF
                if (viewModel.isTotalOff()) {
                    showAlert(
                        getString(R.string.technical_window_title),
                        getString(R.string.technical_alert_app)
                    )
                    return
                }
                //check PAUSE
                var isPause = false
                // Every pause entry is checked and none stops the loop early, so overlapping
                // windows that contain the current time each show their own alert.
                item._technical_pause_services_list()?.let { list ->
                    if (list.isNotEmpty()) {
                        list.forEach { pauseItem ->
                            val startStr: String? = pauseItem.start() as? String
                            val endStr: String? = pauseItem.end() as? String
                            if (!startStr.isNullOrEmpty() && !endStr.isNullOrEmpty()) {
                                val start = TimeUtils.getCalendar(startStr)
                                val end = TimeUtils.getCalendar(endStr)

                                val currentTime = Calendar.getInstance()
                                // Changing the time zone does not move the instant, and the
                                // comparison below uses Date instants, so only the calendar fields
                                // are affected.
                                currentTime.timeZone = TimeUtils.getDefaultTimeZone
                                // Both bounds are exclusive, so a tap at exactly the start or end
                                // instant does not count as a pause.
                                if (currentTime.time.after(start.time) && currentTime.time.before(end.time)) {
                                    isPause = true
                                    if (pauseItem.is_total_off() == true) {
                                        viewModel.setTotalOff(true)
                                    }
                                    // Calendar.MONTH is zero-based
                                    val message = getString(R.string.technical_alert_categories)
                                        .format(
                                            String.format("%02d", start.get(Calendar.DAY_OF_MONTH)),
                                            String.format("%02d", start.get(Calendar.MONTH) + 1),
                                            String.format("%02d", start.get(Calendar.HOUR_OF_DAY)),
                                            String.format("%02d", start.get(Calendar.MINUTE)),
                                            String.format("%02d", end.get(Calendar.DAY_OF_MONTH)),
                                            String.format("%02d", end.get(Calendar.MONTH) + 1),
                                            String.format("%02d", end.get(Calendar.HOUR_OF_DAY)),
                                            String.format("%02d", end.get(Calendar.MINUTE))
                                        )
                                    // The message gets eight zero-padded fields: start day, month,
                                    // hour and minute, then the same four for the end. For
                                    // example, a start on day 5, month index 2, at 9:07 gives 05,
                                    // 03, 09, 07.
                                    showAlert(
                                        getString(R.string.technical_window_title),
                                        message
                                    )
                                }
                            }
                        }
                    }
                }
                // The return comes after the loop so that every matching window's alert has been
                // shown first.
                if (isPause) return

                if (viewModel.isAuthorized()) {
                    childItem = item
                    // A missing service code is sent as an empty string.
                    viewModel.getCurrentUser(item.service_code() ?: "")
                } else {
                    // A signed-out user is sent to sign-in with request code 100, and the tapped
                    // service is not stored.
                    AuthActivity.start(
                        context,
                        requestCode = 100
                    )
                }
            }

            // FAQ clicks do nothing here.
            override fun onFaqClick(url: String?) {}
        }
        // The cast throws if the fragment has no activity, because null cannot be cast to the
        // non-null MGovApp.
        val lazyHeader =
            (activity?.application as MGovApp).lazyHeader
        adapter = ServiceCatalogElAdapter(itemClickListener = recyclerViewItemClick, lazyHeaders = lazyHeader)
        recyclerView.adapter = adapter
    }

    private fun setToolbarTitle(title: String?) {
        // The title is set on the parent fragment's toolbar. Nothing happens if there is no
        // parent, no view or no toolbar with that id.
        parentFragment?.view?.findViewById<MGovToolbar>(R.id.mGovToolbar)?.setTitle(title)
    }

    companion object {
        /**
         * Assigning arguments goes through the setArguments override, which reads "category_id"
         * from the bundle.
         */
        fun newInstance(data: Bundle? = null): ServiceCatalogElListFragment {
            val fragment =  ServiceCatalogElListFragment()
            fragment.arguments = data
            return fragment
        }
    }

    /**
     * Shows a dialog whose button only dismisses it. Nothing is shown when the fragment has no
     * context.
     */
    private fun showAlert(title: String, description: String) {
        context?.showDialogMessageWithTitleAndListener(
            title, description, listener = { dialogInterface, _ ->
                dialogInterface?.dismiss()
            })
    }
}

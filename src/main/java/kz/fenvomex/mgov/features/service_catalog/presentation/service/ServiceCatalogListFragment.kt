/*
 * Shows the services of one category in a list and decides what happens when one of them is
 * tapped. The category id comes in through the fragment arguments. onViewCreated asks
 * ServicesViewModel for that category's services and then reacts to each State it emits: loading
 * indicators, the list, toasts and dialogs, a dynamic screen, or the current user result. A tap
 * first checks an app-wide shutdown flag and the item's technical pause windows, then either opens
 * sign-in or stores the tapped item and requests the current user. The stored item is read back
 * when CurrentUserResult arrives, so the click handler and the observer share childItem.
 */
package kz.fenvomex.mgov.features.service_catalog.presentation.service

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
import kz.fenvomex.mgov.GetCategoryServicesQuery
import kz.fenvomex.mgov.MGovApp
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.initRecyclerView
import kz.fenvomex.mgov.core.extensions.showToast
import kz.fenvomex.mgov.core.utils.SingleServiceChecker
import kz.fenvomex.mgov.core.utils.TimeUtils
import kz.fenvomex.mgov.core.utils.showDialogMessageWithTitleAndListener
import kz.fenvomex.mgov.core.utils.showDialogTitleAndMessage
import kz.fenvomex.mgov.features.auth.presentation.AuthActivity
import kz.fenvomex.mgov.features.dynamic_services.presentation.DynamicContainerActivity
import kz.fenvomex.mgov.features.service_catalog.presentation.ServicesViewModel

class ServiceCatalogListFragment : BaseFragment(), Injectable {

    /**
     * Must be injected before viewModel is first read, because the lazy delegate below builds the
     * provider from it on first access.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    companion object {
        /**
         * Assigning arguments goes through the setArguments override, so category_id is read at
         * this point; with a null bundle categoryId stays null and that null is passed to
         * getServicesByCategory.
         */
        fun newInstance(data: Bundle? = null) = ServiceCatalogListFragment().apply {
            arguments = data
        }
    }

    /**
     * Scoped to this fragment through ViewModelProvider(this), so the total-off flag and other
     * view model state last as long as this fragment's ViewModelStore.
     */
    private val viewModel: ServicesViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(ServicesViewModel::class.java)
    }

    private lateinit var recyclerView: androidx.recyclerview.widget.RecyclerView
    private lateinit var srlServiceCatalog: androidx.swiperefreshlayout.widget.SwipeRefreshLayout

    var adapter: ServiceCatalogAdapter? = null
    private var categoryId: String? = null

    private var recyclerViewItemClick: ServiceCatalogAdapter.ClickListener? = null

    /**
     * Set just before getCurrentUser is called and read by the CurrentUserResult branch; a later
     * tap replaces the values an earlier pending lookup will use.
     */
    private var childItem: GetCategoryServicesQuery.Service? = null

    /**
     * Overridden so category_id is captured whenever arguments are set, including from
     * newInstance; a null bundle leaves the previous categoryId as it was.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        args?.let {
            categoryId = it.getString("category_id")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater.inflate(
            kz.fenvomex.mgov.R.layout.fragment_service_catalog_list,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        // Runs first because the observer in setData and the adapter setup both use the lateinit
        // views it assigns.
        bindViews(view)
        setData()
        setAdapter()
    }

    private fun bindViews(view: View) {
        recyclerView = view.findViewById(kz.fenvomex.mgov.R.id.recycler_view)
        srlServiceCatalog = view.findViewById(kz.fenvomex.mgov.R.id.srlServiceCatalog)
        view.setBackgroundColor(ContextCompat.getColor(view.context, android.R.color.white))
        // The user cannot pull to refresh; the layout serves only as a spinner that the
        // ShowListLoading and HideListLoading states switch on and off.
        srlServiceCatalog.isEnabled = false
        view.context.initRecyclerView(recyclerView)
    }

    private fun setData() {
        viewModel.getServicesByCategory(categoryId)


        viewModel.liveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ServicesViewModel.State.ShowLoading -> showProgress()
                is ServicesViewModel.State.HideLoading -> {
                    // HideLoading stops both the swipe spinner and the base fragment's progress,
                    // so either kind of loading ends here.
                    srlServiceCatalog.isRefreshing = false
                    dismissProgress()
                }
                is ServicesViewModel.State.ShowListLoading -> srlServiceCatalog.isRefreshing = true
                is ServicesViewModel.State.HideListLoading -> srlServiceCatalog.isRefreshing = false
                is ServicesViewModel.State.Services -> {
                    // The title is the category name of the first service; an empty or null list
                    // gives a null title.
                    setToolbarTitle(state.list?.firstOrNull()?.category()?.name())
                    adapter?.addAll(state.list ?: emptyList())
                }
                is ServicesViewModel.State.Error -> showToast(state.error)
                is ServicesViewModel.State.TryLaterError -> {
                    context?.let {
                        it.showDialogTitleAndMessage(
                            getString(R.string.error), getString(
                                R.string.try_later
                            )
                        )
                    }
                }
                is ServicesViewModel.State.DynamicUIJson -> {
                    val bundle = Bundle()
                    // The payload is cast to Serializable so it can go in the bundle under
                    // DYNAMIC_VIEW_DATA, and SCREEN tells DynamicContainerActivity which screen to
                    // show.
                    bundle.putSerializable(
                        "DYNAMIC_VIEW_DATA",
                        state.json as Serializable?
                    )
                    bundle.putString("SCREEN", "DYNAMIC_SERVICE_VIEW")
                    DynamicContainerActivity.start(context, bundle)
                }
                is ServicesViewModel.State.CurrentUserResult -> {
                    // Reads the fields of childItem stored in onItemClick; if no item was stored,
                    // null is passed for each of them.
                    SingleServiceChecker.checkService(state.serviceResponse, requireContext(), viewModel, childItem?.service_code(), childItem?.id(), childItem?.mobile_template(), childItem?.is_mobile())
                }
                else -> {}
            }
        }
    }

    private fun setAdapter() {
        recyclerViewItemClick = object : ServiceCatalogAdapter.ClickListener {

            override fun onFaqClick(url: String?) {
            }

            override fun onItemClick(
                position: Int,
                item: GetCategoryServicesQuery.Service
            ) {

                // Becomes true when the app-wide shutdown or a current pause window applies, and
                // then the method returns before any auth check or user lookup.
                var isBreak = false

                // Once a window marked is_total_off has been hit, the view model flag sends later
                // taps straight to the app-wide alert without checking windows again.
                if (viewModel.isTotalOff()) {
                    isBreak = true
                    showAlert(getString(R.string.technical_window_title), getString(R.string.technical_alert_app))
                } else {
                    item._technical_pause_services_list()?.forEach {
                        // Values that are not Strings become null and, like empty strings, cause
                        // the window to be skipped.
                        val start = it.start() as? String
                        val end = it.end() as? String

                        if (!start.isNullOrEmpty() && !end.isNullOrEmpty()) {
                            val scheduledStart = TimeUtils.getCalendar(start)
                            val scheduledEnd = TimeUtils.getCalendar(end)

                            val current = Calendar.getInstance()
                            current.timeZone = TimeUtils.getDefaultTimeZone
                            // Both bounds are strict, so a tap exactly at the start or end instant
                            // is not blocked. forEach does not stop at the first match, so every
                            // matching window shows its own alert.
                            if (current.time.after(scheduledStart.time) && current.time.before(
                                    scheduledEnd.time
                                )
                            ) {
                                if (it.is_total_off() == true) {
                                    viewModel.setTotalOff(true)
                                }
                                // The message below pads each field to two digits. For example, a
                                // start on day 5 of Calendar month 2 at 9:07 gives "05", "03",
                                // "09" and "07" as the first four format arguments.
                                isBreak = true
                                // Calendar.MONTH is zero-based
                                val message = java.lang.String.format(
                                    getString(R.string.technical_alert_categories),
                                    "${String.format("%02d", scheduledStart.get(Calendar.DATE))}",
                                    "${String.format("%02d", scheduledStart.get(Calendar.MONTH) + 1)}",
                                    "${String.format("%02d", scheduledStart.get(Calendar.HOUR_OF_DAY))}",
                                    "${String.format("%02d", scheduledStart.get(Calendar.MINUTE))}",
                                    "${String.format("%02d", scheduledEnd.get(Calendar.DATE))}",
                                    "${String.format("%02d", scheduledEnd.get(Calendar.MONTH) + 1)}",
                                    "${String.format("%02d", scheduledEnd.get(Calendar.HOUR_OF_DAY))}",
                                    "${String.format(
                                        "%02d",
                                        scheduledEnd.get(Calendar.MINUTE)
                                    )}"
                                )
                                showAlert(
                                    getString(R.string.technical_window_title),
                                    message
                                )
                            }
                        }
                    }
                }

                if (isBreak) {
                    return
                }

                // Only authorized users get the lookup; childItem is assigned first so the result
                // branch in setData sees this item.
                if (viewModel.isAuthorized()) {
                    childItem = item
                    viewModel.getCurrentUser(item.service_code().orEmpty())
                } else {
                    // The tapped item is not stored on this path, so nothing is looked up for it
                    // after sign-in unless it is tapped again.
                    AuthActivity.start(context, requestCode = 100)
                }
            }

        }
        // The adapter gets the click listener built above and the header provider held by the
        // application object.
        adapter = ServiceCatalogAdapter(itemClickListener = recyclerViewItemClick, lazyHeaders = (activity?.application as MGovApp).lazyHeader)
        recyclerView.adapter = adapter
    }

    private fun setToolbarTitle(title: String?) {
        // The toolbar belongs to the parent fragment's view; if there is no parent, no view or no
        // toolbar with that id, nothing changes.
        parentFragment?.view?.findViewById<MGovToolbar>(kz.fenvomex.mgov.R.id.mGovToolbar)?.title =
            title
    }

    /**
     * Does nothing once the fragment has no context, and the dialog's listener only dismisses the
     * dialog.
     */
    private fun showAlert(title: String, description: String) {
        context?.let {
            it.showDialogMessageWithTitleAndListener(title, description)
            { dialog, which ->
                dialog?.dismiss()
            }
        }
    }

}

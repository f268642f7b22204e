/*
 * Shows a refreshable list of video-conference services. Loading starts when the view is created
 * and again on each swipe-to-refresh. ServicesViewModel reports progress, the list or an error
 * through its liveData, and this fragment maps those states onto the progress dialog, the refresh
 * spinner, the adapter and a toast. The received list is also kept in servicesList so that a
 * tapped row can be looked up by position. A tap opens the service passport screen for that
 * service's code when the user is authorized, and otherwise starts the sign-in activity.
 */
package kz.fenvomex.mgov.features.service_catalog.presentation.service

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import javax.inject.Inject
import kz.fenvomex.mgov.GetServiceListVideoConQuery
import kz.fenvomex.mgov.MGovApp
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.initRecyclerView
import kz.fenvomex.mgov.core.extensions.showToast
import kz.fenvomex.mgov.features.auth.presentation.AuthActivity
import kz.fenvomex.mgov.features.service_catalog.presentation.ServicesViewModel

class CategoryVideoconListFragment: BaseFragment(), Injectable {

    companion object {
        /**
         * The bundle is attached as the fragment's arguments exactly as given, and may be null.
         */
        fun newInstance(data: Bundle? = null): CategoryVideoconListFragment {
            return CategoryVideoconListFragment().apply {
                arguments = data
            }
        }
    }

    /**
     * Built on first access, so viewModelFactory must already be injected by then; reading it
     * earlier fails because the factory is lateinit.
     */
    private val viewModel: ServicesViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[ServicesViewModel::class.java]
    }

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var recyclerView: RecyclerView
    private lateinit var srlServiceCatalog: SwipeRefreshLayout
    private var recyclerViewItemClick: ServiceCatalogVideoconListAdapter.ClickListener? = null
    var adapter: ServiceCatalogVideoconListAdapter? = null
    /**
     * Holds the last list delivered by the view model. It stays null until the first
     * ServicesVideoCon state, or whenever that state carries a null list, and taps then do
     * nothing.
     */
    private var servicesList: List<GetServiceListVideoConQuery.Uslugi_video_con>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_service_catalog_videocon_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        bindViews(view)
        // bindViews has to run first because the observer set up in setData touches
        // srlServiceCatalog. LiveData delivers to the observer only once the view lifecycle is
        // started, which comes after setAdapter below has created the adapter.
        setData()
        setAdapter()
    }

    private fun bindViews(view: View) {
        recyclerView = view.findViewById(R.id.recycler_view)
        srlServiceCatalog = view.findViewById(R.id.srlServiceCatalog)

        view.context.initRecyclerView(recyclerView)

        srlServiceCatalog.setOnRefreshListener {
            // A refresh reruns the same request, and the spinner is cleared by a later HideLoading
            // or HideListLoading state.
            viewModel.getServicesVideoConGraph()
        }
    }

    private fun setData() {
        viewModel.getServicesVideoConGraph()
        viewModel.liveData.observe(viewLifecycleOwner, { state ->
            when(state) {
                is ServicesViewModel.State.ShowLoading -> {
                    showProgress()
                }
                is ServicesViewModel.State.HideLoading -> {
                    srlServiceCatalog.isRefreshing = false
                    dismissProgress()
                }
                is ServicesViewModel.State.ShowListLoading -> {
                    srlServiceCatalog.isRefreshing = true
                }
                is ServicesViewModel.State.HideListLoading -> {
                    srlServiceCatalog.isRefreshing = false
                }
                is ServicesViewModel.State.ServicesVideoCon -> {
                    // Each delivered list also triggers a profile request on the view model.
                    viewModel.getProfileData()
                    // A null list is passed to the adapter as an empty one.
                    adapter?.addAll(state.list ?: emptyList())
                    servicesList = state.list
                }
                is ServicesViewModel.State.Error -> {
                    showToast(state.error)
                }
                else -> {  }
            }
        })
    }

    private fun setAdapter() {
        recyclerViewItemClick = object : ServiceCatalogVideoconListAdapter.ClickListener {
            override fun onItemClick(position: Int, item: GetServiceListVideoConQuery.Uslugi_video_con) {
                if(viewModel.isAuthorized()) {
                    // The service code comes from servicesList at the tapped position, not from
                    // the item argument.
                    servicesList?.get(position)?.let { openServicePassportDialogBottomSheet(it.code()) }
                } else {
                    AuthActivity.start(context, requestCode = 100)
                }
            }

            override fun onFaqClick(url: String?) {

            }
        }

        // Needs an attached activity whose application is MGovApp; the headers are handed to the
        // adapter.
        val lazyHeader = (activity?.application as MGovApp).getLazyHeader()
        adapter = ServiceCatalogVideoconListAdapter(itemClickListener = recyclerViewItemClick, lazyHeaders = lazyHeader)
        recyclerView.adapter = adapter
    }

    private fun openServicePassportDialogBottomSheet(serviceId: String) {
        val bundle = Bundle()
        // The target screen name and the tapped service's code travel to ContainerActivity
        // together in one bundle.
        bundle.putString("SCREEN", "VIDEOCON_SERVICE_PASSPORT_FRAGMENT")
        bundle.putString("serviceId", serviceId)
        ContainerActivity.start(this, bundle)
    }
}

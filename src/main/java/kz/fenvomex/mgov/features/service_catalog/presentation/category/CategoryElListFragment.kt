/*
 * Shows the El category list. On view creation it binds the RecyclerView and swipe-to-refresh
 * views, requests categories from ServicesViewModel, and observes its states before creating
 * CategoryAdapterEl. Loading states drive the swipe spinner and progress dialog, ResultEl lists
 * fill the adapter, and errors become toasts. Tapping a category opens ContainerActivity with a
 * screen key and that category's faq_url and id.
 */
package kz.fenvomex.mgov.features.service_catalog.presentation.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import javax.inject.Inject

import kz.fenvomex.mgov.GetCategoriesElQuery
import kz.fenvomex.mgov.MGovApp
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.initRecyclerView
import kz.fenvomex.mgov.core.extensions.showToast
import kz.fenvomex.mgov.egov_android.utils.RecyclerViewItemClick
import kz.fenvomex.mgov.features.service_catalog.presentation.ServicesViewModel

class CategoryElListFragment : BaseFragment(), Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var recyclerViewItemClick: RecyclerViewItemClick<GetCategoriesElQuery.Category>? =
        null
    var adapter: CategoryAdapterEl? = null

    private lateinit var recyclerView: RecyclerView
    private lateinit var srlServiceCatalog: SwipeRefreshLayout

    /**
     * Created on first access. viewModelFactory must already be injected by then, or the lateinit
     * read throws UninitializedPropertyAccessException.
     */
    private val viewModel: ServicesViewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory
        ).get(ServicesViewModel::class.java)
    }

    companion object {
        /**
         * Passes the optional bundle straight through as the fragment's arguments.
         */
        fun newInstance(data: Bundle? = null) =
            CategoryElListFragment().apply {
                arguments = data
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_service_catalog_el_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        bindViews(view)
        // The observer registered here only receives LiveData values once the view lifecycle is
        // started. That happens after setAdapter below has created the adapter, so ResultEl lists
        // reach it.
        setData()
        setAdapter()
    }

    private fun bindViews(view: View) {
        view.apply {
            recyclerView = findViewById(R.id.recycler_view)
            srlServiceCatalog = findViewById(R.id.srlServiceCatalogEl)
        }
        view.context.initRecyclerView(recyclerView)
        // Clearing first empties the rows while the new request runs. Fresh results arrive through
        // the observer set up in setData.
        srlServiceCatalog.setOnRefreshListener {
            adapter?.clearAll()
            viewModel.getCategoriesElGraph()
        }
    }

    private fun setData() {
        viewModel.getCategoriesElGraph()
        // Scoped to viewLifecycleOwner, so the observer is removed when this view is destroyed.
        // HideLoading also stops the swipe spinner, so both the dialog and the list loading paths
        // end with it off.
        viewModel.liveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ServicesViewModel.State.ShowLoading -> showProgress()
                is ServicesViewModel.State.HideLoading -> {
                    srlServiceCatalog.isRefreshing = false
                    dismissProgress()
                }
                is ServicesViewModel.State.ShowListLoading -> srlServiceCatalog.isRefreshing = true
                is ServicesViewModel.State.HideListLoading -> srlServiceCatalog.isRefreshing = false
                is ServicesViewModel.State.ResultEl -> adapter?.addAll(state.list ?: emptyList())
                is ServicesViewModel.State.Error -> showToast(state.error)
                else -> {}
            }
        }
    }

    private fun setAdapter() {
        recyclerViewItemClick = object :
            RecyclerViewItemClick<GetCategoriesElQuery.Category> {
            override fun onItemClick(position: Int, item: GetCategoriesElQuery.Category) {
                // Each tap builds a fresh bundle holding the screen key and the tapped category's
                // faq_url and id.
                ContainerActivity.start(context, Bundle().apply {
                    putString("SCREEN", "SUB_SERVICE_EL_CONTAINER_CONTAINER")
                    putString("faq_url", item.faq_url())
                    putString("category_id", item.id())
                })
            }
        }

        // The cast throws if the fragment has no activity or the application is not MGovApp.
        // lazyHeader supplies the headers attached to every icon request in the adapter.
        val app = activity?.application as MGovApp
        val lazyHeader = app.lazyHeader
        adapter = CategoryAdapterEl(itemClickListenerEl = recyclerViewItemClick, lazyHeaders = lazyHeader)
        recyclerView.adapter = adapter
    }

    private fun openSearch() {
        ContainerActivity.start(activity, Bundle().apply {
            putString("SCREEN", "SEARCH_SERVICES")
        })
    }
}

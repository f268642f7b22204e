/*
 * Shows a pull-to-refresh list of service categories loaded through ServicesViewModel, and opens a
 * container screen for the category that is tapped. onViewCreated binds the views, starts the
 * first load and subscribes to the view model's state LiveData, then creates the adapter. After
 * that, each state drives the blocking progress indicator, the refresh spinner, the adapter
 * contents or an error toast. A pull-to-refresh empties the adapter and requests the categories
 * again.
 */
package kz.fenvomex.mgov.features.service_catalog.presentation.category

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import javax.inject.Inject
import kz.fenvomex.mgov.GetCategoriesQuery
import kz.fenvomex.mgov.MGovApp
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.initRecyclerView
import kz.fenvomex.mgov.core.extensions.showToast
import kz.fenvomex.mgov.egov_android.utils.RecyclerViewItemClick
import kz.fenvomex.mgov.features.service_catalog.presentation.ServicesViewModel

class CategoryListFragment : BaseFragment(), Injectable {

	companion object {
		fun newInstance(data: Bundle? = null): CategoryListFragment {
			val fragment = CategoryListFragment()
			fragment.arguments = data
			return fragment
		}
	}

	private lateinit var recyclerView: RecyclerView
	private lateinit var srlServiceCatalog: SwipeRefreshLayout

	private var recyclerViewItemClick: RecyclerViewItemClick<GetCategoriesQuery.Category>? = null

	var adapter: CategoryAdapter? = null

	@Inject
	lateinit var viewModelFactory: ViewModelProvider.Factory

	/**
	 * Created on first access, so viewModelFactory must already be injected by then; the instance
	 * is scoped to this fragment.
	 */
	private val viewModel: ServicesViewModel by lazy {
		ViewModelProvider(this, viewModelFactory).get(ServicesViewModel::class.java)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		return inflater.inflate(R.layout.fragment_service_catalog_list, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		setHasOptionsMenu(true)

		bindViews(view)
		setData()
		setAdapter()
	}

	private fun bindViews(view: View) {
		recyclerView = view.findViewById(R.id.recycler_view)
		srlServiceCatalog = view.findViewById(R.id.srlServiceCatalog)

		view.context.initRecyclerView(recyclerView)

		// The list is cleared first because the Result branch appends with addAll rather than
		// replacing the items, so reloading without clearing would duplicate every category.
		srlServiceCatalog.setOnRefreshListener {
			adapter?.clearAll()
			viewModel.getCategoriesGraph()
		}
	}

	private fun setData() {
		viewModel.getCategoriesGraph()

		// Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed
		// rather than when the fragment is.
		viewModel.liveData.observe(viewLifecycleOwner) { state ->
			when (state) {
				is ServicesViewModel.State.ShowLoading -> showProgress()
				is ServicesViewModel.State.HideLoading -> {
					// HideLoading also stops the swipe spinner, which covers a load that began
					// with a pull-to-refresh.
					srlServiceCatalog.isRefreshing = false
					dismissProgress()
				}
				is ServicesViewModel.State.ShowListLoading -> srlServiceCatalog.isRefreshing = true
				is ServicesViewModel.State.HideListLoading -> srlServiceCatalog.isRefreshing = false
				is ServicesViewModel.State.Result -> {
					(state.list ?: listOf()).let { list ->
						adapter?.addAll(list)
					}
				}
				is ServicesViewModel.State.Error -> {
					showToast(state.error)
				}
       else -> {}
			}
		}
	}

	private fun setAdapter() {
		recyclerViewItemClick = object : RecyclerViewItemClick<GetCategoriesQuery.Category> {
			override fun onItemClick(position: Int, item: GetCategoriesQuery.Category) {
				// Sends the category's id and faq_url under the SCREEN key. CLEAR_TOP together
				// with SINGLE_TOP reuses a ContainerActivity already in the task and drops the
				// screens above it, instead of stacking a new copy.
				Bundle().let { bundle ->
					bundle.putString("SCREEN", "SUB_SERVICE_CONTAINER_CONTAINER")
					bundle.putString("faq_url", item.faq_url())
					bundle.putString("category_id", item.id())
					ContainerActivity.start(
						context,
						bundle,
						flag = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
					)
				}
			}
		}

		// Headers come from the application object and go to the adapter together with the click
		// listener.
		val headers = (activity?.application as MGovApp).lazyHeader
		adapter = CategoryAdapter(itemClickListener = recyclerViewItemClick, lazyHeaders = headers)
		recyclerView.adapter = adapter
	}

	/**
	 * Opens the search screen in ContainerActivity, passing only the SCREEN key.
	 */
	private fun openSearch() {
		Bundle().let { bundle ->
			bundle.putString("SCREEN", "SEARCH_SERVICES")
			ContainerActivity.start(activity, bundle)
		}
	}
}

/*
 * Shows place categories in a three-column grid and opens a new screen for the category the user
 * taps. Arguments are parsed into fields as soon as they are assigned, either through newInstance
 * or by the host. onViewCreated wires the views, toolbar and adapter, then asks MapViewModel for
 * place types and feeds the Markers state into the adapter. A tap builds a Bundle from the tapped
 * item plus the city and location from this fragment's own arguments, and starts ContainerActivity
 * with it.
 */
package kz.fenvomex.mgov.features.map

import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.initRecyclerView
import kz.fenvomex.mgov.core.extensions.showToast

class MapExtendedFragment : BaseFragment(), Injectable {

	private lateinit var recyclerView: RecyclerView
	private var mapBottomSheetCategoryFragment: MapPlacesByCategoryFragment? = null
	private var placeTypeId: Int? = 0
	private var placeName: String? = null
	private var cityName: String? = null
	private var location: Location? = null

	/**
	 * Fields are filled at assignment time rather than in onCreate; a missing "placeType" key
	 * yields 0 from getInt.
	 */
	override fun setArguments(args: Bundle?) {
		super.setArguments(args)
		args?.let {
			placeTypeId = it.getInt("placeType")
			placeName = it.getString("placeName")
			cityName = it.getString("placeTypeCity")
			location = it.getParcelable("placeTypeLocation")
		}
	}

	companion object {
		fun newInstance(data: Bundle? = null): MapExtendedFragment {
			val fragment = MapExtendedFragment()
			fragment.arguments = data
			return fragment
		}
	}

	@Inject
	lateinit var viewModelFactory: ViewModelProvider.Factory

	private val mapAdapter: MapAdapter by lazy { MapAdapter() }
	/**
	 * Lazy so the factory is read on first use in setData, after injection has filled
	 * viewModelFactory.
	 */
	private val viewModel: MapViewModel by lazy {
		ViewModelProvider(this, viewModelFactory).get(MapViewModel::class.java)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return inflater.inflate(R.layout.fragment_map_extended, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// bindViews must run before setAdapter, because setAdapter writes to the lateinit
		// recyclerView.
		bindViews(view)
		setupToolbar(view)
		setAdapter()
		setData()
	}

	private fun bindViews(view: View) {
		recyclerView = view.findViewById(R.id.recycler_view)
		view.context.initRecyclerView(recyclerView, true)
		// Assigned after initRecyclerView, so this three-column grid is the layout manager in
		// effect.
		recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)

		val dividerItemDecoration = DividerItemDecoration(view.context, DividerItemDecoration.HORIZONTAL)
		ContextCompat.getDrawable(view.context, R.drawable.divider)?.let {
			dividerItemDecoration.setDrawable(it)
		}
		recyclerView.addItemDecoration(dividerItemDecoration)
	}

	/**
	 * The cast requires the host activity to be a BaseActivity; any other host throws on back
	 * navigation.
	 */
	private fun setupToolbar(view: View) = view.findViewById<MGovToolbar>(R.id.mGovToolbar).apply {
		toolbar.setNavigationOnClickListener {
			(activity as BaseActivity).onBackPressed()
		}
	}

	private fun setData() {
		viewModel.getLocalPlaceTypes()
		// Observing viewLifecycleOwner stops updates once the view is destroyed, so the adapter is
		// not touched after that.
		viewModel.liveData.observe(viewLifecycleOwner) {
			when (it) {
				is MapViewModel.State.ShowLoading -> showProgress()
				is MapViewModel.State.HideLoading -> dismissProgress()
				is MapViewModel.State.Markers -> mapAdapter.setNewData(it.placeType)
				is MapViewModel.State.Error -> showToast(it.error)
			    else -> {}
			}
		}
	}

	private fun setAdapter() {
		// The keys put here match those read in setArguments, so the next screen can read them the
		// same way. A null item opens nothing.
		mapAdapter.setOnItemClickListener { adapter, _, position ->
			val item = (adapter as MapAdapter).getItem(position)
			val bundle = Bundle()
			item?.let {
				mapBottomSheetCategoryFragment = MapPlacesByCategoryFragment()
				bundle.putString("SCREEN", "MAP_PLACES")
				bundle.putInt("placeType", item.placeTypeId)
				bundle.putString("placeName", item.displayNameRu)
				bundle.putParcelable("placeTypeLocation", location)
				bundle.putString("placeTypeCity", cityName)
				ContainerActivity.start(context, bundle)
			}
		}
		recyclerView.adapter = mapAdapter
	}
}

/*
 * A fragment that shows place categories from MapViewModel in a three-column grid. A tap on a
 * category marked isMore starts ContainerActivity with SCREEN set to "MAP_EXTENDED". A tap on any
 * other category passes a bundle to the host activity through MapFragmentCategoryListener. Both
 * bundles carry the location and city set by updateCategoryMap, so these are null until it has
 * been called. onResume expects the host to be MapActivity.
 */
package kz.fenvomex.mgov.features.map

import android.content.Context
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
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.showToast
import kz.fenvomex.mgov.features.map.MapViewModel.State

class MapCategoryFragment : BaseFragment(), Injectable {

    /**
     * The host activity implements this. When it does not, onAttach sets no listener, and taps on
     * categories without isMore do nothing.
     */
    interface MapFragmentCategoryListener {
        fun sendDataCategory(data: Bundle?)
    }

    companion object {
        /**
         * The bundle is stored as arguments, but the fields below are filled only by
         * updateCategoryMap.
         */
        fun newInstance(data: Bundle? = null) = MapCategoryFragment().apply {
            arguments = data
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var recyclerView: RecyclerView

    private var listener: MapFragmentCategoryListener? = null

    private var placeTypeId: Int? = 0
    private var location: Location? = null
    private var cityName: String? = null

    /**
     * Lazy, so viewModelFactory has been injected before first use.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[MapViewModel::class.java]
    }

    private val mapAdapter by lazy {
        MapAdapter()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MapCategoryFragment.MapFragmentCategoryListener) {
            listener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_map_category, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bindViews must run before setAdapter, which writes to the lateinit recyclerView.
        bindViews(view)

        setData()
        setAdapter()
   }

    override fun onResume() {
        super.onResume()

        // The cast fails if the fragment is hosted by any activity other than MapActivity. The
        // sliding panel is told which view scrolls inside it.
        val slidinUpPanel = (activity as MapActivity).slidingPanel
        slidinUpPanel.setScrollableView(recyclerView)
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    fun updateCategoryMap(data: Bundle?) {
        // A null bundle keeps the previous values. A missing "placeType" becomes 0.
        data?.let {
            cityName = data.getString("placeTypeCity")
            placeTypeId = data.getInt("placeType")
            location = data.getParcelable("placeTypeLocation")
        }
    }

    private fun bindViews(view: View) {
        recyclerView = view.findViewById(R.id.recycler_view)
        // Three columns: for example, 7 categories fill rows of 3, 3 and 1.
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)

        val dividerDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.divider)

        // Both decorations use the same drawable. HORIZONTAL separates columns and VERTICAL
        // separates rows. When the drawable is null, no dividers are added.
        dividerDrawable?.let {
            val dividerVertical = DividerItemDecoration(requireContext(),  DividerItemDecoration.HORIZONTAL)
            dividerVertical.setDrawable(it)
            recyclerView.addItemDecoration(dividerVertical)

            val dividerHorizontal =
                DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
            dividerHorizontal.setDrawable(it)
            recyclerView.addItemDecoration(dividerHorizontal)
        }
    }

    private fun setData() {
        viewModel.getLocalPlaceTypes(isMore = true)

        // The observer is added after the request. LiveData hands a new observer its latest value,
        // so a result that arrived first is still shown.
        viewModel.liveData.observe(viewLifecycleOwner) {
            when (it) {
                is State.ShowLoading, is State.HideLoading -> {
                }
                is State.Markers -> {
                    // Each Markers state replaces the whole grid. Loading and cluster states
                    // change nothing here.
                    mapAdapter.setNewData(it.mainPlaiceType)
                }
                is State.Clusters -> {
                }
                is State.Error -> {
                    showToast(it.error)
                }
                else -> {}
            }
        }
    }

    private fun setAdapter() {
        mapAdapter.setOnItemClickListener { adapter, view, position ->
            val item = (adapter as MapAdapter).getItem(position)
            val data = Bundle()
            // An isMore item opens the extended map screen, and the host is not notified.
            if (item != null && item.isMore) {
                data.putString("SCREEN", "MAP_EXTENDED")
                data.putString("placeName", item.displayNameRu)
                data.putInt("placeType", item.placeTypeId)
                data.putParcelable("placeTypeLocation", location)
                data.putString("placeTypeCity", cityName)
                ContainerActivity.start(context, data)
            } else if (item != null) {
                data.putString("placeName", item.displayNameRu)
                data.putInt("placeType", item.placeTypeId)
                data.putParcelable("placeTypeLocation", location)
                data.putString("placeTypeCity", cityName)
                // Without an attached listener, this tap is dropped.
                listener?.sendDataCategory(data)
            }
        }

        recyclerView.adapter = mapAdapter
    }
}

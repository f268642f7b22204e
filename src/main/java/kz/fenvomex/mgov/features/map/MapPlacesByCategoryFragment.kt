/*
 * Shows the list of places for one place type. Arguments given to newInstance are unpacked in
 * setArguments into the type id, name, city and location. onViewCreated binds the RecyclerView and
 * asks MapViewModel for that type's places, and the LiveData observer turns each MarkersByPlaceId
 * result into a new MapAdapterByCategory. Tapping a row opens ContainerActivity with the chosen
 * Place. When the host is MapActivity, onResume hands the list to its sliding panel so the panel
 * scrolls with it.
 */
package kz.fenvomex.mgov.features.map

import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.initRecyclerView
import kz.fenvomex.mgov.core.extensions.showToast
import kz.fenvomex.mgov.features.map.MapViewModel.State
import kz.fenvomex.mgov.features.map.model.Place

class MapPlacesByCategoryFragment: BaseFragment(), Injectable {
    /**
     * Starts at 0, and setArguments only ever stores an Int from Bundle.getInt, which gives 0 for
     * a missing "placeType", so this holds 0 rather than null in that case.
     */
    private var placeTypeId: Int? = 0
    private var placeName: String? = null
    private var cityName: String? = null
    private var location: Location? = null

    private lateinit var recyclerView : RecyclerView
    private var mapAdapter: MapAdapterByCategory? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: MapViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)
            .get(MapViewModel::class.java)
    }

    companion object {
        fun newInstance(data: Bundle? = null) = MapPlacesByCategoryFragment().apply{
            arguments = data
        }
    }

    /**
     * Overridden so the fields are filled as soon as arguments are attached, for example inside
     * newInstance, before any view exists; a null bundle leaves the defaults in place.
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

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_map_places_by_category, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        setData()

    }

    override fun onResume() {
        super.onResume()

        // recyclerView is assigned in onViewCreated, which runs before onResume, so the lateinit
        // field is set by this point.
        if(activity is MapActivity){
            (activity as MapActivity).slidingPanel?.setScrollableView(recyclerView)
        }
    }

    fun bindViews(view: View) {
        recyclerView = view.findViewById(R.id.recycler_view)
        view.context.initRecyclerView(recyclerView, true)

        mapAdapter?.clearAll()
        viewModel.getPlaceTypeById(placeTypeId, cityName, location)
    }

    private fun setData() {
        viewModel.getPlaceTypeById(placeTypeId, cityName, location)

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed; the loading
        // and cluster states are received but do nothing here.
        viewModel.liveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is State.ShowLoading -> {
                }
                is State.HideLoading -> {
                }
                is State.MarkersByPlaceId -> {
                    setAdapter(state.places as List<Place>)
                }
                is State.Clusters -> {

                }
                is State.Error -> {
                    showToast(state.error)
                }
                else -> {}
            }
        }
    }

    fun setAdapter(placeType: List<Place>) {
        // Each result builds a new adapter and sets it on the list, so earlier items are replaced
        // rather than appended.
        mapAdapter = MapAdapterByCategory(placeType).apply {
            setOnItemClickListener { adapter, view, position ->
                val item = (adapter as MapAdapterByCategory).getItem(position)

                val bundle = Bundle()
                // Place implements Parcelable, so the tapped item can be put into the bundle
                // whole.
                bundle.putParcelable("place_data", item)
                bundle.putString("SCREEN", "DETAILED_MAP_INFO")

                ContainerActivity.start(context, bundle)
            }
        }

        recyclerView.adapter = mapAdapter
    }
}

/*
 * Shows a Google map centred on the device's last known location, clusters place markers delivered
 * by MapViewModel, and hands location, city and place type to the host. onViewCreated binds views,
 * requests the map asynchronously and starts observing the view model. onMapReady then reads the
 * last location, moves the camera, builds the ClusterManager and asks the view model to geocode
 * the city and load markers. Each Clusters state is copied into a shared Bundle for the
 * MapFragmentListener and added to the ClusterManager, while MapView lifecycle calls are forwarded
 * from the fragment's own callbacks.
 */
package kz.fenvomex.mgov.features.map

import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.text.Annotation
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterManager
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.showToast
import kz.fenvomex.mgov.features.auth.presentation.AuthActivity
import kz.fenvomex.mgov.features.map.MapViewModel.State
import java.util.Locale
import javax.inject.Inject

class MapFragment : BaseFragment(), OnMapReadyCallback, Injectable {

    private lateinit var googleMap: GoogleMap
    private lateinit var mapView: MapView
    private lateinit var bottomSheetButton: ImageView
    private lateinit var zoomIn: ImageView
    private lateinit var zoomOut: ImageView
    private lateinit var edsRequiredTv: TextView
    private lateinit var currentLocation: ImageView
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created on first access in setData, so the injected factory must already be set by the time
     * onViewCreated runs.
     */
    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory).get(MapViewModel::class.java) }
    private var fusedLocationClient: FusedLocationProviderClient? = null
    /**
     * Stays null until onMapReady gets a non-null last location, so markers from any earlier
     * Clusters state are dropped by the safe calls.
     */
    private var clusterManager: ClusterManager<MarkerClusterItem>? = null
    private var cityName: String? = null
    private var listener: MapFragmentListener? = null
    /**
     * One Bundle is reused for every Clusters state, so its keys are overwritten and the listener
     * receives the same instance each time.
     */
    private val mapData by lazy { Bundle() }
    private var location: Location? = null
    private var placeTypeId: Int = 0
    /**
     * Stays 0.0 until a last location arrives, so the current-location button before then moves
     * the camera to latitude 0, longitude 0.
     */
    private var currentLatitude: Double = 0.0
    private var currentLongitude: Double = 0.0

    companion object {
        fun newInstance(data: Bundle? = null): MapFragment {
            return MapFragment().apply {
                arguments = data
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is set only when the host implements MapFragmentListener; otherwise
        // updateData calls are skipped.
        if (context is MapFragment.MapFragmentListener) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_map, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        initMap()
        // The saved state passed here is the same Bundle that onSaveInstanceState writes the
        // MapView state into.
        mapView.onCreate(savedInstanceState)
        setData()
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onPause() {
        mapView.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        // The MapView belongs to the view hierarchy, so it is destroyed with the view rather than
        // in onDestroy.
        mapView.onDestroy()
        super.onDestroyView()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // Guarded because these callbacks can run while no view has been bound yet.
        if (::mapView.isInitialized) mapView.onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (::mapView.isInitialized) mapView.onSaveInstanceState(outState)
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onMapReady(map: GoogleMap) {
        try {
            MapsInitializer.initialize(requireActivity().applicationContext)
        } catch (e: Exception) {
        }
        googleMap = map

        googleMap.uiSettings.isMapToolbarEnabled = false
        // Needs location permission to be granted already, or the map rejects this call.
        googleMap.isMyLocationEnabled = true
        googleMap.uiSettings.isMyLocationButtonEnabled = false
        googleMap.uiSettings.isCompassEnabled = true

        // Stays null when the fragment has no context, in which case no city or marker lookup is
        // started.
        var geocoder: Geocoder? = null
        context?.let {
            geocoder = Geocoder(it, Locale.getDefault())
        }

        fusedLocationClient?.lastLocation?.addOnCompleteListener { task ->
            if (!isAdded) return@addOnCompleteListener
            val lastLocation = if (task.isSuccessful) task.result else null
            if (lastLocation != null) {
                location = lastLocation
                val latLng = LatLng(lastLocation.latitude, lastLocation.longitude)
                currentLatitude = lastLocation.latitude
                currentLongitude = lastLocation.longitude
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 13.5f))
                // Clustering is set up only here, so without a last location no markers are ever
                // shown.
                initClusterManager(googleMap)

                geocoder?.let {
                    viewModel.getCityAndMarkersFromGeocoder(it, lastLocation)
                }
            }
        }
    }

    private fun bindViews(view: View) {
        bottomSheetButton = view.findViewById(R.id.bottom_sheet_button)
        mapView = view.findViewById(R.id.map)
        edsRequiredTv = view.findViewById(R.id.eds_required_tv)
        zoomIn = view.findViewById(R.id.zoom_in)
        zoomOut = view.findViewById(R.id.zoom_out)
        currentLocation = view.findViewById(R.id.bottom_current_location)

        // These handlers do nothing until onMapReady has set the lateinit googleMap.
        zoomIn.setOnClickListener {
            if (::googleMap.isInitialized) googleMap.animateCamera(CameraUpdateFactory.zoomIn())
        }

        zoomOut.setOnClickListener {
            if (::googleMap.isInitialized) googleMap.animateCamera(CameraUpdateFactory.zoomOut())
        }

        currentLocation.setOnClickListener {
            val latLng = LatLng(currentLatitude, currentLongitude)
            if (::googleMap.isInitialized) googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 13.5f))
        }

        // Requires the host activity to be a MapActivity; any other host makes this cast fail.
        bottomSheetButton.setOnClickListener { (activity as MapActivity).slideUp() }
    }

    private fun setData() {
        // Bound to the view lifecycle, so observation stops at onDestroyView and restarts with
        // each new view.
        viewModel.liveData.observe(viewLifecycleOwner) {
            when (it) {
                is State.ShowLoading -> showProgress()
                is State.HideLoading -> dismissProgress()
                is State.LastCityName -> cityName = it.cityName
                is State.Clusters -> {
                    mapData.run {
                        putParcelable("placeTypeLocation", location)
                    }
                    mapData.putInt("placeType", placeTypeId)
                    // cityName may still be null if no LastCityName state has arrived before the
                    // clusters.
                    mapData.putString("placeTypeCity", cityName)
                    listener?.updateData(mapData)
                    // addItems appends, so repeated Clusters states add to the items already
                    // present; cluster() then regroups them.
                    clusterManager?.addItems(it.list)
                    clusterManager?.cluster()
                }
                is State.Error -> showToast(it.error)
                else -> {}
            }
        }
    }

    private fun initClusterManager(googleMap: GoogleMap) {
        clusterManager = ClusterManager(context, googleMap)
        // Registering the manager as these map listeners lets it recluster whenever the camera
        // stops and handle marker and info-window taps.
        googleMap.setOnCameraIdleListener(clusterManager)
        googleMap.setOnMarkerClickListener(clusterManager)
        googleMap.setOnInfoWindowClickListener(clusterManager)
        googleMap.setInfoWindowAdapter(clusterManager?.markerManager)

        clusterManager?.setOnClusterItemClickListener {
            val data = Bundle().apply {
                putParcelable("place_data", it.place)
                putString("SCREEN", "DETAILED_MAP_INFO")
            }
            ContainerActivity.start(context, data)
            // Returning false leaves the tap unconsumed, so the map's default marker handling
            // still runs after the detail screen is started.
            false
        }
        clusterManager?.cluster()
    }

    private fun initMap() {
        mapView.getMapAsync(this)
    }

    /**
     * Builds a clickable notice from a string resource whose annotations with key "click" mark the
     * tappable ranges. The cast holds only when the resource carries markup, since plain strings
     * are not returned as SpannedString.
     */
    private fun requireEds() {
        val html = getText(R.string.eds_require_part1) as SpannedString
        val annotations = html.getSpans(0, html.length, Annotation::class.java)
        val spannableString = SpannableString(html)

        // A single span instance is shared by all "click" annotations
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                // Starts sign-in with request code 100 when any annotated range is tapped.
                AuthActivity.start(this@MapFragment.requireContext(), requestCode = 100)
            }
        }
        // Span positions are read from the original resource text and reused on the copy, which
        // has the same length and offsets.
        for (annotation in annotations) {
            if (annotation.key == "click") {
                spannableString.setSpan(
                        clickableSpan,
                        html.getSpanStart(annotation),
                        html.getSpanEnd(annotation),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        // Without LinkMovementMethod the TextView would not route taps to the ClickableSpan.
        edsRequiredTv.movementMethod = LinkMovementMethod.getInstance()
        edsRequiredTv.setText(spannableString, TextView.BufferType.SPANNABLE)
        edsRequiredTv.visibility = View.VISIBLE
    }

    interface MapFragmentListener {
        /**
         * Called with the shared mapData Bundle each time a Clusters state is observed.
         */
        fun updateData(data: Bundle?)
        fun sendData(data: Bundle?)
    }
}

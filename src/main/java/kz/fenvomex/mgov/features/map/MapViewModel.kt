/*
 * Loads place types and places from the map repository on the configured Rx schedulers and
 * publishes each result as a State on one LiveData. Place lists are cut down by a city-name match
 * and a one-degree box around a device location. The last known city name is read from and written
 * to the repository, so it can stand in when geocoding gives nothing. Each subscription is handed
 * to addDisposable, and stream errors are only printed.
 */
package kz.fenvomex.mgov.features.map

import android.annotation.SuppressLint
import android.location.Geocoder
import android.location.Location
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLng
import io.reactivex.Single
import javax.inject.Inject
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.di.modules.RxSchedulers
import kz.fenvomex.mgov.core.utils.SingleLiveEvent
import kz.fenvomex.mgov.features.map.model.Place
import kz.fenvomex.mgov.features.map.model.PlaceType
import kz.fenvomex.mgov.features.map.repository.MapRepository

class MapViewModel @Inject constructor(private val mapRepository: MapRepository, private val schedulers: RxSchedulers) : BaseViewModel() {
    /**
     * Every result from these methods is assigned here, and the same object is exposed through
     * liveData.
     */
    private val state: SingleLiveEvent<State> = SingleLiveEvent()
    val liveData: MutableLiveData<State> = state

    init {
        // Observers first get the stored city, or an empty string when none is saved.
        state.value = State.LastCityName(mapRepository.getLastCityName().orEmpty())
    }


    fun getLocalPlaceTypes(isMore: Boolean = false) {
        val disposable = mapRepository.getLocalMarkers()
                .map { list ->
                    val type = PlaceType(1, -1, "More", "More", "", emptyList(), true)
                    // The cast needs the repository list to be an ArrayList, and subList needs at
                    // least five entries; otherwise the map throws and the error handler prints
                    // it.
                    val arrayList = ArrayList((list as ArrayList<PlaceType>).subList(0, 5))
                    if (isMore) {
                        arrayList.add(type)
                    }
                    // Pairs the shortlist of five or six entries with the full list, which become
                    // Markers' two fields.
                    ArrayList(arrayList) to list
                }
                .compose(schedulers.applySchedulersFlowable())
                .subscribe({ (mainPlaceType, placeType) ->
                    state.value = State.Markers(mainPlaiceType = mainPlaceType, placeType = placeType)

                }, {
                    it.printStackTrace()
                })

        addDisposable(disposable)
    }

    /**
     * A null placeTypeId keeps only place types whose id is also null.
     */
    fun getPlaceTypeById(placeTypeId: Int?, cityName: String?, location: Location?) {
        val disposable = mapRepository.getLocalMarkers()
                .map { it.filter { it.placeTypeId == placeTypeId } }
                .map { list ->
                    val arrayList = arrayListOf<Place>()
                    // A place is kept only when location and cityName are both non-null, its
                    // address contains the city, and it lies strictly inside the box; with
                    // latitude 43.2, a place at 44.1 is kept but one at 44.2 is not.
                    list.forEach { placeType ->
                        placeType.places.forEach { place ->
                            location?.let { loc ->
                                cityName?.let { city ->
                                    if (place.displayAddress?.contains(city) == true) {
                                        val high = 1.0
                                        val low = (-1) * high
                                        if (loc.latitude + low < place.latitude &&
                                                place.latitude < loc.latitude + high &&
                                                loc.longitude + low < place.longitude &&
                                                place.longitude < loc.longitude + high) {
                                            arrayList.add(place)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    arrayList
                }
                .compose(schedulers.applySchedulersFlowable())
                .doOnSubscribe { state.value = State.ShowLoading }
                .doFinally { state.value = State.HideLoading }
                .subscribe({
                    state.value = State.MarkersByPlaceId(it)
                }, {
                    it.printStackTrace()
                })
        addDisposable(disposable)
    }

    @SuppressLint("MissingPermission")
    fun getCityAndMarkersFromGeocoder(geocoder: Geocoder, location: Location?) {
        // The geocoder lookup runs inside fromCallable, so it executes on the applied schedulers,
        // and it asks for one address; a null location is looked up as 0.0, 0.0.
        val disposable = Single.fromCallable {
            geocoder.getFromLocation(location?.latitude ?: 0.0, location?.longitude
                    ?: 0.0, 1)
        }
                .map { list ->
                    return@map if (list.size > 0) {
                        val address = list.first()
                        val cityName = address.locality
                        // A null locality is still saved, but the stream carries an empty string.
                        mapRepository.setLastCityName(cityName)
                        cityName.orEmpty()
                    } else mapRepository.getLastCityName().orEmpty()
                }
                .onErrorResumeNext { _: Throwable ->
                    Single.just(mapRepository.getLastCityName().orEmpty())
                }
                .toFlowable()
                .flatMap { cityName ->
                    mapRepository.getLocalMarkers()
                            .map { cityName to it }
                }
                .map { (cityName, list) ->
                    val clusters = arrayListOf<MarkerClusterItem>()
                    // Without a location or with an empty city name, an empty cluster list is
                    // emitted.
                    location?.let { loc ->
                        if (!cityName.isNullOrEmpty()) {
                            list.forEach {
                                setPlaceInfo(clusters, loc, it.places, cityName)
                            }
                        }
                    }
                    cityName to clusters
                }
                .compose(schedulers.applySchedulersFlowable())
                .subscribe({ (cityName, list) ->
                    state.value = State.LastCityName(cityName)
                    state.value = State.Clusters(list)
                }, {
                    it.printStackTrace()
                })

        addDisposable(disposable)
    }


    fun getLocalMarkers(location: Location?, cityName: String? = null) {
        // Builds clusters with the same rules as getCityAndMarkersFromGeocoder, and needs a
        // non-null, non-empty cityName.
        val disposable = mapRepository.getLocalMarkers().map { list ->
            val clusters = arrayListOf<MarkerClusterItem>()
            location?.let { loc ->
                cityName?.let {
                    if (cityName.isNotEmpty()) {
                        list.forEach {
                            setPlaceInfo(clusters, loc, it.places, cityName)
                        }
                    }
                }
            }
            clusters
        }
                .compose(schedulers.applySchedulersFlowable())
                .subscribe({
                }, {
                    it.printStackTrace()
                })

        addDisposable(disposable)
    }

    /**
     * Appends to the caller's list rather than returning a new one; the city match uses contains,
     * which is case-sensitive.
     */
    internal fun setPlaceInfo(clusters: ArrayList<MarkerClusterItem>, location: Location, places: List<Place>, cityName: String) {
        places.forEach { place ->
            if (place.displayAddress?.contains(cityName) == true) {
                val high = 1.0
                val low = (-1) * high
                if (location.latitude + low < place.latitude &&
                        place.latitude < location.latitude + high &&
                        location.longitude + low < place.longitude &&
                        place.longitude < location.longitude + high) {
                    // Each kept place becomes one cluster item positioned at its own coordinates.
                    clusters.add(MarkerClusterItem(LatLng(place.latitude, place.longitude), place))
                }
            }
        }
    }

    /**
     * All UI updates from this view model are subclasses of State.
     */
    sealed class State {
        object ShowLoading : State()
        object HideLoading : State()
        data class Markers(val mainPlaiceType: ArrayList<PlaceType>, val placeType: ArrayList<PlaceType>) : State()
        data class MarkersByPlaceId(val places: ArrayList<Place>) : State()
        data class Clusters(val list: List<MarkerClusterItem>) : State()
        data class LastCityName(val cityName: String?) : State()
        data class Error(val error: String) : State()
    }
}

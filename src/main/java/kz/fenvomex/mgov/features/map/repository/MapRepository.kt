/*
 * Contract for map data: the last chosen city name, locally cached markers, and markers fetched
 * remotely.
 */
package kz.fenvomex.mgov.features.map.repository

import io.reactivex.Flowable
import io.reactivex.Single
import kz.fenvomex.mgov.features.map.model.PlaceType

interface MapRepository {
    fun getLastCityName(): String?
    fun setLastCityName(value: String)
    fun getLocalMarkers(): Flowable<List<PlaceType>>
    fun getMarkers(): Single<List<PlaceType>>
}

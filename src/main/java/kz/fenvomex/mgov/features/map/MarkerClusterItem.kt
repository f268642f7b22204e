/*
 * Wraps a Place and its LatLng as a ClusterItem; the title is the place name or empty, and the
 * snippet is always empty.
 */
package kz.fenvomex.mgov.features.map

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import kz.fenvomex.mgov.features.map.model.Place

class MarkerClusterItem(
    private val latLng: LatLng,
    val place: Place
    ) : ClusterItem {
    override fun getPosition(): LatLng {
        return latLng
    }

    override fun getTitle(): String {
        return place.name ?: ""
    }

    override fun getSnippet(): String {
        return ""
    }

}

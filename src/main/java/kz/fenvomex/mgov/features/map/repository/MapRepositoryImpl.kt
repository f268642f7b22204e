/*
 * Serves map data from the user API, preferences and a file cache. getMarkers fetches place types
 * using the encrypted IIN and the SSO value, saves a successful body as JSON to a file, and
 * getLocalMarkers later parses that same file back. The city name is kept in plain preferences.
 */
package kz.fenvomex.mgov.features.map.repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject
import kz.fenvomex.mgov.core.repository.user.UserApi
import kz.fenvomex.mgov.core.security.SecurityUtils
import kz.fenvomex.mgov.core.storage.AppFileUtils
import kz.fenvomex.mgov.core.storage.PrefUtils
import kz.fenvomex.mgov.core.storage.SecurePrefUtils
import kz.fenvomex.mgov.features.map.model.PlaceType

class MapRepositoryImpl @Inject constructor(
    private val profileApi: UserApi,
    private val securePrefUtils: SecurePrefUtils,
    private val prefUtils: PrefUtils,
    private val appFileUtils: AppFileUtils,
    private val gson: Gson
) : MapRepository {

    /**
     * Gson needs this Type to deserialize a generic List<PlaceType>, because the element type is
     * erased at runtime.
     */
    private var placeType = object : TypeToken<List<PlaceType>>() {}.type

    override fun getLastCityName(): String? = prefUtils.getDataString(LAST_CITY)

    override fun setLastCityName(value: String) {
        prefUtils.saveData(LAST_CITY, value)
    }

    // Reads the markers cached by the last successful getMarkers() call.
    override fun getLocalMarkers(): Flowable<List<PlaceType>> {
        // Reading and parsing are deferred until subscription; if parsing yields null, RxJava 2's
        // fromCallable signals a NullPointerException instead of emitting.
        return Flowable.fromCallable {
            val data = appFileUtils.getStringFileDataByName(MARKERS_INFO, MARKERS_INFO_LIST_ITEM)
            gson.fromJson<List<PlaceType>>(data, placeType)
        }
    }

    override fun getMarkers(): Single<List<PlaceType>> {
        // The SSO value and IIN are read when getMarkers is called, not when the Single is
        // subscribed.
        val sso = securePrefUtils.getSso()
        return profileApi.getMap(SecurityUtils.encryptIin(securePrefUtils.getIin()), sso)
            .map { response ->
                val markersList = if (response.isSuccessful) {
                    val data = response.body()
                    // Written before the null check so getLocalMarkers can reread exactly what the
                    // server returned.
                    appFileUtils.saveStringToFile(MARKERS_INFO, MARKERS_INFO_LIST_ITEM, gson.toJson(data))
                    data ?: emptyList()
                } else {
                    emptyList()
                }

                markersList
            }
    }

    /**
     * File and entry names for the marker cache, and the preference key for the city.
     */
    companion object {
        private const val MARKERS_INFO = "markers_info"
        private const val MARKERS_INFO_LIST_ITEM = "MARKERS_INFO_LIST_ITEM"
        private const val LAST_CITY = "last_city"
    }
}

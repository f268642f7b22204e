/*
 * Loads the service catalog from a remote request, caches it in files and preferences, and answers
 * menu, search and type queries from those caches. getMenuServicesItem parses the first result's
 * nested JSON and rewrites the category file only when the stored hash differs. On any error it
 * falls back to that file, then writes a flattened search file. getMenuServicesItemLocal,
 * searchServicesItem and getServicesByType read those files, so search and type lookups rely on an
 * earlier call that wrote them. getRemoteConfig reads one field from a separate request.
 */
package kz.fenvomex.mgov.features.service_catalog.data

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import java.lang.reflect.Type
import javax.inject.Inject
import kz.fenvomex.mgov.core.storage.AppFileUtils
import kz.fenvomex.mgov.core.storage.PrefUtils
import kz.fenvomex.mgov.features.service_catalog.data.api.UIServiceApi

class UIServicesRepositoryImpl @Inject constructor(
    private val uiServiceApi: UIServiceApi,
    private val gson: Gson,
    private val prefUtils: PrefUtils,
    private val appFileUtils: AppFileUtils
) :
    UIServicesRepository {

    /**
     * Gson target type shared by every list parse, since both cache files hold a JSON array of
     * UIServiceItem.
     */
    private var typeToken: Type = object : TypeToken<List<UIServiceItem>>() {}.type

    override fun getMenuServicesItem(): Single<List<UIServiceItem>> {
        // The body asks for one record, and only index 0 of "results" is read, so an empty array
        // throws and falls through to onErrorReturn.
        return uiServiceApi.getServices(
            body = JsonObject().apply {
                addProperty("_method", "GET")
                addProperty("limit", "1")
            }
        )
            .map {
                it.getAsJsonArray("results")[0].asJsonObject
            }
            .map { result ->
                val dataObject = gson.fromJson(result.get("data").asString, JsonObject::class.java)
                val items: JsonArray = dataObject
                    .getAsJsonObject("data")
                    .getAsJsonArray("items")
                val hash: String = dataObject
                    .getAsJsonObject("data")
                    .getAsJsonPrimitive("hash").asString
                val categoryList: List<UIServiceItem> =
                    gson.fromJson(items, typeToken)
                for (uiServiceItem in categoryList) {
                    uiServiceItem.items.sortedWith(
                        compareBy({ it.isDisabled() }, { it.title })
                    )
                }
                // The category file is rewritten only when the hash changes; on first run no hash
                // is stored, so it is always written.
                if (prefUtils.getDataString(SERVICE_HASH) != hash) {
                    prefUtils.saveData(SERVICE_HASH, hash)
                    appFileUtils.saveStringToFile(
                        UI_CATEGORY,
                        UI_SERVICES_ITEM,
                        gson.toJson(categoryList)
                    )
                }
                categoryList
            }
            .onErrorReturn {
                // Any upstream error, network or parse, is replaced by the cached category list;
                // if parsing the file yields null, the original error is rethrown.
                val stringFileDataByName =
                    appFileUtils.getStringFileDataByName(UI_CATEGORY, UI_SERVICES_ITEM)
                gson.fromJson<List<UIServiceItem>>(stringFileDataByName, typeToken) ?: throw it
            }
            .map { list ->
                val servicesList = mutableListOf<UIServiceItem>()
                // This runs for both fresh and cached lists, so the flattened search file is
                // rebuilt on every successful emission.
                for (item in list) {
                    servicesList.addAll(saveRecursivelyItems(item, item.items))
                }
                appFileUtils.saveStringToFile(
                    UI_CATEGORY,
                    UI_SERVICES_ITEM_SEARCH,
                    gson.toJson(servicesList)
                )
                // Only top-level categories are sorted by title here; nested lists keep their
                // parsed order.
                list.sortedBy {
                    it.title
                }
            }

    }

    override fun getRemoteConfig(): Single<String> {
        return uiServiceApi.getRemoteConfig(
            body = JsonObject().apply {
                addProperty("_method", "GET")
                addProperty("limit", "1")
            }
        )
            .map {
                it.getAsJsonArray("results")[0].asJsonObject
            }
            .map {
               // A missing "requestUrl" field makes this throw, failing the Single.
               it.get("requestUrl").asString
            }
    }

    override fun getMenuServicesItemLocal(): Single<List<UIServiceItem>> {
        val single: Single<List<UIServiceItem>>
        // The file is read once here to test for it and again at subscription to parse it; if it
        // is absent, the network path runs and writes it.
        if (appFileUtils.getStringFileDataByName(UI_CATEGORY, UI_SERVICES_ITEM) != null) {
            single = Single
                .fromCallable {
                    appFileUtils.getStringFileDataByName(UI_CATEGORY, UI_SERVICES_ITEM)
                }
                .map {
                    gson.fromJson(it, typeToken)
                }
        } else {
            single = getMenuServicesItem()
        }
        return single
    }

    override fun searchServicesItem(text: String?): Single<List<UIServiceItem>> {
        return Single
            .fromCallable {
                val stringFileDataByName: List<UIServiceItem> = when {
                    // A null or empty query returns an empty list without reading the file, so the
                    // filter lambda with text!! never runs on null.
                    text.isNullOrEmpty() -> ArrayList()
                    else -> {
                        val stringFileDataByName =
                            appFileUtils.getStringFileDataByName(
                                UI_CATEGORY,
                                UI_SERVICES_ITEM_SEARCH
                            )
                        gson.fromJson(stringFileDataByName, typeToken)
                    }
                }
                stringFileDataByName
            }
            .map {
                val result = it
                    .filter {
                        // Case-insensitive substring match on the title only.
                        it.title.contains(text!!, true)
                    }
                return@map result
            }
            .map {
                // Enabled items come first because false sorts before true, then by title.
                val result = it.sortedWith(
                    compareBy({
                        it.isDisabled()
                    }, {
                        it.title
                    })
                )
                result
            }

    }

    override fun getServicesByType(serviceId: String, type: String?): Single<ArrayList<UIServiceItem>> {
        return Single
            .fromCallable {
                val stringFileDataByName =
                    appFileUtils.getStringFileDataByName(UI_CATEGORY, UI_SERVICES_ITEM)
                return@fromCallable gson.fromJson<Any>(
                    stringFileDataByName,
                    typeToken
                ) as ArrayList<UIServiceItem>
            }
            .map {
                val result = it.filter {
                    // Only the first category with a matching id is used below.
                    it.id == serviceId
                }
                when {
                    result.isEmpty() -> ArrayList()
                    else ->
                        when {
                            result[0].items.isNullOrEmpty() -> ArrayList()
                            else -> ArrayList(result[0].items
                                .sortedWith(
                                    compareBy({
                                        it.isDisabled()
                                    }, {
                                        it.title
                                    })
                                )
                                .filter {
                                    // Type is compared by equality, so a null type matches only
                                    // children whose type is null; sorting first keeps the result
                                    // in enabled-then-title order.
                                    it.type == type
                                })
                        }
                }
            }
    }

    // Collects the item together with all of its nested items.
    private fun saveRecursivelyItems(
        category: UIServiceItem,
        items: List<UIServiceItem>?
    ): List<UIServiceItem> {
        // The HashSet drops equal items and does not keep tree order: A with children B and C,
        // where B has child D, yields A, B, C and D in any order.
        val servicesList = hashSetOf<UIServiceItem>()
        servicesList.add(category)
        if (items != null) {
            for (item in items) {
                servicesList.addAll(saveRecursivelyItems(item, item.items))
            }
        }
        return servicesList.toList()
    }

    companion object {
        /**
         * Folder name and file names passed to appFileUtils, plus the preference key holding the
         * last seen catalog hash.
         */
        private const val UI_CATEGORY = "ui_category"
        private const val UI_SERVICES_ITEM = "UI_SERVICES_ITEM"
        private const val UI_SERVICES_ITEM_SEARCH = "UI_SERVICES_ITEM_SEARCH"
        private const val SERVICE_HASH = "SERVICE_HASH"
    }
}

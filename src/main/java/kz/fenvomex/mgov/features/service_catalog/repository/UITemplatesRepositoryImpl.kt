/*
 * Fetches UI templates from a remote API, saves each fetched template as a file, and falls back to
 * a stored copy when any step fails. The three template loaders share one pipeline: query by
 * objectId, take the first result, parse its template string, write it to disk through
 * getSavedFilePath, then deserialize it to DynamicDataView. getCurrentUser and getCode both
 * encrypt the stored iin with SecurityUtils before using it.
 */
package kz.fenvomex.mgov.features.service_catalog.repository

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.Single
import java.io.File
import java.util.Locale
import javax.inject.Inject
import kz.fenvomex.mgov.core.model.CurrentUserResponse
import kz.fenvomex.mgov.core.security.SecurityUtils
import kz.fenvomex.mgov.core.storage.AppFileUtils
import kz.fenvomex.mgov.core.storage.SecurePrefUtils
import kz.fenvomex.mgov.features.dynamic_services.data.DynamicDataView
import kz.fenvomex.mgov.features.dynamic_services.data.DynamicServiceApi
import kz.fenvomex.mgov.features.service_catalog.data.api.UIServiceApi

class UITemplatesRepositoryImpl @Inject constructor(
    private val context: Context,
    private val uiServiceApi: UIServiceApi,
    private val dynamicServiceApi: DynamicServiceApi,
    private val gson: Gson,
    private val appFileUtils: AppFileUtils,
    private val securePrefUtils: SecurePrefUtils,
) : UITemplatesRepository {

    companion object {
        const val UI_TEMPLATES = "UI_TEMPLATES"
        /**
         * Subdirectory under context.filesDir where fetched templates are written; it is also the
         * name passed to appFileUtils when reading the fallback copy.
         */
        const val TEMPLATES = "templates"
    }

    override fun getServiceTemplateById(id: String): Single<DynamicDataView> {
        return uiServiceApi.getTemplates(
            null,
            null,
            JsonObject().apply {
                addProperty("_method", "GET")
                addProperty("where", JsonObject().apply {
                    addProperty("objectId", id)
                }.toString())
            }).map { response ->
            response.let { result ->
                result.getAsJsonArray("results").get(0).asJsonObject
            }
        }.map { json ->
            gson.fromJson(json.get("template").asString, JsonObject::class.java).let { object_ ->
                // The template must carry an id
                object_.getAsJsonPrimitive("id").asString
                // The template is re-serialized compactly, and a template without an id fails the
                // check above and so goes to the cached-file fallback.
                object_.toString()
            }
        }.flatMap {
            // The written path is discarded and only the template string continues, so a failed
            // write also triggers the fallback.
            getSavedFilePath(id, it).map { pathName ->
                it
            }
        }.onErrorReturn {
            // onErrorReturn catches any upstream error, such as an empty results array making
            // get(0) throw, a missing template field or a failed write, and substitutes the copy
            // saved under this id by an earlier successful call.
            appFileUtils.getStringFileDataByName(TEMPLATES, id)
                .toString()
        }.map { json ->
            gson.fromJson(json, DynamicDataView::class.java)
        }
    }

    /**
     * Same pipeline as getServiceTemplateById, differing only in calling getTemplatesV2.
     */
    override fun getServiceTemplateV2ById(id: String): Single<DynamicDataView> {
        return uiServiceApi.getTemplatesV2(
            null,
            null,
            JsonObject().apply {
                addProperty("_method", "GET")
                addProperty("where", JsonObject().apply {
                    addProperty("objectId", id)
                }.toString())
            }).map { response ->
            response.let { result ->
                result.getAsJsonArray("results").get(0).asJsonObject
            }
        }.map { json ->
            gson.fromJson(json.get("template").asString, JsonObject::class.java).let { object_ ->
                // The template must carry an id
                object_.getAsJsonPrimitive("id").asString
                object_.toString()
            }
        }.flatMap {
            getSavedFilePath(id, it).map { pathName ->
                it
            }
        }.onErrorReturn {
            appFileUtils.getStringFileDataByName(TEMPLATES, id)
                .toString()
        }.map { json ->
            gson.fromJson(json, DynamicDataView::class.java)
        }
    }

    /**
     * Unlike the other two loaders, this one does not require an id field inside the template
     * before saving it.
     */
    override fun getPaymentTemplateById(id: String): Single<DynamicDataView> {
        return uiServiceApi.getPaymentTemplates(
            null,
            null,
            JsonObject().apply {
                addProperty("_method", "GET")
                addProperty("where", JsonObject().apply {
                    addProperty("objectId", id)
                }.toString())
            }).map { response ->
            response.let { result ->
                result.getAsJsonArray("results").get(0).asJsonObject
            }
        }.map { json ->
            gson.fromJson(json.get("template").asString, JsonObject::class.java)
                .toString()
        }.flatMap { result ->
            getSavedFilePath(id, result).map { pathName ->
                result
            }
        }.onErrorReturn {
            appFileUtils.getStringFileDataByName(TEMPLATES, id)
                .toString()
        }.map { json ->
            gson.fromJson(json, DynamicDataView::class.java)
        }
    }

    /**
     * Runs only when subscribed. It creates the templates directory and file if absent, then
     * overwrites the whole file, so each id keeps only its latest template.
     */
    private fun getSavedFilePath(name: String, data: String): Single<String> {
        return Single.fromCallable {
            val dirs = File(context.filesDir, TEMPLATES)
            if (!dirs.exists()) {
                dirs.mkdirs()
            }
            val yourFile = File(dirs, name)
            if (!yourFile.exists()) {
                yourFile.createNewFile()
            }
            yourFile.writeText(data)
            yourFile
        }.map {
            it.absolutePath
        }
    }

    /**
     * The language comes from the default locale upper-cased, so ru becomes RU, and the service
     * name travels in a JSON body alongside endPoint.
     */
    override fun getCurrentUser(service: String, endPoint: String): Single<CurrentUserResponse> {
        return dynamicServiceApi.getCurrentUser(
            securePrefUtils.sso,
            Locale.getDefault().language.uppercase(Locale.getDefault()),
            1060091,
            null,
            SecurityUtils.encryptIin(securePrefUtils.iin),
            false,
            JsonObject().apply {
                addProperty("service", service)
            },
            endPoint
        )
    }

    /**
     * Returns the same encrypted iin that getCurrentUser sends.
     */
    fun getCode(): String {
        return SecurityUtils.encryptIin(securePrefUtils.iin)
    }
}

/*
 * Implements the document repository over DocumentApi, building each request from the sso value
 * and the encrypted iin kept in SecurePrefUtils. Each method maps the HTTP response inside the
 * returned Single and, depending on the call, turns a missing body into an empty list, false, or
 * an IllegalStateException. Downloads are written to a temporary file in the app cache. Storage
 * sizes are parsed with Gson from a nested JSON object and then completed with a derived total and
 * formatted size strings.
 */
package kz.fenvomex.mgov.features.document.data.repository

import android.content.Context

import com.google.gson.Gson
import com.google.gson.JsonObject

import io.reactivex.Single

import java.io.File
import java.io.FileOutputStream

import javax.inject.Inject

import kz.fenvomex.mgov.core.security.SecurityUtils
import kz.fenvomex.mgov.core.storage.PrefUtils
import kz.fenvomex.mgov.core.storage.SecurePrefUtils
import kz.fenvomex.mgov.egov_android.utils.FileUtilsWrapper
import kz.fenvomex.mgov.features.document.data.DocumentRecord
import kz.fenvomex.mgov.features.document.data.ElectronicStorageDocumentType
import kz.fenvomex.mgov.features.document.data.StorageSizeInfo
import kz.fenvomex.mgov.features.document.data.UploadFileInfo
import kz.fenvomex.mgov.features.document.data.api.DocumentApi

class DocumentRepositoryImpl @Inject constructor(
    private val context: Context,
    private val documentApi: DocumentApi,
    private val prefUtils: PrefUtils,
    private val securePrefUtils: SecurePrefUtils,
    private val gson: Gson
) : DocumentRepository {

    override fun getDocuments(): Single<List<DocumentRecord>> {

        val params = HashMap<String, String>()
        // The stored sso value is sent as the ticket parameter, and the other parameter maps
        // follow the same pattern.
        params["ticket"] = securePrefUtils.sso

        return documentApi.getElectronicDocuments(
            SecurityUtils.encryptIin(securePrefUtils.iin),
            params
        ).map { res ->
            if (res.body()?.responseInfo?.code == 100) {
                res.body()?.myDocument?.list
            } else {
                emptyList()
            }

        }

    }

    override fun deleteDocument(documentRecord: DocumentRecord): Single<JsonObject> {

        val params = HashMap<String, String>()
        params["ticket"] = securePrefUtils.sso
        params["documentId"] = documentRecord.documentId
        // The version number is sent as its decimal string, so version 3 becomes "3".
        params["version"] = documentRecord.version.toString()

        return documentApi.deleteDocument(
            SecurityUtils.encryptIin(securePrefUtils.iin),
            params
        ).map { res ->
            res.body() ?: throw IllegalStateException("Delete request returned no body")
        }
    }

    override fun getDocumentTypes(type: String?): Single<List<ElectronicStorageDocumentType>> {

        val params = HashMap<String, String>()
        params["ticket"] = securePrefUtils.sso

        // A null or empty type falls back to "0", so the request always carries a type parameter.
        if(type.isNullOrEmpty()){
            params["type"] = "0"
        } else {
            params["type"] = type
        }

        return documentApi.getDocumentTypes(SecurityUtils.encryptIin(securePrefUtils.iin),params).map {
            it.body()?.documentTypeList ?: emptyList()
        }

    }

    override fun uploadDocument(uploadFileInfo: UploadFileInfo): Single<Boolean> {

        return documentApi.uploadDocument(securePrefUtils.sso, SecurityUtils.encryptIin(securePrefUtils.iin),
            securePrefUtils.sso,uploadFileInfo).map {
            // True only when the body has a code field equal to 100; a missing body or a missing
            // code gives false.
            it.body()?.getAsJsonPrimitive("code")?.asInt == 100
        }
    }

    override fun downloadDocument(documentRecord: DocumentRecord): Single<String> {


        return documentApi.downloadFile(securePrefUtils.sso, SecurityUtils.encryptIin(securePrefUtils.iin),
            documentRecord.url).map { response ->
            // The downloaded body goes to a new file inside the cache directory
            val body = response.body() ?: throw IllegalStateException("Download request returned no body")
            // Each call creates a uniquely named file with the prefix document and the default
            // .tmp suffix, so repeated downloads do not overwrite each other.
            val file = File.createTempFile("document", null, context.cacheDir)
            FileOutputStream(file).use { it.write(body.bytes()) }
            file.absolutePath
        }
    }

    override fun getDocumentStorageInfo(): Single<StorageSizeInfo> {

        return documentApi.getStorageInfo(securePrefUtils.sso, SecurityUtils.encryptIin(securePrefUtils.iin),
            securePrefUtils.sso
            ).map {
                (gson.fromJson(it.body()?.getAsJsonObject("storage"),StorageSizeInfo::class.java)
                    ?: throw IllegalStateException("Storage info missing from response")).apply {
                    // The total is derived, not read from the response: free 300 and used 700 give
                    // a total of 1000. All three sizes are then formatted with
                    // FileUtilsWrapper.getFileSize.
                    total = free + used
                    freeMemoryParsed = FileUtilsWrapper.getFileSize(free)
                    usedMemoryParsed = FileUtilsWrapper.getFileSize(used)
                    totalMemoryParsed = FileUtilsWrapper.getFileSize(total)
                }
            }
    }


}

/*
 * Declares the document operations the feature layer calls: listing, deleting, uploading and
 * downloading stored documents, fetching document types and reading storage usage. Each operation
 * returns an RxJava Single, so the work runs when the Single is subscribed to and ends with one
 * value or an error.
 */
package kz.fenvomex.mgov.features.document.data.repository

import com.google.gson.JsonObject

import io.reactivex.Single

import kz.fenvomex.mgov.features.document.data.DocumentRecord
import kz.fenvomex.mgov.features.document.data.ElectronicStorageDocumentType
import kz.fenvomex.mgov.features.document.data.StorageSizeInfo
import kz.fenvomex.mgov.features.document.data.UploadFileInfo

interface DocumentRepository {

    fun getDocuments(): Single<List<DocumentRecord>>

    fun deleteDocument(documentRecord: DocumentRecord): Single<JsonObject>

    fun getDocumentTypes(type:String?): Single<List<ElectronicStorageDocumentType>>

    fun uploadDocument(uploadFileInfo: UploadFileInfo): Single<Boolean>

    fun downloadDocument(documentRecord: DocumentRecord): Single<String>

    fun getDocumentStorageInfo(): Single<StorageSizeInfo>

}

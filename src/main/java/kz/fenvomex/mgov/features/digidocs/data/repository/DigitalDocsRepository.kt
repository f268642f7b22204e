/*
 * Declares the data contract for the digital-documents feature. It offers one suspending lookup
 * that returns the raw Retrofit Response, and RxJava Single operations for issued docs, other
 * docs, profiles, help, access and sharing. It also has synchronous cache and shared-preference
 * checks, plus a coroutine form of the preview lookup. Callers pick either the Single form or the
 * suspend form.
 */
package kz.fenvomex.mgov.features.digidocs.data.repository

import io.reactivex.Single
import java.io.File
import java.io.IOException
import kz.fenvomex.mgov.features.digidocs.data.models.DocumentAccessResponse
import kz.fenvomex.mgov.features.digidocs.data.models.DocumentByType
import kz.fenvomex.mgov.features.digidocs.data.models.HelpQuestions
import kz.fenvomex.mgov.features.digidocs.data.models.IssuedDocs
import kz.fenvomex.mgov.features.digidocs.data.models.OtherDocs
import kz.fenvomex.mgov.features.digidocs.data.models.Owner
import kz.fenvomex.mgov.features.digidocs.helpers.CryptoException
import retrofit2.Response

interface DigitalDocsRepository {
    /**
     * Returns the whole Retrofit Response, not the body, so callers must check the status and a
     * possibly null body themselves.
     */
    suspend fun getDocument(
        documentNumber: String,
        documentCode: String
    ): Response<DocumentByType>

    fun isDigitalDocsExists(): Boolean
    fun checkInSharedPreferences(): Boolean
    fun checkInSharedPreferencesOtherDocs(): Boolean
    fun fetchIssuedDocuments(): Single<IssuedDocs>
    fun updateIssuedDocuments(): Single<IssuedDocs>
    fun checkUserProfile(): Single<Owner>
    fun createUserProfile(): Single<IssuedDocs>
    fun getIssuedDocuments(): Single<IssuedDocs>
    /**
     * Synchronous, unlike the fetch methods that wrap their result in a Single.
     */
    fun fetchFromCache(): IssuedDocs
    fun getDigitalDocsDirectory(): File
    @Throws(IOException::class, CryptoException::class)
    fun getDocumentPreview(path: String, uri: String): Single<File>
    fun getDocumentFromScanPreview(online: Boolean, path: String, uri: String): Single<File>
    /**
     * Unlike getDocumentPreview, the caller passes the network state in, and the File comes back
     * directly instead of through a Single.
     */
    suspend fun getDocumentPreviewCourutine(path: String, uri: String, isNetworkAvailable: Boolean): File
    fun fetchOtherDocuments(): Single<List<OtherDocs>>
    fun fetchOtherFromCache(): List<OtherDocs>
    @Throws(IOException::class, CryptoException::class)
    fun getOtherDocumentPreview(
        type: String,
        online: Boolean,
        documentUrl: String,
        path: String,
        uri: String,
        code: String
    ): Single<File>
    fun fetchQuestionForHelp(): Single<List<HelpQuestions>>
    fun openDocumentAccess(uri: String): Single<DocumentAccessResponse>
    fun shareDocs(uri: String, token: String): Single<String>
}

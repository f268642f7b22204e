/*
 * Serves a user's digital documents. It calls the remote API with the SSO value from secure
 * preferences, keeps the issued and secondary document lists as JSON in plain preferences, and
 * stores each downloaded PDF encrypted under the app's files directory. The list methods check
 * connectivity first; when offline they fall back to the cached JSON, and they raise
 * NoNetworkException only when nothing is cached. The preview methods map a document path to a
 * single encrypted file and reuse that file when their cache rule allows. Otherwise they download
 * the document, encrypt it with the value from getPinCode as the key and write it to disk, then
 * decrypt it into a new temp file, which is what callers receive.
 */
package kz.fenvomex.mgov.features.digidocs.data.repository

import android.content.Context

import com.google.gson.Gson
import com.google.gson.JsonObject

import io.reactivex.Single

import java.io.File
import java.io.IOException
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import javax.inject.Inject

import kz.fenvomex.mgov.core.AppSettings
import kz.fenvomex.mgov.core.exceptions.NoNetworkException
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.network.NetworkChecker
import kz.fenvomex.mgov.core.storage.PrefUtils
import kz.fenvomex.mgov.core.storage.SecurePrefUtils
import kz.fenvomex.mgov.features.digidocs.data.api.DigitalDocsApi
import kz.fenvomex.mgov.features.digidocs.data.models.DocumentAccessResponse
import kz.fenvomex.mgov.features.digidocs.data.models.DocumentByType
import kz.fenvomex.mgov.features.digidocs.data.models.HelpQuestions
import kz.fenvomex.mgov.features.digidocs.data.models.IssuedDocs
import kz.fenvomex.mgov.features.digidocs.data.models.OtherDocs
import kz.fenvomex.mgov.features.digidocs.data.models.Owner
import kz.fenvomex.mgov.features.digidocs.helpers.CryptoException
import kz.fenvomex.mgov.features.digidocs.helpers.CryptoUtils

import retrofit2.Response

/**
 * Holds no mutable fields of its own. All persisted state lives in the digital docs directory and
 * the two preference stores, and every method reads it afresh on each call.
 */
class DigitalDocsRepositoryImpl @Inject constructor(
    private val context: Context,
    private val digitalDocsApi: DigitalDocsApi,
    private val prefUtils: PrefUtils,
    private val securePrefUtils: SecurePrefUtils,
    private val gson: Gson,
) :
    DigitalDocsRepository {

    /**
     * DIGITAL_DOCS is used both as this directory name and as the preference key for the
     * issued-documents JSON.
     */
    override fun getDigitalDocsDirectory(): File {
        return File("${context.filesDir}/$DIGITAL_DOCS")
    }

    /**
     * Returns false when the directory is missing and also when listFiles returns null, which
     * happens on an I/O error or when the path is not a directory.
     */
    override fun isDigitalDocsExists(): Boolean {
        return if (getDigitalDocsDirectory().exists()) !getDigitalDocsDirectory().listFiles().isNullOrEmpty() else false
    }

    /**
     * Passes the SSO value straight through, with no connectivity check and no caching.
     */
    override fun checkUserProfile(): Single<Owner> {
        return digitalDocsApi.checkUserProfile(securePrefUtils.getSso())
    }

    override fun createUserProfile(): Single<IssuedDocs> {
        return digitalDocsApi.createUserProfile(securePrefUtils.getSso())
    }

    /**
     * The cached file is used only when the caller passes online = false. Any other call downloads
     * the document again and overwrites the encrypted copy.
     */
    override fun getDocumentFromScanPreview(
        online: Boolean,
        path: String,
        url: String
    ): Single<File> {
        // mkdir creates only the last path segment, which is enough here because filesDir already
        // exists.
        if (!getDigitalDocsDirectory().exists()) {
            getDigitalDocsDirectory().mkdir()
        }

        var newPath = ""
        // Slashes are flattened so that the path names one file in the directory. For example,
        // path "a/b" maps to "a_b.pdf".
        val file = File(getDigitalDocsDirectory(), "${path.replace('/', '_')}.pdf")
        val base64Key = securePrefUtils.getPinCode()

        // A zero-length file counts as missing, so a previously empty write is replaced by a fresh
        // download.
        return if (file.exists() && !online && (file.length() != 0L)) {
            val fileDecoded = File.createTempFile(path.replace('/', '_'), ".pdf")
            // This branch runs file reading and decryption synchronously at call time, so their
            // exceptions are thrown by this method instead of being delivered through the Single.
            Single.just(CryptoUtils.decrypt(base64Key, file.readBytes(), fileDecoded))
        } else {
            digitalDocsApi.fetchDocumentFromScanPreview(url).flatMap {
                // For any path this yields the same name as the outer file above, because replace
                // leaves a path without slashes unchanged. The inner file therefore overwrites
                // that cached copy.
                newPath = if (path.contains('/')) path.replace('/', '_') else path
                val file = File(getDigitalDocsDirectory(), "$newPath.pdf")
                val response = it.body()
                // A null body passes null bytes to encrypt. Anything encrypt or decrypt throws
                // inside flatMap reaches subscribers as onError.
                CryptoUtils.encrypt(base64Key, response?.bytes(), file)
                val fileDecoded = File.createTempFile(newPath, ".pdf")
                Single.just(CryptoUtils.decrypt(base64Key, file.readBytes(), fileDecoded))
            }
        }
    }

    override fun fetchOtherDocuments(): Single<List<OtherDocs>> {
        logger("not_url_docs", DIGITAL_DOCS_URL_OTHER)

        // The connectivity check happens once, when the Single is built, not when it is
        // subscribed.
        return if (NetworkChecker(context).isConnected()) {
            digitalDocsApi.fetchOtherDocs(AppSettings.url(DIGITAL_DOCS_URL_OTHER), securePrefUtils.getSso()).flatMap {
                var otherDocs: List<OtherDocs>? = null
                // Reads the previous list only to decide whether to rewrite the cache. The
                // returned value is always the fresh response.
                if (prefUtils.keyExist(OTHER_DOCS)) {
                    otherDocs =
                        gson.fromJson(prefUtils.getDataString(OTHER_DOCS), Array<OtherDocs>::class.java).toList()
                }
                // Writes when there is no cache yet or when the cached list is not equal to the
                // response. Equal lists leave the stored JSON untouched.
                if (!prefUtils.keyExist(OTHER_DOCS) || (otherDocs != null && otherDocs != it)) {
                    prefUtils.saveData(OTHER_DOCS, gson.toJson(it))
                }
                Single.just(it)
            }
        } else {
            // Offline with a cache, the stored list is emitted as is. Offline without one, the
            // Single fails with NoNetworkException.
            if (prefUtils.keyExist(OTHER_DOCS)) {
                val list = gson.fromJson(
                    prefUtils.getDataString(OTHER_DOCS),
                    Array<OtherDocs>::class.java
                ).toList()
                Single.just(list)
            } else {
                Single.error(NoNetworkException())
            }
        }
    }

    override fun getIssuedDocuments(): Single<IssuedDocs> {
        return if (NetworkChecker(context).isConnected()) {
            digitalDocsApi.fetchUserDocuments(securePrefUtils.getSso()).flatMap {
                var issuedDocs: IssuedDocs? = null
                // The cached lastUpdated stamp is copied onto the fresh response before the
                // comparison below. The response therefore keeps the old stamp unless the cache is
                // missing or the != check finds a difference.
                if (prefUtils.keyExist(DIGITAL_DOCS)) {
                    issuedDocs = gson.fromJson(
                        prefUtils.getDataString(DIGITAL_DOCS),
                        IssuedDocs::class.java
                    )
                    it.lastUpdated = issuedDocs.lastUpdated
                }
                if (!prefUtils.keyExist(DIGITAL_DOCS) || (issuedDocs != null && issuedDocs != it)) {
                    // New stamp uses the pattern dd.MM.yyyy in the default locale, and is set only
                    // when the cache is written.
                    it.lastUpdated =
                        SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(Calendar.getInstance().time)
                    prefUtils.saveData(DIGITAL_DOCS, gson.toJson(it))
                }
                // These checks read the fresh response.
                // needUpdate is true if any own, child or spouse document there has
                // isTemplateNeedUpdate == true.
                val templateNeedUpdateInMy = it.my?.documents?.find { doc -> doc.isTemplateNeedUpdate == true }
                val templateNeedUpdateInChild = it.children?.find { children ->
                    children.documents?.any { doc -> doc.isTemplateNeedUpdate == true } == true
                }

                val templateNeedUpdateSpouse = it.spouse?.documents?.find { doc -> doc.isTemplateNeedUpdate == true }
                // Worked case: no flagged own or spouse document and one child with a flagged
                // document gives a non-null child match. The conjunction is then false and not()
                // yields true. The JSON saved above was serialised before this line, so the cache
                // keeps the response's earlier isNeedUpdate value.
                it.isNeedUpdate = (
                    templateNeedUpdateInMy == null &&
                    templateNeedUpdateInChild == null &&
                    templateNeedUpdateSpouse == null
                    ).not()

                Single.just(it)
            }
        } else {
            // Offline reads return the cached object as stored, including whatever lastUpdated and
            // isNeedUpdate it was saved with.
            if (prefUtils.keyExist(DIGITAL_DOCS)) {
                Single.just(
                    gson.fromJson(
                        prefUtils.getDataString(DIGITAL_DOCS),
                        IssuedDocs::class.java
                    )
                )
            } else {
                Single.error(NoNetworkException())
            }
        }
    }

    /**
     * Unlike getIssuedDocuments, this neither reads nor writes the cache.
     */
    override fun fetchIssuedDocuments(): Single<IssuedDocs> {
        return if (NetworkChecker(context).isConnected()) {
            digitalDocsApi.fetchUserDocuments(securePrefUtils.getSso()).flatMap {
                Single.just(it)
            }
        } else {
            return Single.error(NoNetworkException())
        }
    }

    /**
     * Sends the token as a JSON body of the form {"token": token}.
     */
    override fun shareDocs(uri: String, token: String): Single<String> {
        val jsonObject = JsonObject()
        jsonObject.addProperty(TOKEN, token)
        return digitalDocsApi.shareDocs(uri, securePrefUtils.getSso(), jsonObject)
    }

    override fun updateIssuedDocuments(): Single<IssuedDocs> {
        return if (NetworkChecker(context).isConnected()) {
            digitalDocsApi.updateUserDocuments(securePrefUtils.getSso()).flatMap {
                // The cache is always replaced here, with no comparison. isNeedUpdate is cleared
                // before the write, so the stored JSON holds false.
                prefUtils.removeKey(DIGITAL_DOCS)
                it.lastUpdated =
                    SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(Calendar.getInstance().time)
                it.isNeedUpdate = false
                prefUtils.saveData(DIGITAL_DOCS, gson.toJson(it))
                Single.just(it)
            }
        } else {
            if (prefUtils.keyExist(DIGITAL_DOCS)) {
                Single.just(
                    gson.fromJson(
                        prefUtils.getDataString(DIGITAL_DOCS),
                        IssuedDocs::class.java
                    )
                )
            } else {
                Single.error(NoNetworkException())
            }
        }
    }

    /**
     * Offline always fails, because help questions are never cached.
     */
    override fun fetchQuestionForHelp(): Single<List<HelpQuestions>> {
        return if (NetworkChecker(context).isConnected()) {
            digitalDocsApi.fetchQuestionForHelp(securePrefUtils.getSso()).flatMap {
                Single.just(it)
            }
        } else {
            Single.error(NoNetworkException())
        }
    }

    /**
     * The annotation matters to Java callers. The cache branch can throw these exceptions
     * directly, while failures in the download branch arrive through the Single.
     */
    @Throws(IOException::class, CryptoException::class)
    override fun getDocumentPreview(path: String, uri: String): Single<File> {
        if (!getDigitalDocsDirectory().exists()) {
            getDigitalDocsDirectory().mkdir()
        }

        var newPath = ""
        val file = File(getDigitalDocsDirectory(), "${path.replace('/', '_')}.pdf")
        val base64Key = securePrefUtils.getPinCode()

        // No online flag here: any non-empty cached file is returned without contacting the
        // server.
        return if (file.exists() && (file.length() != 0L)) {
            val fileDecoded = File.createTempFile(path.replace('/', '_'), ".pdf")
            Single.just(CryptoUtils.decrypt(base64Key, file.readBytes(), fileDecoded))
        } else {
            // The whole uri is form-encoded as UTF-8 before it is sent. For example, "a/b c"
            // becomes "a%2Fb+c".
            val encodedUrl = URLEncoder.encode(uri, StandardCharsets.UTF_8.toString())

            digitalDocsApi.fetchDocumentPreview(securePrefUtils.getSso(), encodedUrl)
                .flatMap {
                    newPath = if (path.contains('/')) path.replace('/', '_') else path
                    val file = File(getDigitalDocsDirectory(), "$newPath.pdf")
                    val vPass = file.name
                    logger("VACCINATION_PASSPORT", vPass)
                    logger("VACCINATION_PASSPORT", newPath)
                    val response = it.body()
                    CryptoUtils.encrypt(base64Key, response?.bytes(), file)
                    val fileDecoded = File.createTempFile(newPath, ".pdf")
                    Single.just(CryptoUtils.decrypt(base64Key, file.readBytes(), fileDecoded))
                }
        }
    }

    /**
     * Suspending counterpart of getDocumentPreview that never throws for download failures. It
     * returns an empty temp file whose name starts with "error" instead.
     */
    override suspend fun getDocumentPreviewCourutine(
        path: String,
        uri: String,
        isNetworkAvailable: Boolean,
    ): File {
        var newPath = ""
        if (!getDigitalDocsDirectory().exists()) {
            getDigitalDocsDirectory().mkdir()
        }

        val file = File(getDigitalDocsDirectory(), "$path.pdf")
        val base64Key = securePrefUtils.getPinCode()

        // The cached file is used only when isNetworkAvailable is true. Otherwise the method
        // always attempts a download.
        if (file.exists() && (file.length() != 0L) && isNetworkAvailable) {
            val fileDecoded = File.createTempFile(path, ".pdf")
            return CryptoUtils.decrypt(base64Key, file.readBytes(), fileDecoded)
        } else {
            try {
                val encodedUrl = URLEncoder.encode(uri, StandardCharsets.UTF_8.toString())
                val body = digitalDocsApi
                    .fetchDocumentPreviewCourutine(securePrefUtils.getSso(), encodedUrl)
                    .body()
                // The old encrypted file is deleted after the request returns, whether or not the
                // body is null.
                if (file.exists()) {
                    file.delete()
                }
                if (body != null) {
                    newPath = if (path.contains('/')) path.replace('/', '_') else path
                    val file = File(getDigitalDocsDirectory(), "$newPath.pdf")
                    val vPass = file.name
                    logger("VACCINATION_PASSPORT", vPass)
                    logger("VACCINATION_PASSPORT", newPath)
                    CryptoUtils.encrypt(base64Key, body.bytes(), file)
                    val fileDecoded = File.createTempFile(newPath, ".pdf")
                    return CryptoUtils.decrypt(base64Key, file.readBytes(), fileDecoded)
                } else {
                    // A null body also ends in an empty temp file. Callers can tell this outcome
                    // apart from a real document only by its content or name.
                    return File.createTempFile("error", ".pdf")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return File.createTempFile("error", ".pdf")
            }
        }
    }

    /**
     * The cache rule matches getDocumentFromScanPreview, where online = false allows reuse. code
     * is used only in the log line.
     */
    @Throws(IOException::class, CryptoException::class)
    override fun getOtherDocumentPreview(
        type: String,
        online: Boolean,
        documentUrl: String,
        path: String,
        uri: String,
        code: String
    ): Single<File> {
        if (!getDigitalDocsDirectory().exists()) {
            getDigitalDocsDirectory().mkdir()
        }

        var newPath = ""
        val file = File(getDigitalDocsDirectory(), "${path.replace('/', '_')}.pdf")
        val base64Key = securePrefUtils.getPinCode()

        return if (file.exists() && !online && (file.length() != 0L)) {
            val fileDecoded = File.createTempFile(path.replace('/', '_'), ".pdf")
            Single.just(CryptoUtils.decrypt(base64Key, file.readBytes(), fileDecoded))
        } else {
            logger("otherdocument repo", "$type, $documentUrl, $uri, $code")
            // Only the exact string "URL" selects the notarial endpoint with documentUrl. Every
            // other type goes to the insurance endpoint with the raw, unencoded uri.
            if (type == "URL") {
                digitalDocsApi.fetchNotarialDocsPreview(documentUrl, securePrefUtils.getSso())
                    .flatMap {
                        newPath = if (path.contains('/')) path.replace('/', '_') else path
                        val file = File(getDigitalDocsDirectory(), "$newPath.pdf")
                        val response = it.body()
                        CryptoUtils.encrypt(base64Key, response?.bytes(), file)
                        val fileDecoded = File.createTempFile(newPath, ".pdf")
                        Single.just(CryptoUtils.decrypt(base64Key, file.readBytes(), fileDecoded))
                    }
            } else {
                digitalDocsApi.fetchInsuranceDocsPreview(securePrefUtils.getSso(), uri)
                    .flatMap {
                        newPath = if (path.contains('/')) path.replace('/', '_') else path
                        val file = File(getDigitalDocsDirectory(), "$newPath.pdf")
                        val response = it.body()
                        CryptoUtils.encrypt(base64Key, response?.bytes(), file)
                        val fileDecoded = File.createTempFile(newPath, ".pdf")
                        Single.just(CryptoUtils.decrypt(base64Key, file.readBytes(), fileDecoded))
                    }
            }
        }
    }

    /**
     * Passes the uri through unchanged, with no connectivity check.
     */
    override fun openDocumentAccess(uri: String): Single<DocumentAccessResponse> {
        return digitalDocsApi.openDocumentAccess(securePrefUtils.getSso(), uri)
    }

    /**
     * Acts as the guard for fetchFromCache, which does not check the key itself.
     */
    override fun checkInSharedPreferences(): Boolean {
        return prefUtils.keyExist(DIGITAL_DOCS)
    }

    override fun checkInSharedPreferencesOtherDocs(): Boolean {
        return prefUtils.keyExist(OTHER_DOCS)
    }

    /**
     * Reads the issued-documents JSON without checking whether the key exists.
     */
    override fun fetchFromCache(): IssuedDocs {
        return gson.fromJson(prefUtils.getDataString(DIGITAL_DOCS), IssuedDocs::class.java)
    }

    /**
     * The stored JSON is parsed as an array and then copied into a List.
     */
    override fun fetchOtherFromCache(): List<OtherDocs> {
        return gson.fromJson(
            prefUtils.getDataString(OTHER_DOCS),
            Array<OtherDocs>::class.java
        ).toList()
    }

    /**
     * Sends the number and code as the JSON body {"number": documentNumber, "code": documentCode}.
     */
    override suspend fun getDocument(documentNumber: String, documentCode: String): Response<DocumentByType> {
        val jsonObject = JsonObject().apply {
            addProperty("number", documentNumber)
            addProperty("code", documentCode)
        }
        return digitalDocsApi.fetchDocument(securePrefUtils.getSso(), jsonObject)
    }

    /**
     * The two key constants name the preference entries for the issued list and the secondary
     * list.
     */
    companion object {
        private const val DIGITAL_DOCS = "digital_docs"
        private const val OTHER_DOCS = "other_docs"
        private const val TOKEN = "token"
        private const val DIGITAL_DOCS_URL = "https://portal.example/document/issued/preview/"
        private const val DIGITAL_DOCS_URL_OTHER = "https://portal.example/digilocker/api/secondaryDocuments/getAll"
    }
}

/*
 * Downloads files and images through network APIs and sends signing results back as JSON. Each
 * method builds a Single that calls one of three FileApi instances, most often with
 * securePrefUtils.sso as the first argument. File results are written to a new temp file in the
 * app's cache directory and returned as a FileItem with that path and the current time. Methods
 * that take a string map first turn it into a JSON request body. Nothing runs until a caller
 * subscribes, and the methods share no state beyond the injected objects.
 */
package kz.fenvomex.mgov.core.repository.file

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.google.gson.JsonArray
import com.google.gson.JsonObject

import io.reactivex.Single

import java.io.File
import java.io.FileOutputStream

import javax.inject.Inject

import kz.fenvomex.mgov.core.network.api.FileApi
import kz.fenvomex.mgov.core.storage.SecurePrefUtils
import kz.fenvomex.mgov.features.file_explorer.FileItem
import kz.fenvomex.mgov.features.request_history.data.PaymentDocument
import kz.fenvomex.mgov.features.request_history.data.Resource

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

/**
 * Each of the three FileApi instances has its own role. fileApi serves general downloads, payment
 * files, bitmaps and HTML. fileApiXml serves XML, signing and the PWA PDFs. sslFileApi is used
 * only by downloadDigiLockerPdf.
 */
class RemoteFileRepositoryImpl @Inject constructor(
    val context: Context,
    private val fileApi: FileApi,
    private val fileApiXml: FileApi,
    private val sslFileApi: FileApi,
    private val
    securePrefUtils: SecurePrefUtils
) : RemoteFileRepository {


    /**
     * Works in three steps. The callable splits the link into a URL and a file extension. The
     * first flatMap downloads the file and keeps the extension next to the response. The second
     * flatMap writes the bytes to a temp file named after the resource. A null resourceLink
     * becomes an empty URL, which is still sent to the API.
     */
    override fun downloadFile(resource: Resource): Single<FileItem> {

        return Single.fromCallable {

            val url = resource.resourceLink ?: ""

            // the file extension is taken from the last path segment, without the query
            val urlLastIndex = url.indexOf("?")
            // The text before the first "?" is taken as the path. With no "?" in the link, the
            // whole link is taken as the path.
            val lastUrl = if (urlLastIndex >= 0) url.substring(0, urlLastIndex) else url

            val fileName = lastUrl.substring(lastUrl.lastIndexOf("/") + 1)
            // If the name has no dot, lastIndexOf returns -1 and substring throws, and
            // fromCallable delivers that exception as the Single's error.
            Pair(url, fileName.substring(fileName.lastIndexOf(".")))
                .also {
                    fileName.substring(0, fileName.lastIndexOf("."))
                }

        }.flatMap { pair ->
            fileApi.downloadFile(securePrefUtils.sso, pair.first).map { Pair(it, pair.second) }
        }.flatMap {
            // Slashes are stripped because the prefix becomes part of the file name.
            // File.createTempFile rejects a prefix shorter than three characters, so a missing or
            // short name is padded. Random characters are added to the name, so repeated downloads
            // never overwrite each other.
            val tempFile = File.createTempFile(
                (resource.resourceName?.text?.replace("/", "") ?: "").padEnd(3, '_'),
                it.second,
                context.cacheDir
            )

            // use closes the stream even if the write throws, and bytes() reads the whole body
            // into memory before anything is written.
            FileOutputStream(tempFile).use { out -> out.write(it.first.body()?.bytes()) }
            // The FileItem name is the resource's display text, not the temp file name, so the
            // random characters in the path never appear in the shown name.
            Single.just(
                FileItem(
                    name = resource.resourceName?.text ?: "",
                    filePath = tempFile.absolutePath,
                    false,
                    lastModifiedDate = System.currentTimeMillis()
                )
            )
        }
    }

    override fun downloadXmlForSign(url: String): Single<String> {
        // Reads the body as a string. RxJava's map refuses a null result, so a missing body ends
        // the Single with an error instead of a null value.
        return fileApiXml.downloadXml(url).map {
           it.body() ?.string()

        }
    }

    override fun downloadPwaPdfSample(
        url: String,
        map: Map<String, String>
    ): Single<FileItem> {
        // JSONObject(map) turns each entry into a string property, so mapOf("id" to "5") is sent
        // as {"id":"5"} with the application/json type.
        val requestBodyXml =
            JSONObject(map).toString().toRequestBody("application/json".toMediaType())

        return fileApiXml.downloadFile(
            securePrefUtils.sso,
            url = url,
            requestBody = requestBodyXml
        ).map {
            // createTempFile puts random characters between the prefix and the suffix, so each
            // call makes a new ContractSample…pdf file and earlier files stay in the cache.
            val tempFile =
                File.createTempFile(
                    "ContractSample",
                    ".pdf",
                    context.cacheDir
                )

            FileOutputStream(tempFile).use { out -> out.write(it.body()?.bytes()) }
            FileItem(
                name = "ContractSample",
                filePath = tempFile.absolutePath,
                false,
                lastModifiedDate = System.currentTimeMillis()
            )
        }.doOnError {
            // Only prints the stack trace; the error still goes on to the subscriber.
            it.printStackTrace()
        }
    }

    /**
     * Same write path as downloadPwaPdf, but the request goes through sslFileApi's own DigiLocker
     * call.
     */
    override fun downloadDigiLockerPdf(url: String): Single<FileItem> {

        return sslFileApi.downloadDigiLockerFile( securePrefUtils.sso,
            url
        ).map {
            val tempFile =
                File.createTempFile(
                    "Contract",
                    ".pdf",
                    context.cacheDir
                )

            FileOutputStream(tempFile).use { out -> out.write(it.body()?.bytes()) }
            FileItem(
                name = "Contract",
                filePath = tempFile.absolutePath,
                false,
                lastModifiedDate = System.currentTimeMillis()
            )
        }
    }

    /**
     * Builds
     * {"parties":[{"party":{"iin":…},"signature":{"signature":signXml,"publicKey":password}}]}.
     * The IIN is read from securePrefUtils when the method is called, and the result is the
     * response body text.
     */
    override fun putSignResultInitiator(url: String,signXml:String,password:String): Single<String> {

            val partyJson = JsonObject().apply {
                addProperty("iin", securePrefUtils.iin)
            }
            val signatureJson = JsonObject().apply {
                addProperty("signature", signXml)
                addProperty("publicKey", password)
            }
            val castomDataJson = JsonObject().apply {
                add("party", partyJson)
                add("signature", signatureJson)
            }
            val partiesArray = JsonArray().apply {
                add(castomDataJson)
            }
            val jsonObject = JsonObject().apply {
                add("parties", partiesArray)
            }

        val body = jsonObject.toString().toRequestBody(
            "application/json".toMediaType()
        )

        // As in downloadXmlForSign, a missing body makes map emit an error.
        return fileApiXml.putSignResultInitiator(url, body).map {
            it.body()?.string()

        }
    }

    /**
     * Writes the PDF the same way as the other PWA methods, but sends no request body and logs no
     * errors.
     */
    override fun downloadPwaPdf(url: String): Single<FileItem> {

        return fileApiXml.downloadFile(
            securePrefUtils.sso,
            url
        ).map {
            val tempFile =
                File.createTempFile(
                    "Contract",
                    ".pdf",
                    context.cacheDir
                )

            FileOutputStream(tempFile).use { out -> out.write(it.body()?.bytes()) }
            FileItem(
                name = "Contract",
                filePath = tempFile.absolutePath,
                false,
                lastModifiedDate = System.currentTimeMillis()
            )
        }
    }
    /**
     * Matches downloadPwaPdfSample, except that the temp file prefix and the FileItem name are
     * Contract.
     */
    override fun downloadPwaPreviewPdf(
        url: String,
        map: Map<String, String>
    ): Single<FileItem> {
        val requestBodyXml =
            JSONObject(map).toString().toRequestBody("application/json".toMediaType())

        return fileApiXml.downloadFile(
            securePrefUtils.sso,
            url = url,
            requestBody = requestBodyXml
        ).map {
            val tempFile =
                File.createTempFile(
                    "Contract",
                    ".pdf",
                    context.cacheDir
                )

            FileOutputStream(tempFile).use { out -> out.write(it.body()?.bytes()) }
            FileItem(
                name = "Contract",
                filePath = tempFile.absolutePath,
                false,
                lastModifiedDate = System.currentTimeMillis()
            )
        }.doOnError {
            it.printStackTrace()
        }
    }

    /**
     * Also matches downloadPwaPdfSample apart from the Contract prefix and name, so the agreement,
     * preview and plain PDFs cannot be told apart by name.
     */
    override fun downloadPwaPdfAgreement(
        url: String,
        map: Map<String, String>
    ): Single<FileItem> {
        val requestBodyXml =
            JSONObject(map).toString().toRequestBody("application/json".toMediaType())

        return fileApiXml.downloadFile(
            securePrefUtils.sso,
            url = url,
            requestBody = requestBodyXml
        ).map {
            val tempFile =
                File.createTempFile(
                    "Contract",
                    ".pdf",
                    context.cacheDir
                )

            FileOutputStream(tempFile).use { out -> out.write(it.body()?.bytes()) }
            FileItem(
                name = "Contract",
                filePath = tempFile.absolutePath,
                false,
                lastModifiedDate = System.currentTimeMillis()
            )
        }.doOnError {
            it.printStackTrace()
        }
    }

    /**
     * Decodes the body stream straight into a Bitmap, with no temp file. decodeStream returns null
     * for bytes it cannot decode, and map then emits an error.
     */
    override fun downloadBitmap(url: String): Single<Bitmap> {

        return fileApi.downloadFile(
            securePrefUtils.sso,
            url
        ).map {

            BitmapFactory.decodeStream(it.body()?.byteStream())
        }
    }

    /**
     * Saves the body as an .html temp file; the FileItem is named html_file.
     */
    override fun downloadHtml(url: String): Single<FileItem> {
        return fileApi.downloadFile(
            securePrefUtils.sso,
            url
        ).map {
            val tempFile =
                File.createTempFile(
                    "html_file",
                    ".html",
                    context.cacheDir
                )

            FileOutputStream(tempFile).use { out -> out.write(it.body()?.bytes()) }
            FileItem(
                name = "html_file",
                filePath = tempFile.absolutePath,
                false,
                lastModifiedDate = System.currentTimeMillis()
            )
        }
    }


    /**
     * Sends {"initiatorSignature":{"signature":signXml,"publicKey":password}} and, unlike
     * putSignResultInitiator, includes no party IIN.
     */
    override fun putSignResult(url: String, signXml: String, password: String): Single<String> {

        val initiatorSignatureJson = JsonObject().apply {
            addProperty("signature", signXml)
            addProperty("publicKey", password)
        }
        val jsonObject = JsonObject().apply {
            add("initiatorSignature", initiatorSignatureJson)
        }
        val body = jsonObject.toString().toRequestBody(
            "application/json".toMediaType()
        )


        return fileApiXml.putSignResult(url, body).map {
            // Returns the response object's toString, not the body text as putSignResultInitiator
            // does.
            it.toString()
        }
    }

    /**
     * Follows the same steps as downloadFile, but the extension is always .pdf. The link is never
     * parsed, so a link without a dot cannot fail at this step.
     */
    override fun downloadPaymentFile(paymentDocument: PaymentDocument): Single<FileItem> {
        return Single.fromCallable {
            // A null link becomes an empty URL, which is still passed to the API.
            val url = paymentDocument.link ?: ""
            Pair(url, ".pdf")
        }.flatMap {
            fileApi.downloadFile(securePrefUtils.sso, it.first).map { response ->
                Pair(response, it.second)
            }

        }.flatMap {
            // The same prefix rules as in downloadFile apply here: slashes are removed, and a
            // missing or short name is padded.
            val tempFile = File.createTempFile(
                (paymentDocument.resourceName?.text?.replace("/", "") ?: "").padEnd(3, '_'),
                it.second,
                context.cacheDir
            )

            FileOutputStream(tempFile).use { out -> out.write(it.first.body()?.bytes()) }
            // The name is the document's display text, or empty when it has none, while the path
            // points to the padded, randomised temp file.
            Single.just(
                FileItem(
                    name = paymentDocument.resourceName?.text ?: "",
                    filePath = tempFile.absolutePath,
                    false,
                    lastModifiedDate = System.currentTimeMillis()
                )
            )
        }
    }
}

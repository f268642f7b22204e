/*
 * Declares the network-side file operations, each returning a Single that emits one value or an
 * error. Downloads of resources, PDFs, HTML and payment documents yield a FileItem, an image
 * yields a Bitmap, and the XML to sign yields a String. Signed XML goes back through putSignResult
 * or putSignResultInitiator together with a password, and a String reply is emitted.
 */
package kz.fenvomex.mgov.core.repository.file

import android.graphics.Bitmap
import io.reactivex.Single
import kz.fenvomex.mgov.features.file_explorer.FileItem
import kz.fenvomex.mgov.features.request_history.data.PaymentDocument
import kz.fenvomex.mgov.features.request_history.data.Resource

interface RemoteFileRepository {
    fun downloadFile(resource: Resource): Single<FileItem>

    fun downloadXmlForSign(url: String): Single<String>

    fun putSignResult(url: String, signXml: String, password: String): Single<String>
    fun putSignResultInitiator(url: String, signXml: String, password: String): Single<String>

    fun downloadPwaPdf(url: String): Single<FileItem>

    fun downloadPwaPdfSample(url: String, map: Map<String, String>): Single<FileItem>
    fun downloadPwaPdfAgreement(url: String, map: Map<String, String>): Single<FileItem>
    fun downloadPaymentFile(paymentDocument: PaymentDocument): Single<FileItem>
    fun downloadDigiLockerPdf(url: String): Single<FileItem>
    fun downloadHtml(url: String): Single<FileItem>

    fun downloadBitmap(url: String): Single<Bitmap>
    fun downloadPwaPreviewPdf(
        url: String,
        map: Map<String, String>
    ): Single<FileItem>

}

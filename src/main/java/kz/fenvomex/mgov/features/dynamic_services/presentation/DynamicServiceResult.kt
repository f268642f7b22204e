/*
 * Lists the fixed set of outcomes that a dynamic-service flow can report, and each subtype carries
 * only the data for its own case. The cases cover service responses, files given either on disk or
 * as raw bytes, lists, prices, links, errors, signer details, loading toggles and OTP values.
 * Because the class is sealed, a `when` over it can be exhaustive, so a new subtype must be
 * handled by every such `when`.
 */
package kz.fenvomex.mgov.features.dynamic_services.presentation

import android.net.Uri
import java.io.File
import kz.fenvomex.mgov.features.dynamic_services.data.BeforeDisplay
import kz.fenvomex.mgov.features.dynamic_services.data.BenefitOrphans
import kz.fenvomex.mgov.features.dynamic_services.data.BenefitWithoutParents
import kz.fenvomex.mgov.features.dynamic_services.data.CompleteEvent
import kz.fenvomex.mgov.features.dynamic_services.data.ModelObjectP6604
import kz.fenvomex.mgov.features.dynamic_services.data.P1805Category
import kz.fenvomex.mgov.features.dynamic_services.data.P1805KnuList
import kz.fenvomex.mgov.features.dynamic_services.data.Page
import kz.fenvomex.mgov.features.dynamic_services.data.Rank
import kz.fenvomex.mgov.features.dynamic_services.data.ServiceResponse
import kz.fenvomex.mgov.features.file_explorer.FileItem
import kz.fenvomex.mgov.features.service_catalog.data.models.CheckCanVote

sealed class DynamicServiceResult {
    /**
     * The response itself may be null, and beforeDisplay and completeEvent default to null, so a
     * caller may pass only the response.
     */
    data class Result(
        val serviceStatusResponse: ServiceResponse?,
        val beforeDisplay: BeforeDisplay? = null,
        val completeEvent: CompleteEvent? = null
    ) : DynamicServiceResult()

    data class VerificationTypes(val serviceStatusResponse: ServiceResponse?) : DynamicServiceResult()
    data class CanRate(val response: CheckCanVote) : DynamicServiceResult()
    data class OrderedCanRate(val canRate: Boolean) : DynamicServiceResult()
    /**
     * Gives the file on disk along with the document it belongs to, and the element id may be
     * null.
     */
    data class FileInfoResp(val file: File, val documentId: String, val elementId: String?) : DynamicServiceResult()
    /**
     * Equality and hashCode of this data class compare the ByteArray by reference, not by its
     * contents, so two instances with equal bytes are not equal.
     */
    data class FileInfoRespHed(val content: ByteArray, val documentId: String, val elementId: String?) : DynamicServiceResult()
    data class ChildWithoutParents(val benefitResult: BenefitWithoutParents) : DynamicServiceResult()
    data class P6604(val list: List<ModelObjectP6604>?) : DynamicServiceResult()
    data class P1805Ranks(val list: List<Rank>?) : DynamicServiceResult()
    data class P1805PaymentInfo(val paymentInfo: P1805KnuList) : DynamicServiceResult()
    data class P1805Price(val price: String?) : DynamicServiceResult()
    data class ChildInvalids(val nameBenefit: String) : DynamicServiceResult()
    data class ChildOrphans(val benefitOrphans: BenefitOrphans) : DynamicServiceResult()
    data class CategoryP1805Result(val list: List<P1805Category>?) : DynamicServiceResult()
    data class P1805PaymentLink(val link: String) : DynamicServiceResult()
    data class HtmlLink(val htmllink: String) : DynamicServiceResult()
    data class Error(val error: String?) : DynamicServiceResult()
    /**
     * Splits the message into a title and a description, and either may be null, while Error holds
     * a single nullable string.
     */
    data class RequestError(val title: String?, val description: String?) : DynamicServiceResult()
    /**
     * patronymic is the only nullable field, so a signer may have none.
     */
    data class SignResult(
        val iin: String,
        val firstName: String,
        val surname: String,
        val patronymic: String?,
        val expireDate: String) : DynamicServiceResult()

    /**
     * Objects are singletons without data, so instances compare by identity.
     */
    object AddToDocument : DynamicServiceResult()
    data class ShowDocumentResult(
        val file: FileItem
    ) : DynamicServiceResult()

    data class PersonGbdfl(
        val fullName: String,
    ) : DynamicServiceResult()

    data class ShareDocuments(val documents: List<File>) : DynamicServiceResult()
    object ShowLoading : DynamicServiceResult()
    object HideLoading : DynamicServiceResult()
    /**
     * The uri is nullable, so receivers must handle a missing file.
     */
    data class FileUpload(val uri: Uri?) : DynamicServiceResult()
    data class PayResult(val response: ServiceResponse, val page: Page) :
        DynamicServiceResult()
    data class OtpNativeCode(
        val code: Int,
    ) : DynamicServiceResult()
    /**
     * sm is typed Any, so a receiver has to check or cast its type before use.
     */
    data class OtpNativeResult(val sm: Any) : DynamicServiceResult()
}

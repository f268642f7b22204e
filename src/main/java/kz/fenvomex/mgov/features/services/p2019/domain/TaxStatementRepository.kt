/*
 * Declares the data operations the declaration flow relies on: generating XML from a request body,
 * sending signed XML, uploading a document file, reading the status page for a request number, and
 * loading three reference lists. The first four return an RxJava Single, while the list lookups
 * return a Response typed with the list and an Exception instead.
 */
package kz.fenvomex.mgov.features.services.p2019.domain

import io.reactivex.Single
import java.io.File
import kz.fenvomex.mgov.core.network.Response
import kz.fenvomex.mgov.features.services.p2019.data.model.request.P2019RequestBody
import kz.fenvomex.mgov.features.services.p2019.data.model.request.P2019StatusPageModel
import kz.fenvomex.mgov.features.services.p2019.domain.model.DeclarationReasonData
import kz.fenvomex.mgov.features.services.p2019.domain.model.DeclarationTypeData
import kz.fenvomex.mgov.features.services.p2019.domain.model.DocumentData
import kz.fenvomex.mgov.features.services.p2019.presentation.customview.model.PaymentTypeData

interface TaxStatementRepository {
    fun generateXmlP2019(finalModelRequest: P2019RequestBody): Single<String>
    fun sendSignedXml(signedXml: String): Single<String>
    /**
     * Returns the resulting DocumentData for the file, sent with the given document name and type.
     */
    fun uploadFileDocument(
        file: File,
        documentName: String,
        documentType: String
    ): Single<DocumentData>
    fun getStatusPageP2019(requestNumber: String): Single<P2019StatusPageModel>
    fun getClaimTypes(): Response<List<DeclarationTypeData>, Exception>
    fun getClaimReasons(): Response<List<DeclarationReasonData>, Exception>
    fun getPaymentTypes(): Response<List<PaymentTypeData>, Exception>
}

/*
 * Declares the EDS network calls in terms of request bodies alone, so callers never handle
 * endpoints, headers, the app build or the language.
 */
package kz.fenvomex.mgov.features.eds.data.repository

import io.reactivex.Single
import okhttp3.RequestBody
import okhttp3.ResponseBody

interface EdsCreationRepository {
    fun sendRequestXml(body: RequestBody): Single<ResponseBody>
    fun revokeCertificate(body: RequestBody): Single<ResponseBody>
    fun checkRequestStatus(body: RequestBody): Single<ResponseBody>
    fun generateSignedXml(body: RequestBody): Single<ResponseBody>
    fun getAgreementXml(body: RequestBody): Single<ResponseBody>
    fun getUserAllCertificates(body: RequestBody): Single<ResponseBody>
    fun isEdsCreationAvailable(): Single<ResponseBody>
}

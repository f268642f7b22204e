/*
 * Declares the scanner's server operations, each returning an Rx Single: QR authorization,
 * fetching XML to sign, sending signed XML, checking QR codes and loading Otbasy objects.
 */
package kz.fenvomex.mgov.features.scanner.repository

import io.reactivex.Single
import kz.fenvomex.mgov.features.scanner.data.OtbasyBankObjectResponse
import kz.fenvomex.mgov.features.scanner.data.QrData
import kz.fenvomex.mgov.features.scanner.data.XmlSign

interface QrScannerRepository {

    fun getFirebaseToken(): String?
    fun sendScannerData(data: String): Single<String>
    fun getXmlForSign(urlPath: String): Single<QrData>

    /**
     * In the implementation this works only after getXmlForSign has stored a path; otherwise it
     * emits an error.
     */
    fun sendSignedXml(xml: String): Single<String>

    fun sendQrCodeData(code: String): Single<Boolean>

    fun getObjectOtbasy(urlToRequest: String): Single<OtbasyBankObjectResponse>

    fun getXmlToSignNew(mapBody: Map<String, String>): Single<XmlSign>
    fun putSignedDoc(signedXml: String, pageQueryId: String): Single<Boolean>
}

/*
 * Chains a revoke after an agreement response: invoke reads the body once as text, extracts an
 * agreement map for the holder and returns the Single from model.revokeCertificate, built from
 * that map and the certificate and key values fixed at construction.
 */
package kz.fenvomex.mgov.features.eds.presentation

import io.reactivex.SingleSource

import kz.fenvomex.mgov.features.eds.helpers.XMLParser

import okhttp3.ResponseBody

internal class RevokeCertificateFetcher(
    private val commonName: String,
    private val givenName: String,
    private val iin: String,
    private val model: EdsViewModel,
    private val pem: String,
    private val typeAlias: String,
    private val templateAlias: String,
    private val serialNumber: String,
    private val rsaPath: String,
    private val rsaPass: String
) : (ResponseBody) -> SingleSource<out ResponseBody> {

    override fun invoke(responseBody: ResponseBody): SingleSource<out ResponseBody> {
        val xml = responseBody.string()
        // The holder name is the common name, a space, then the given name, so "A" and "B" give "A
        // B".
        val agreementMapFromXml = XMLParser.getAgreementMapFromXml(
            xml, "$commonName $givenName", iin
        )

        return model.revokeCertificate(
            pem,
            typeAlias,
            templateAlias,
            serialNumber,
            agreementMapFromXml,
            rsaPath,
            rsaPass
        )
    }
}

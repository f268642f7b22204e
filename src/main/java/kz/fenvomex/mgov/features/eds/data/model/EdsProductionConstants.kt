/*
 * Holds fixed strings for the EDS flow: signer and ID codes, the text/xml media type, certificate
 * subject attribute keys and two XML request templates.
 */
package kz.fenvomex.mgov.features.eds.data.model

object EdsProductionConstants {
    const val AUTH_ID = 0
    const val signerUser = "USER"
    const val SIGN_ID = 1
    const val TEXT_XML = "text/xml"
    const val COUNTRY = "C"
    const val LOCAL = "L"
    const val ST = "ST"
    const val CN = "CN"
    /**
     * Unlike the short keys above, this key and the next are written as dotted object identifiers.
     */
    const val GN = "2.5.4.42"
    const val SN = "2.5.4.4"
    const val SERIAL_NUMBER = "serialNumber"
    const val EMAIL_ADDRESS = "emailAddress"
    const val PASSWORD = "password"
    /**
     * An empty regInfoForSign element.
     */
    const val xmlCertificateLkRegistration = "<regInfoForSign></regInfoForSign>"
    /**
     * A SOAP envelope whose requestInfo and data elements are left empty, with data typed as
     * getReferencesRequest.
     */
    const val xmlForAgreement =
        "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Header/><soap:Body><ns2:SendMessage xmlns:ns2=\"http://bip.bee.kz/SyncChannel/v10/Types\" xmlns:ns3=\"http://requests.model.api.user.quaberex.gov.kz\" xmlns:ns4=\"http://model.api.user.quaberex.gov.kz\"><request><requestInfo></requestInfo><requestData><data xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:type=\"ns3:getReferencesRequest\"></data></requestData></request></ns2:SendMessage></soap:Body></soap:Envelope>"
}

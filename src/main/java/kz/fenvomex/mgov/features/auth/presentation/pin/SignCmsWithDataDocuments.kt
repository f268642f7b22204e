/*
 * Signs each document's file data as CMS with the two received passwords and returns the passwords
 * paired with the shared result list.
 */
package kz.fenvomex.mgov.features.auth.presentation.pin

import kz.fenvomex.mgov.features.cms_web_sign.data.XmlArrDto

internal class SignCmsWithDataDocuments(
    private val xmlArr: XmlArrDto?,
    private val signedListResult: MutableList<String>,
    private val model: PinCodeSignViewModel
) : Function1<Pair<String, String>, Pair<Pair<String, String>, List<String>>> {

    override fun invoke(passwords: Pair<String, String>): Pair<Pair<String, String>, List<String>> {
        // When xmlArr or documentsToSign is null, nothing is added to signedListResult.
        xmlArr?.documentsToSign?.forEach { signedDocument ->
            val data = signedDocument.document?.file?.data
            // A null signature is stored as an empty string, keeping one entry per document in
            // documentsToSign order.
            val signed = model.xmlSignRepository.signCms(data, passwords.first, passwords.second, true)
                ?: ""
            signedListResult.add(signed)
        }
        return Pair(passwords, signedListResult)
    }
}

/*
 * Signs every XML document of the array with the two strings of the incoming pair. It appends one
 * result per document to a shared mutable list and returns the pair together with that list.
 */
package kz.fenvomex.mgov.features.auth.presentation.pin

import kz.fenvomex.mgov.features.cms_web_sign.data.XmlArrDto

internal class SignListXmlDocuments(
    private val xmlArr: XmlArrDto,
    private val signedListResult: MutableList<String>,
    private val model: PinCodeSignViewModel
) : Function1<Pair<String, String>, Pair<Pair<String, String>, List<String>>> {

    override fun invoke(passwords: Pair<String, String>): Pair<Pair<String, String>, List<String>> {
        // A null signXML result is stored as an empty string, so each document still adds one
        // entry.
        xmlArr.documentsToSign?.forEach { doc ->
            signedListResult.add(model.xmlSignRepository.signXML(doc.documentXml, passwords.first, passwords.second)
                ?: "")
        }
        // The returned list is the same instance passed at construction, not a copy.
        return Pair(passwords, signedListResult)
    }
}

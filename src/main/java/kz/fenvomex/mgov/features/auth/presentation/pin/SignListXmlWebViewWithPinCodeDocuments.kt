/*
 * Signs every Xmls entry in order with the two strings of the incoming pair. It collects the
 * results into the mutable list supplied at construction and returns the pair with that list.
 */
package kz.fenvomex.mgov.features.auth.presentation.pin

import kz.fenvomex.mgov.features.service_catalog.data.models.Xmls

internal class SignListXmlWebViewWithPinCodeDocuments(
    private val multipleSignedXML: List<Xmls>,
    private val signedListResult: MutableList<String>,
    private val model: PinCodeSignViewModel
) : Function1<Pair<String, String>, Pair<Pair<String, String>, List<String>>> {

    override fun invoke(passwords: Pair<String, String>): Pair<Pair<String, String>, List<String>> {
        multipleSignedXML.forEach { xml ->
            val signedXml: String =
                model.xmlSignRepository.signXML(xml.xml, passwords.first, passwords.second)
                    ?: ""
            signedListResult.add(signedXml)
        }
        // Returns the shared list itself, so earlier contents stay included.
        return Pair(passwords, signedListResult)
    }
}

/*
 * Signs every document of a possibly null array through the view model's
 * signDocumentWithNeedMethod. That method receives the shared result list, the document and the
 * password pair, and this class returns the pair with that list.
 */
package kz.fenvomex.mgov.features.auth.presentation.pin

import kz.fenvomex.mgov.features.cms_web_sign.data.XmlArrDto

internal class SignMixDataDocuments(
    private val xmlArr: XmlArrDto?,
    private val signedListResult: MutableList<String>,
    private val model: PinCodeSignViewModel
) : Function1<Pair<String, String>, Pair<Pair<String, String>, List<String>>> {

    override fun invoke(passwords: Pair<String, String>): Pair<Pair<String, String>, List<String>> {
        // A null array or a null documentsToSign leaves the list unchanged.
        xmlArr?.documentsToSign?.forEach {
            model.signDocumentWithNeedMethod(signedListResult, it, passwords)
        }
        return Pair(passwords, signedListResult)
    }
}

/*
 * Writes each signature back into its document according to signMethod, then saves the whole
 * XmlArrDto as JSON and reports the result.
 */
package kz.fenvomex.mgov.features.auth.presentation.pin

import kz.fenvomex.mgov.features.cms_web_sign.data.XmlArrDto

internal class SignMixDataStore(
    private val xmlArr: XmlArrDto?,
    private val model: PinCodeSignViewModel
) : Function1<List<String>?, Unit> {

    override fun invoke(signedDocument: List<String>?) {
        (0 until (signedDocument?.size ?: 0)).forEach { index ->
            if (xmlArr?.documentsToSign?.get(index)?.signMethod == "XML") {
                xmlArr.documentsToSign?.get(index)?.documentXml = signedDocument?.get(index)
            } else {
                // Any other signMethod, including null, puts the signature into the document's
                // file data instead.
                xmlArr?.documentsToSign?.get(index)?.document?.file?.data = signedDocument?.get(index).toString()
            }
        }
        val json = model.gson.toJson(xmlArr)
        model.saveSignedData(json)
        // SignResult is set before HideLoading, so observers see the result first.
        model.state.value = PinCodeSignViewModel.State.SignResult
        model.state.value = PinCodeSignViewModel.State.HideLoading
    }
}

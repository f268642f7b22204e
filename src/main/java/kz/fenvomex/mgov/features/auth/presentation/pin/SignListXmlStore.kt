/*
 * Replaces each document's XML with its signed counterpart by index. It then serializes the array
 * with the view model's Gson, saves it, and posts SignResult and then HideLoading.
 */
package kz.fenvomex.mgov.features.auth.presentation.pin

import kz.fenvomex.mgov.features.cms_web_sign.data.XmlArrDto

internal class SignListXmlStore(
    private val xmlArr: XmlArrDto,
    private val model: PinCodeSignViewModel
) : Function1<List<String>?, Unit> {

    override fun invoke(signedDocument: List<String>?) {
        (0 until (signedDocument?.size ?: 0)).forEach { index ->
            xmlArr.documentsToSign?.get(index)
                ?.documentXml = signedDocument?.get(index)
        }
        val json = model.gson.toJson(xmlArr)
        model.saveSignedData(json)
        model.state.value = PinCodeSignViewModel.State.SignResult
        model.state.value = PinCodeSignViewModel.State.HideLoading
    }
}

/*
 * Writes each signed result back into the document at the same index, then serializes the whole
 * array to JSON and saves it. Finally it moves the view model to the sign-result state and then to
 * hide-loading.
 */
package kz.fenvomex.mgov.features.auth.presentation.pin

import kz.fenvomex.mgov.features.cms_web_sign.data.XmlArrDto

class SignBytesArrayStore(
    private val xmlArr: XmlArrDto?, private val viewModel: PinCodeSignViewModel
) : Function1<List<String>?, Unit> {
    override fun invoke(signedResultList: List<String>?) {
        // Expects documentsToSign to have at least as many entries as the result list, because
        // get(i) throws on a shorter list.
        for (i in 0 until (signedResultList?.size ?: 0)) {
            xmlArr?.let { xmlArr ->
                if (xmlArr.documentsToSign?.get(i)?.signMethod == "XML") {
                    xmlArr.documentsToSign?.get(i)?.documentXml = signedResultList?.get(i)
                } else {
                    xmlArr.documentsToSign?.get(i)?.document?.file?.data =
                        signedResultList?.get(i).toString()
                }
            }
        }

        viewModel.saveSignedData(viewModel.gson.toJson(xmlArr))
        // SignResult is set before HideLoading, so observers receive the result first.
        viewModel.state.value = PinCodeSignViewModel.State.SignResult
        viewModel.state.value = PinCodeSignViewModel.State.HideLoading
    }
}

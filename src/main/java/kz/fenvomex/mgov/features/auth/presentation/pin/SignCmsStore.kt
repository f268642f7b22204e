/*
 * Replaces each document's file data with the signed result at the same index, then saves the
 * array as JSON and posts the sign-result state followed by hide-loading.
 */
package kz.fenvomex.mgov.features.auth.presentation.pin

import kz.fenvomex.mgov.features.cms_web_sign.data.XmlArrDto

class SignCmsStore(
    private val xmlArr: XmlArrDto?, private val viewModel: PinCodeSignViewModel
) : Function1<List<String>?, Unit> {
    override fun invoke(signedResultList: List<String>?) {
        // The loop runs zero times for a null list, yet the array is still saved and both states
        // are still posted.
        for (i in 0 until (signedResultList?.size ?: 0)) {
            xmlArr?.let { xmlArr ->
                xmlArr.documentsToSign?.get(i)?.document?.file?.data =
                    signedResultList?.get(i).toString()
            }
        }

        viewModel.saveSignedData(viewModel.gson.toJson(xmlArr))
        viewModel.state.value = PinCodeSignViewModel.State.SignResult
        viewModel.state.value = PinCodeSignViewModel.State.HideLoading
    }
}

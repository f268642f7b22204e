/*
 * Reacts to a revoke response only when XMLParser reports success, either starting
 * model.revokeActiveCertificates(false) when isAuth is set or publishing RevokeCertificates to the
 * model's state; an unsuccessful revoke leaves state unchanged.
 */
package kz.fenvomex.mgov.features.eds.presentation

import kz.fenvomex.mgov.features.eds.helpers.XMLParser

import okhttp3.ResponseBody

internal class RevokeActiveCertificatesHandler(
    private val isAuth: Boolean,
    private val model: EdsViewModel
) : (ResponseBody) -> Unit {

    override fun invoke(responseBody: ResponseBody) {
        if (XMLParser.isRevokeSuccess(responseBody.string())) {
            if (isAuth) {
                model.revokeActiveCertificates(false)
            } else {
                model.state.value = EdsViewModel.ResultData.RevokeCertificates
            }
        }
    }
}

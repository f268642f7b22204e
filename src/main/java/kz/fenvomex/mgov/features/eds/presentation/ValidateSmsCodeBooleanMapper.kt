/*
 * Ignores the Boolean it receives and always returns the response captured at construction.
 */
package kz.fenvomex.mgov.features.eds.presentation

import kz.fenvomex.mgov.features.auth.data.SmsCodeResponse

internal class ValidateSmsCodeBooleanMapper(
    private val result: SmsCodeResponse
) : (Boolean) -> SmsCodeResponse {

    override fun invoke(it: Boolean): SmsCodeResponse {
        return result
    }
}

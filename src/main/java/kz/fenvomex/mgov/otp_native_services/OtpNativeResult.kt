/*
 * Sealed set of states the fragment observes: loading toggles, codes, validation outcomes, a
 * finished request's status number, or an error message.
 */
package kz.fenvomex.mgov.otp_native_services

sealed class OtpNativeResult {
    data class ValidateCode(val success: Boolean) : OtpNativeResult()

    data class OtpNativeCode(val code: Int) : OtpNativeResult()

    data class OtpNativeResultOperation(val requestNumberStatus: String) : OtpNativeResult()

    data class Error(val msg: String) : OtpNativeResult()

    object ShowLoading : OtpNativeResult()

    object HideLoading : OtpNativeResult()
}

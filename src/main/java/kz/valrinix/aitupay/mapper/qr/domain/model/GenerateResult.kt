/*
 * Gateway-level generate outcome: either the QR payload as a String, or a signal that account
 * verification is needed.
 */
package kz.valrinix.aitupay.mapper.qr.domain.model

sealed class GenerateResult {

    class Success(val data: String) : GenerateResult()
    object NeedVerifyAccount : GenerateResult()

}

/*
 * Two-valued outcome of AuthRemoteGateway.register for a phone number.
 */
package kz.valrinix.aitupay.mapper.auth.domain.model

enum class RegisterPhoneResult {
    SUCCESS,
    NOT_FOUND
}

/*
 * Three nullable var fields can be reassigned after construction, and the generated equals and
 * hashCode follow their current values.
 */
package kz.fenvomex.mgov.features.services.p1818.data

data class SigningParamsP1818(
    var application: ApplicationP1818?,
    var type: String?,
    var declarantUin: String?
)

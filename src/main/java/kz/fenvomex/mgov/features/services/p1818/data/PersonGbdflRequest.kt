/*
 * Carries the nullable infotype and iin values for a person request.
 */
package kz.fenvomex.mgov.features.services.p1818.data

data class PersonGbdflRequest(
    val infotype: String?,
    val iin: String?
)

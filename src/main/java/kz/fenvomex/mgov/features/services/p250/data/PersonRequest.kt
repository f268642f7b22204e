/*
 * Carries an iin plus an infotype that falls back to "short" when the caller omits it.
 */
package kz.fenvomex.mgov.features.services.p250.data

data class PersonRequest(
    val iin: String,
    val infotype: String = "short"
)

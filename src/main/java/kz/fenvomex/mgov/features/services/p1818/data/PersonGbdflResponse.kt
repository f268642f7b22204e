/*
 * Pairs PersonGbdflData with a P1818Error, and both are declared non-null.
 */
package kz.fenvomex.mgov.features.services.p1818.data

data class PersonGbdflResponse(
    val data: PersonGbdflData,
    val error: P1818Error
)

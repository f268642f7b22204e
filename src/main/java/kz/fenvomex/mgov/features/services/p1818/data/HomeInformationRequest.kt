/*
 * Request holding an optional iin and a required non-null cadastralNumber.
 */
package kz.fenvomex.mgov.features.services.p1818.data

data class HomeInformationRequest(
        val iin: String?,
        val cadastralNumber: String
)

/*
 * Response holder whose data and error fields are both declared non-null.
 */
package kz.fenvomex.mgov.features.services.p1818.data

data class HomeInformationResponse(
        val data: HomeInformationData,
        val error: P1818Error
)

/*
 * Response holder with non-null GeneratedXMLData and a P1818Error that may be null.
 */
package kz.fenvomex.mgov.features.services.p1818.data

data class GeneratedXMLResponse(
        val data: GeneratedXMLData,
        val error: P1818Error?
)

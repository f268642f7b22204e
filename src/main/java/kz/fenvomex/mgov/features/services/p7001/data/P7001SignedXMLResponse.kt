/*
 * Response holding a request number, which defaults to null.
 */
package kz.fenvomex.mgov.features.services.p7001.data

data class P7001SignedXMLResponse(
    var requestNumber: String? = null,
)

/*
 * Response listing verification types as strings; the list may be null.
 */
package kz.fenvomex.mgov.features.services.p7001.data

data class P7001VerificationTypesResponse(
    var verificationTypes: List<String>? = null,
)

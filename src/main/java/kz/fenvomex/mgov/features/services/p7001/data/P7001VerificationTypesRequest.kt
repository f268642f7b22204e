/*
 * Request body for verification types, carrying an optional uin value.
 */
package kz.fenvomex.mgov.features.services.p7001.data

data class P7001VerificationTypesRequest(
    val uin: String? = null,
)

/*
 * Holds payment reply fields, all nullable with null defaults except error, which has no default
 * and must always be supplied.
 */
package kz.fenvomex.mgov.features.services.p7001.data

data class P7001PayResponse(
    var transactionCompletingUrl: String? = null,
    var requestNumber: String? = null,
    var transactionNumber: String? = null,
    var message: String? = null,
    var error: P7001Error
)

/*
 * Pairs a non-null TBD7001Data with a non-null P7001Error, so a response object always carries
 * both fields.
 */
package kz.fenvomex.mgov.features.services.p7001.data

data class TBDResponse(
    var data: TBD7001Data,
    var error: P7001Error
)

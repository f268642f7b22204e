/*
 * Pairs a response's data with its P7001Error; neither field is nullable.
 */
package kz.fenvomex.mgov.features.services.p7001.data

data class ApplicationTypeResponse(
    var data: ApplicationTypeData,
    var error: P7001Error
)

/*
 * Pairs reason data with a P7001Error, and both are declared non-null types.
 */
package kz.fenvomex.mgov.features.services.p7001.data

data class TBDStockRegistrationsReasonResponse(
    var data: TBDStockRegistrationsReasonData,
    var error: P7001Error
)

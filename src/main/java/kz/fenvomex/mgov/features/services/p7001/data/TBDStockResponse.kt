/*
 * Pairs TBDStocksTypesData with a P7001Error, and both are declared non-null types.
 */
package kz.fenvomex.mgov.features.services.p7001.data

data class TBDStockResponse(
    var data: TBDStocksTypesData,
    var error: P7001Error
)

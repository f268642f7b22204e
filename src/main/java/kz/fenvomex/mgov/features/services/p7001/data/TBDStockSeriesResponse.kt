/*
 * Pairs a non-null TBDStockSeriesData payload with a non-null P7001Error in one response.
 */
package kz.fenvomex.mgov.features.services.p7001.data

data class TBDStockSeriesResponse(
    var data: TBDStockSeriesData,
    var error: P7001Error
)

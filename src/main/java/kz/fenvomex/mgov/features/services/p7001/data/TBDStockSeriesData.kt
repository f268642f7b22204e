/*
 * Wraps a non-null list of series params, which may still be empty.
 */
package kz.fenvomex.mgov.features.services.p7001.data

data class TBDStockSeriesData(
    var params: List<TBDStockSeriesParams>
)

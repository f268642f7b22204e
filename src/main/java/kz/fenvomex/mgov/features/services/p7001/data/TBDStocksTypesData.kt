/*
 * Wraps a non-null list of TBDStocksTypesParams, which may still be empty.
 */
package kz.fenvomex.mgov.features.services.p7001.data

data class TBDStocksTypesData(
    var params: List<TBDStocksTypesParams>
)

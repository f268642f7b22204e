/*
 * Wraps the list of region params, and the list itself cannot be null.
 */
package kz.fenvomex.mgov.features.services.p7001.data

data class TBDStockRegionsData(
    var params: List<TBDStockRegionsParams>,
)

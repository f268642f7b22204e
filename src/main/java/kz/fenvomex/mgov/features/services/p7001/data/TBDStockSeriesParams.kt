/*
 * Holds one series param as four nullable texts plus a non-null payload list.
 */
package kz.fenvomex.mgov.features.services.p7001.data

data class TBDStockSeriesParams(
    var id: String?,
    var title: String?,
    var value: String?,
    var type: String?,
    var payload: List<TBDStockSeriesPayload>
)

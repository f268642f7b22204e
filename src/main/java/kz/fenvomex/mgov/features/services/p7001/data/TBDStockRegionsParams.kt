/*
 * Holds one region entry: four nullable strings plus a non-null list of payload items.
 */
package kz.fenvomex.mgov.features.services.p7001.data

data class TBDStockRegionsParams(
    var id: String?,
    var title: String?,
    var value: String?,
    var type: String?,
    var payload: List<TBDStockRegionsPayload>,
)

/*
 * Holds one registration reason entry: four nullable strings and a non-null payload list, shaped
 * like the region params.
 */
package kz.fenvomex.mgov.features.services.p7001.data

data class TBDStockRegistrationsReasonParams(
    var id: String?,
    var title: String?,
    var value: String?,
    var type: String?,
    var payload: List<TBDStockRegistrationsReasonPayload>,
)

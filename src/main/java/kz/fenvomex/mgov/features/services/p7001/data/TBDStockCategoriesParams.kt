/*
 * Same shape as TBD7001Params, except that its payload list holds TBDStockCategoriesPayload
 * entries instead of TBD7001Payload entries.
 */
package kz.fenvomex.mgov.features.services.p7001.data

data class TBDStockCategoriesParams(

    var id: String?,
    var title: String?,
    var value: String?,
    var type: String?,
    var payload: List<TBDStockCategoriesPayload>
)

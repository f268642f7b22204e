/*
 * Describes one entry with four nullable strings plus a non-null list of TBDStocksTypesPayload
 * children.
 */
package kz.fenvomex.mgov.features.services.p7001.data

data class TBDStocksTypesParams(
        var id: String?,
        var title: String?,
        var value: String?,
        var type: String?,
        var payload: List<TBDStocksTypesPayload>
)

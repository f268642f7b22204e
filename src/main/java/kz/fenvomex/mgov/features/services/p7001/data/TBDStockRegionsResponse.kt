/*
 * Pairs non-null region data with a non-null error object, shaped like the categories response.
 */
package kz.fenvomex.mgov.features.services.p7001.data

data class TBDStockRegionsResponse(
    var data: TBDStockRegionsData,
    var error: P7001Error,
)

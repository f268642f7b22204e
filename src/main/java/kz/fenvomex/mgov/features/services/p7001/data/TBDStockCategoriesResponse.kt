/*
 * Pairs categories data with an error object, and neither may be null.
 */
package kz.fenvomex.mgov.features.services.p7001.data

data class TBDStockCategoriesResponse(
    var data: TBDStockCategoriesData,
    var error: P7001Error,
)

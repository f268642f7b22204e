/*
 * Wraps a list of TBDStockCategoriesParams; the list reference is non-null, though the list may be
 * empty.
 */
package kz.fenvomex.mgov.features.services.p7001.data

data class TBDStockCategoriesData(

    var params: List<TBDStockCategoriesParams>
)

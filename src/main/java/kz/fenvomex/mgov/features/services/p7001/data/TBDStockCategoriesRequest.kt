/*
 * Carries three nullable strings and a required parent object for a categories request.
 */
package kz.fenvomex.mgov.features.services.p7001.data

data class TBDStockCategoriesRequest(
    var dictionaryCode: String?,
    var argument: String?,
    var iin: String?,
    var parent: TBDStockCategoriesParent,
)

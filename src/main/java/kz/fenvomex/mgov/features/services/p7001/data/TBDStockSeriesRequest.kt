/*
 * Carries a nullable dictionary code, argument and iin plus a required TBDStockSeriesParent.
 */
package kz.fenvomex.mgov.features.services.p7001.data

data class TBDStockSeriesRequest(
    var dictionaryCode: String?,
    var argument: String?,
    var iin: String?,
    var parent: TBDStockSeriesParent
)

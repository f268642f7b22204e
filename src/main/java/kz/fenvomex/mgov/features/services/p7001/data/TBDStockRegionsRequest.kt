/*
 * Holds the same three nullable strings as the categories request, but without a parent.
 */
package kz.fenvomex.mgov.features.services.p7001.data

data class TBDStockRegionsRequest(
    var dictionaryCode: String?,
    var argument: String?,
    var iin: String?,
)

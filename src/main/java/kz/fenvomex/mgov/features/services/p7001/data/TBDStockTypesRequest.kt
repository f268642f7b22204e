/*
 * Holds three nullable strings, and since none has a default, each must be passed explicitly.
 */
package kz.fenvomex.mgov.features.services.p7001.data

data class TBDStockTypesRequest (
    var dictionaryCode: String?,
    var argument: String?,
    var iin: String?
    )

/*
 * Request holder of three mutable nullable strings: dictionaryCode, argument and iin.
 */
package kz.fenvomex.mgov.features.services.p7001.data

data class TBDRequest(
    var dictionaryCode: String?,
    var argument: String?,
    var iin: String?
)

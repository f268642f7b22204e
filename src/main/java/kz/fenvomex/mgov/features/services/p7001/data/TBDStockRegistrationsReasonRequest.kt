/*
 * Carries three nullable strings: dictionary code, argument and iin for one request.
 */
package kz.fenvomex.mgov.features.services.p7001.data

data class TBDStockRegistrationsReasonRequest(
    var dictionaryCode: String?,
    var argument: String?,
    var iin: String?,
)

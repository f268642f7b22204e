/*
 * Carries three nullable query strings, with no defaults, into a request.
 */
package kz.fenvomex.mgov.features.services.p7001.data

data class OwnRightsRequest(
    var dictionaryCode: String?,
    var argument: String?,
    var iin: String?
)

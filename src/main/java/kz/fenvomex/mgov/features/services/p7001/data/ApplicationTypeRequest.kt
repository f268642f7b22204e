/*
 * Carries the dictionary code for an application type request.
 */
package kz.fenvomex.mgov.features.services.p7001.data

data class ApplicationTypeRequest(
    var dictionaryCode: String?
)

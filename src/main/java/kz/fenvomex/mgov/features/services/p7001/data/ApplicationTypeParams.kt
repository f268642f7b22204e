/*
 * Holds one parameter entry with its payload options; only payload is non-null.
 */
package kz.fenvomex.mgov.features.services.p7001.data

data class ApplicationTypeParams(
    var id: String?,
    var title: String?,
    var value: String?,
    var type: String?,
    var payload: List<ApplicationTypePayload>
)

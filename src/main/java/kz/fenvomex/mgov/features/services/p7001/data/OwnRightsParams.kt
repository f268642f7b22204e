/*
 * Describes one parameter with nullable text fields and a required nested payload list.
 */
package kz.fenvomex.mgov.features.services.p7001.data

data class OwnRightsParams(
    var id: String?,
    var title: String?,
    var value: String?,
    var type: String?,
    var payload: List<OwnRightsPayload>
)

/*
 * One parameter record with four nullable mutable strings and a non-null list of TBD7001Payload
 * entries.
 */
package kz.fenvomex.mgov.features.services.p7001.data

data class TBD7001Params(

    var id: String?,
    var title: String?,
    var value: String?,
    var type: String?,
    var payload: List<TBD7001Payload>
)

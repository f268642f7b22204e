/*
 * Wraps a reassignable, non-null list of TBD7001Params; unlike the status types, it is not
 * Serializable.
 */
package kz.fenvomex.mgov.features.services.p7001.data

data class TBD7001Data(
    var params: List<TBD7001Params>
)

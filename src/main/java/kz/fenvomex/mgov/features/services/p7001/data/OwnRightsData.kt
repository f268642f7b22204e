/*
 * Wraps a mutable list of parameter entries that a caller can replace.
 */
package kz.fenvomex.mgov.features.services.p7001.data

data class OwnRightsData(
    var params: List<OwnRightsParams>
)

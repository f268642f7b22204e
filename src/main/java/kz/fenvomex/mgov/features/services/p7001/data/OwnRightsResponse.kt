/*
 * Unlike FileP7001Response, both data and error are declared non-null here.
 */
package kz.fenvomex.mgov.features.services.p7001.data

data class OwnRightsResponse(
    var data: OwnRightsData,
    var error: P7001Error
)

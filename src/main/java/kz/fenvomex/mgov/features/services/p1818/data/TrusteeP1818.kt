/*
 * Mutable trustee record; all five fields are nullable vars, editable in place.
 */
package kz.fenvomex.mgov.features.services.p1818.data

data class TrusteeP1818(
    var iin: String?,
    var numberOfDecision: String?,
    var date: String?,
    var decisionAuthority: String?,
    var reason: String?
)

/*
 * Name and iin are var fields, so callers can fill them after construction.
 */
package kz.fenvomex.mgov.features.services.p1818.data

data class SickFamilyMember(
    var name: String?,
    var iin: String?
)

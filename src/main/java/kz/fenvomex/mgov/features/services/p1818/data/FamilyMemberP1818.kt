/*
 * Describes one family member; hasDisability defaults to false.
 */
package kz.fenvomex.mgov.features.services.p1818.data

data class FamilyMemberP1818(
    val iin: String?,
    val name: String?,
    @Transient
    var relationTitle: String,
    val relationType: String?,
    val hasDisability: Boolean = false
)

/*
 * Holds mutable, all-nullable basic details of a child, with no serialization annotations.
 */
package kz.fenvomex.mgov.features.services.p6132.data

data class PrimaryChildInfo(
    var iin: String?,
    var dateOfBirth: Long?,
    var name: String?,
    var surname: String?,
    var guardianshipStatus: String?,
    var middlename: String?
)

/*
 * Mutable spouse details where only the IIN and birth date are non-null.
 */
package kz.fenvomex.mgov.features.services.p6132.data

import java.util.Date

data class MarriagePerson(
        var lastNameAfter: String?,
        var birthAddress: Address?,
        var iin: String,
        var name: FullName?,
        var birthDate: Date,
        var capable: Boolean?
)

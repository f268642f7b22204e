/*
 * Mutable holder for property and address fields.
 */
package kz.fenvomex.mgov.features.services.p1818.data

/**
 * Every field is a nullable var, so callers can fill the fields one at a time.
 */
data class CrashedAprtP1818(
    // Typw of property
    var typeOfProperty: String?,
    var cadNumber: String?,
    var adrCountry: String?,
    var adrObl: String?,
    var adrReg: String?,
    var adrAdr: String?,
    var adrStreet: String?,
    var house: String?,
    var housing: String?,
    var apartment: String?
)

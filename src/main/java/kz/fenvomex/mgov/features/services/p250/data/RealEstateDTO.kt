/*
 * Bundles a real estate address, cadastral number and realEstateRightUID, all as strings.
 */
package kz.fenvomex.mgov.features.services.p250.data

data class RealEstateDTO(
    val realEstateAddress: String,
    val cadastralNumber: String,
    val realEstateRightUID: String
)

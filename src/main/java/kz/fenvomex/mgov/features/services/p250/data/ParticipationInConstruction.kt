/*
 * Groups a developer's name, identifier, registration country, address, currency code and a
 * whole-number Int amount.
 */
package kz.fenvomex.mgov.features.services.p250.data

data class ParticipationInConstruction(
    val developerName: String,
    val developerIdNumber: String,
    val currencyCode: String,
    val developerRegCountry: String,
    val address: String,
    val amount: Int
)

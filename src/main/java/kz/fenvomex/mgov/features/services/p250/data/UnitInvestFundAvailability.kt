/*
 * Immutable holder of a unit quantity, registration country, currency code and integer price per
 * unit.
 */
package kz.fenvomex.mgov.features.services.p250.data

data class UnitInvestFundAvailability(
    val unitsQuantitySubmitter: Int,
    val unitInvestFundRegCountry: String,
    val currencyCode: String,
    val priceOneUnit: Int
)

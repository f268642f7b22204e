/*
 * Immutable holder of a securities quantity, registration country, currency code and integer price
 * per security.
 */
package kz.fenvomex.mgov.features.services.p250.data

data class SecuritiesAvailability(
    val securitiesQuantitySubmitter: Int,
    val securitiesRegCountry: String,
    val currencyCode: String,
    val priceOneSecurity: Int
)

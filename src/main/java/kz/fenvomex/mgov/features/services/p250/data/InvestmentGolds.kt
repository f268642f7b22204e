/*
 * Value record whose gold weight and amount are whole Int numbers, not fractions.
 */
package kz.fenvomex.mgov.features.services.p250.data

data class InvestmentGolds(
    val goldWeight: Int,
    val countryCode: String,
    val currencyCode: String,
    val amount: Int
)

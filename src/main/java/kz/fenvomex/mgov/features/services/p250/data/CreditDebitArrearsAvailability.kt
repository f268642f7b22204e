/*
 * Holds one arrear entry: its view, the counterparty's country, identifier and name, and an
 * integer amount in the given currency.
 */
package kz.fenvomex.mgov.features.services.p250.data

data class CreditDebitArrearsAvailability(
    val arrearView: String,
    val debitorCreditorRegCountry: String,
    val debitorCreditorIdOrIinBin: String,
    val debitorCreditorName: String,
    val currencyCode: String,
    val arrearAmount: Int
)

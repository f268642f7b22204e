/*
 * Pairs a title with a BankCheckResultValue holding iic and rnn.
 */
package kz.fenvomex.mgov.features.services.p2019.domain.model

data class BankCheckResultData(
    val title: String,
    val value: BankCheckResultValue
)

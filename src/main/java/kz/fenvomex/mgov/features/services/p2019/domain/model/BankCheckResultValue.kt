/*
 * Holds an iic and an rnn string as one immutable value.
 */
package kz.fenvomex.mgov.features.services.p2019.domain.model

data class BankCheckResultValue(
    val iic: String,
    val rnn: String
)

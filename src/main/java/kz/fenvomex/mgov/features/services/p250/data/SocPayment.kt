/*
 * Holds one payment's payer name, payer BIN and a period stored as Long.
 */
package kz.fenvomex.mgov.features.services.p250.data

data class SocPayment(
    val payerName: String,
    val payerBin: String,
    val period: Long
)

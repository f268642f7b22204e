/*
 * Wraps a non-null list of SocPayment entries, which may be empty.
 */
package kz.fenvomex.mgov.features.services.p250.data

data class SocPaymentsResponse(
    val socPayments: List<SocPayment>
)

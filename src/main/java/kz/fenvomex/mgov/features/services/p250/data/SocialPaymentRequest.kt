/*
 * Pairs an IIN with an end date, both kept as plain strings.
 */
package kz.fenvomex.mgov.features.services.p250.data

data class SocialPaymentRequest(
    val iin: String,
    val dateTo: String
)

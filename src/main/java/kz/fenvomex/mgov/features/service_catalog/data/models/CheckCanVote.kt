/*
 * Result of check-can-vote: a status string plus a boolean answer.
 */
package kz.fenvomex.mgov.features.service_catalog.data.models

data class CheckCanVote(
    val responseStatus: String,
    val responseData: Boolean
)

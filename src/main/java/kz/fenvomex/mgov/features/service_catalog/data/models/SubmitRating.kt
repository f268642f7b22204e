/*
 * Result of submit-rating: a status string and a string payload.
 */
package kz.fenvomex.mgov.features.service_catalog.data.models

data class SubmitRating(
    val responseStatus: String,
    val responseData: String
)

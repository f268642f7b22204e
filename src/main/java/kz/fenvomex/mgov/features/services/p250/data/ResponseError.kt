/*
 * Holds an error title and description, and either one may be null.
 */
package kz.fenvomex.mgov.features.services.p250.data

data class ResponseError(
    val title: String?,
    val description: String?
)

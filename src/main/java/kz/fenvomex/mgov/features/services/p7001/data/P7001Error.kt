/*
 * Carries an immutable, nullable title and description for one error.
 */
package kz.fenvomex.mgov.features.services.p7001.data

data class P7001Error  (
    val title: String?,
    val description: String?
)

/*
 * Holds one nested payload entry; only type is non-null, and the other three fields are nullable.
 */
package kz.fenvomex.mgov.features.services.p1818.data

data class PersonGbdflPayload(
    val id: String?,
    val title: String?,
    val value: String?,
    val type: String
)

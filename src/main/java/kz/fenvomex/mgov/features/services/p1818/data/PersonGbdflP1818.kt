/*
 * Holds one person parameter entry whose nullable payload holds nested PersonGbdflPayload entries.
 */
package kz.fenvomex.mgov.features.services.p1818.data

data class PersonGbdflP1818(
    val id: String?,
    val title: String?,
    val value: String?,
    val type: String?,
    val payload: List<PersonGbdflPayload>?
)

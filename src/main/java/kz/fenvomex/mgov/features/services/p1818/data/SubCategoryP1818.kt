/*
 * Has the same fields as StatusP1818 but is not Serializable, and it nests SubCategoryPayload
 * items.
 */
package kz.fenvomex.mgov.features.services.p1818.data

data class SubCategoryP1818(
    val id: String?,
    val title: String?,
    val value: String?,
    val type: String?,
    val payload: List<SubCategoryPayload>?
)

/*
 * Carries a single nullable type value when requesting categories.
 */
package kz.fenvomex.mgov.features.services.p1818.data

data class CategoryRequest(
    val type: String?
)

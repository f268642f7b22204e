/*
 * Wraps a list of CategoryP1818 params, which itself may be null.
 */
package kz.fenvomex.mgov.features.services.p1818.data

data class CategoryData(
    val params: List<CategoryP1818>?
)

/*
 * Wraps a non-null SubCategoryP1818 list and, unlike StatusData, does not implement Serializable.
 */
package kz.fenvomex.mgov.features.services.p1818.data

data class SubCategoryData(
    val params: List<SubCategoryP1818>
)

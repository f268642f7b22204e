/*
 * Response pairing subcategory data with a P1818Error that may be null.
 */
package kz.fenvomex.mgov.features.services.p1818.data

data class SubCategoryResponse(
    val data: SubCategoryData,
    val error: P1818Error?
)

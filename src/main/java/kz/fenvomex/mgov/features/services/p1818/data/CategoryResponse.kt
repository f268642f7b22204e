/*
 * Pairs non-null CategoryData with an error that stays null when absent.
 */
package kz.fenvomex.mgov.features.services.p1818.data

data class CategoryResponse(
    val data: CategoryData,
    val error: P1818Error?
)

/*
 * Request for RefApplicantCategory entries by default, filtered by a nullable parentId.
 */
package kz.fenvomex.mgov.features.services.p1818.data

data class SubCategoryRequest(
    val type: String = "RefApplicantCategory",
    val parentId: String?
)

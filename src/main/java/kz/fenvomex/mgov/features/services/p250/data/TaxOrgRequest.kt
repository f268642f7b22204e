/*
 * The type defaults to "TAX_STRUCTURES", so callers need only supply parentId.
 */
package kz.fenvomex.mgov.features.services.p250.data

data class TaxOrgRequest(
    val type: String = "TAX_STRUCTURES",
    val parentId: String
)

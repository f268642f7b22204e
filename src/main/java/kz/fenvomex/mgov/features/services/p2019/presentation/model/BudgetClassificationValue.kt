/*
 * Holds one budget classification entry: a string id, a code, and four name fields.
 */
package kz.fenvomex.mgov.features.services.p2019.presentation.model

data class BudgetClassificationValue(
    val id: String,
    val nameRu: String,
    val nameKz: String,
    val nameEn: String,
    val nameKk: String,
    val code: String
)

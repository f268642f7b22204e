/*
 * Pairs a numeric id and a display title with one budget classification value.
 */
package kz.fenvomex.mgov.features.services.p2019.presentation.model

data class BudgetClassificationData(
    val id: Int,
    val title: String,
    val value: BudgetClassificationValue
)

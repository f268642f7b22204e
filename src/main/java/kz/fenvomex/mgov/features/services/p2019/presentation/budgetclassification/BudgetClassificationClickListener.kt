/*
 * Callback through which a row reports which budget classification item was tapped.
 */
package kz.fenvomex.mgov.features.services.p2019.presentation.budgetclassification

import kz.fenvomex.mgov.features.services.p2019.presentation.model.BudgetClassificationData

interface BudgetClassificationClickListener {

    fun onItemSelected(data: BudgetClassificationData)

}

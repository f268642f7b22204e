/*
 * Receiver for the chosen budget classification; the selection screen calls it on its target
 * fragment when that fragment implements this interface.
 */
package kz.fenvomex.mgov.features.services.p2019.presentation.budgetclassification

import kz.fenvomex.mgov.features.services.p2019.presentation.model.BudgetClassificationData

interface BudgetClassificationSelectionHandler {

    fun onBudgetClassificationSelected(budgetClassificationData: BudgetClassificationData)

}

/*
 * Carries everything the final step needs in one value, with every field read-only and non-null.
 */
package kz.fenvomex.mgov.features.services.p2019.data.model.steps

import kz.fenvomex.mgov.features.services.p2019.domain.model.TaxStructureData
import kz.fenvomex.mgov.features.services.p2019.presentation.customview.model.PaymentTypeData
import kz.fenvomex.mgov.features.services.p2019.presentation.model.BudgetClassificationData

/**
 * The amount is an Int, so fractional sums cannot be represented here.
 */
data class LastStepModel(
    val sourceBudgetClassificationData: BudgetClassificationData,
    val sourceTaxType: PaymentTypeData,
    val amount:Int,
    val taxStructureData: TaxStructureData
)

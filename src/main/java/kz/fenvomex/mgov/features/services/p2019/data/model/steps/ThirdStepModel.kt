/*
 * Describes the third step as either receiver details or bank details. Unlike the other step
 * models, the base class exposes no shared value, so callers must match on the variant to read
 * anything.
 */
package kz.fenvomex.mgov.features.services.p2019.data.model.steps

import kz.fenvomex.mgov.features.services.p2019.domain.model.BankSelectionData
import kz.fenvomex.mgov.features.services.p2019.domain.model.DocumentData
import kz.fenvomex.mgov.features.services.p2019.domain.model.TaxStructureData
import kz.fenvomex.mgov.features.services.p2019.presentation.customview.model.PaymentTypeData
import kz.fenvomex.mgov.features.services.p2019.presentation.model.BudgetClassificationData

sealed class ThirdStepModel {

    data class ReceiverData(val receiverIin: String, val budgetClassificationData: BudgetClassificationData, val taxTypeData: PaymentTypeData,
                            val taxStructureData: TaxStructureData) : ThirdStepModel()
    /**
     * The document attachment is the only nullable field here, so bank details can exist without a
     * document.
     */
    data class BankData(val bankSelectionData: BankSelectionData, val iban: String, val documentAttachment: DocumentData?) : ThirdStepModel()
}

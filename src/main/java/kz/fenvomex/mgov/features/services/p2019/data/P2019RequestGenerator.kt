/*
 * Builds the network request body for the P2019 service from the step models kept in the shared
 * TaxDeclarationPostData object, so it must run only after the user's steps have filled that
 * object. generateRequestBody calls one private helper per section. The third step picks the
 * destination: BankData fills bankInfo and documents, while ReceiverData fills receiver. The last
 * step supplies the source tax organ, budget classification, payment type and amount. Any missing
 * or mismatched step leaves its fields null, or documents empty, and nothing is thrown.
 */
package kz.fenvomex.mgov.features.services.p2019.data

import kz.fenvomex.mgov.features.services.p2019.data.model.request.BankInfo
import kz.fenvomex.mgov.features.services.p2019.data.model.request.BicInfo
import kz.fenvomex.mgov.features.services.p2019.data.model.request.DocumentRequestData
import kz.fenvomex.mgov.features.services.p2019.data.model.request.KbkInfo
import kz.fenvomex.mgov.features.services.p2019.data.model.request.P2019RequestBody
import kz.fenvomex.mgov.features.services.p2019.data.model.request.P2019_DOC_TYPE
import kz.fenvomex.mgov.features.services.p2019.data.model.request.ReceiverInfo
import kz.fenvomex.mgov.features.services.p2019.data.model.request.TaxOrgan
import kz.fenvomex.mgov.features.services.p2019.data.model.request.TaxOrganName
import kz.fenvomex.mgov.features.services.p2019.data.model.request.TaxOrganRootElement
import kz.fenvomex.mgov.features.services.p2019.data.model.steps.SecondStepModel
import kz.fenvomex.mgov.features.services.p2019.data.model.steps.ThirdStepModel
import kz.fenvomex.mgov.features.services.p2019.domain.TaxDeclarationPostData
import kz.fenvomex.mgov.features.services.p2019.domain.model.BankSelectionData
import kz.fenvomex.mgov.features.services.p2019.domain.model.BankSelectionValue
import kz.fenvomex.mgov.features.services.p2019.domain.model.TaxStructureData
import kz.fenvomex.mgov.features.services.p2019.presentation.model.BudgetClassificationData

/**
 * Holds no state of its own, so repeated calls read whatever TaxDeclarationPostData holds at that
 * moment.
 */
class P2019RequestGenerator {

    /**
     * Each field is resolved on its own through safe calls. The two error-payment fields are set
     * only when the second step is SecondStepModel.MistakenSum; for any other reason they are sent
     * as null.
     */
    fun generateRequestBody(): P2019RequestBody {
        return P2019RequestBody(
            bankInfo = getBankInfo(),
            receiver = getReceiverInfo(),
            documents = getDocumentS(),
            taxOrgan = getSourceTaxOrgan(),
            declarationType = TaxDeclarationPostData.firstStepModel?.value,
            applyingReason = TaxDeclarationPostData.secondStepModel?.value,
            errorPaymentDocNum = (TaxDeclarationPostData.secondStepModel as? SecondStepModel.MistakenSum)?.mistakenDocNumber,
            errorPaymentDocDate = (TaxDeclarationPostData.secondStepModel as? SecondStepModel.MistakenSum)?.mistakenDateString,
            declarantUin = TaxDeclarationPostData.declarantUin,
            kbk = getSourceKbkInfo(),
            paymentType = TaxDeclarationPostData.lastStepModel?.sourceTaxType?.value,
            amount = TaxDeclarationPostData.lastStepModel?.amount
        )
    }

    /**
     * Returns at most one document. A BankData step with an attachment whose docId is "d1" and
     * docName is "n" yields a single entry with those values and type P2019_DOC_TYPE. A
     * ReceiverData step, or an absent attachment, gives an empty list, not null.
     */
    private fun getDocumentS(): List<DocumentRequestData> {
        val documentAttachment =
            (TaxDeclarationPostData.thirdStepModel as? ThirdStepModel.BankData)?.documentAttachment
                ?: return emptyList()
        return listOf(
            DocumentRequestData(
                hedFileId = documentAttachment.docId,
                name = documentAttachment.docName,
                type = P2019_DOC_TYPE
            )
        )
    }

    /**
     * Returns null unless the third step is BankData. Otherwise the kind of bank selection decides
     * which identifiers are filled; iban always comes from the step itself.
     */
    private fun getBankInfo(): BankInfo? {
        val bankData = TaxDeclarationPostData.thirdStepModel as? ThirdStepModel.BankData
            ?: return null

        // The when is used as a value without an else branch, so it must cover every subtype of
        // BankSelectionData; a new subtype fails to compile until a branch is added here.
        val bankRequestInfo = when (val bankSelectionData = bankData.bankSelectionData) {
            is BankSelectionData.AllBanksSelectionData -> {
                // A bank from the full list has no account code here, so iic is null. bin, rnn and
                // the BIC all come from bankValue.
                BankInfo(
                    bin = bankSelectionData.bankValue.bin,
                    iic = null,
                    iban = bankData.iban,
                    bic = getBicInfo(bankSelectionValue = bankSelectionData.bankValue),
                    branchName = bankData.bankSelectionData.name,
                    orgRNN = bankSelectionData.bankValue.rnn
                )
            }

            is BankSelectionData.ConstructorBankData -> {
                // The only branch that sends iic, which it takes from the constructor data
                // alongside the selected bank's bin, rnn and BIC.
                BankInfo(
                    bin = bankSelectionData.bankSelectionValue.bin,
                    iic = bankSelectionData.bankIic,
                    iban = bankData.iban,
                    bic = getBicInfo(bankSelectionValue = bankSelectionData.bankSelectionValue),
                    branchName = bankData.bankSelectionData.name,
                    orgRNN = bankSelectionData.bankSelectionValue.rnn
                )
            }
            is BankSelectionData.ReferenceBankSelectionData -> {
                // A bank from the reference list carries only its name and code.
                BankInfo(
                    bin = null,
                    iic = null,
                    iban = bankData.iban,
                    bic = null,
                    branchName = bankSelectionData.name,
                    orgRNN = null
                )
            }
        }
        return bankRequestInfo
    }

    /**
     * Copies the six identifying fields of the selected bank one to one, keeping their nulls.
     */
    private fun getBicInfo(bankSelectionValue: BankSelectionValue): BicInfo {
        return BicInfo(
            id = bankSelectionValue.id,
            code = bankSelectionValue.code,
            nameEn = bankSelectionValue.nameEn,
            nameKk = bankSelectionValue.nameKk,
            nameKz = bankSelectionValue.nameKz,
            nameRu = bankSelectionValue.nameRu
        )
    }

    /**
     * Checks the same thirdStepModel as getBankInfo, so a BankData step makes this null and a
     * ReceiverData step makes bankInfo null.
     */
    private fun getReceiverInfo(): ReceiverInfo? {
        val receiverData = TaxDeclarationPostData.thirdStepModel as? ThirdStepModel.ReceiverData
            ?: return null

        return ReceiverInfo(
            uin = receiverData.receiverIin,
            taxOrgan = createTaxOrgan(receiverData.taxStructureData),
            paymentType = receiverData.taxTypeData.value,
            kbk = createKbkInfo(receiverData.budgetClassificationData)
        )
    }

    /**
     * The return inside let exits the whole function, so null is reached only when the last step
     * or its tax structure is missing.
     */
    private fun getSourceTaxOrgan(): TaxOrgan? {
        val sourceTaxOrgan = TaxDeclarationPostData.lastStepModel?.taxStructureData
        sourceTaxOrgan?.let { return createTaxOrgan(it) }
        return null
    }

    /**
     * Same pattern as getSourceTaxOrgan, here for the source budget classification.
     */
    private fun getSourceKbkInfo(): KbkInfo? {
        val sourceKbk =
            TaxDeclarationPostData.lastStepModel?.sourceBudgetClassificationData
        sourceKbk?.let { return createKbkInfo(it) }
        return null
    }

    /**
     * Both the long and short names are set to the same title, and the id becomes rootElementName.
     * chief is sent with all fields null, active is always true and description is always null.
     * Code, names and bin come from the nested value.
     */
    private fun createTaxOrgan(taxStructureData: TaxStructureData): TaxOrgan {
        return TaxOrgan(
            rootElementName = taxStructureData.id,
            rootElement = TaxOrganName(
                long = taxStructureData.title,
                short = taxStructureData.title
            ),
            chief = TaxOrganRootElement(
                id = null,
                name = null,
                bin = null,
                iin = null,
                fio = null,
                logonName = null
            ),
            active = true,
            code = taxStructureData.value.code,
            description = null,
            nameRu = taxStructureData.value.nameRu,
            nameKz = taxStructureData.value.nameKz,
            bin = taxStructureData.value.bin
        )
    }

    /**
     * Copies the six fields of the classification's value one to one into the request model.
     */
    private fun createKbkInfo(budgetClassificationData: BudgetClassificationData): KbkInfo {
        return KbkInfo(
            id = budgetClassificationData.value.id,
            nameRu = budgetClassificationData.value.nameRu,
            nameKz = budgetClassificationData.value.nameKz,
            nameEn = budgetClassificationData.value.nameEn,
            nameKk = budgetClassificationData.value.nameKk,
            code = budgetClassificationData.value.code
        )
    }
}

/*
 * Models a bank choice as a sealed hierarchy of three variants, each passing its own bank id and
 * name up to the shared id and name fields. ConstructorBankData and AllBanksSelectionData carry a
 * full BankSelectionValue, while ReferenceBankSelectionData carries only a plain string value.
 */
package kz.fenvomex.mgov.features.services.p2019.domain.model

sealed class BankSelectionData(
    val id: Int,
    val name: String
) {
    data class ConstructorBankData(
        val bankId: Int,
        val bankName: String,
        val bankSelectionValue: BankSelectionValue,
        val bankIic: String
    ): BankSelectionData(
        id = bankId,
        name = bankName
    )

    data class ReferenceBankSelectionData(
        val bankId: Int,
        val bankName: String,
        val value: String
    ): BankSelectionData(
        id = bankId,
        name = bankName
    )

    data class AllBanksSelectionData(
        val bankId: Int,
        val bankName: String,
        val bankValue: BankSelectionValue
    ): BankSelectionData(bankId, bankName)
}

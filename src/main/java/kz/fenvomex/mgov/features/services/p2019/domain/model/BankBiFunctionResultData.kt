/*
 * Groups a title and an iic with an optional AllBanksSelectionData bank.
 */
package kz.fenvomex.mgov.features.services.p2019.domain.model

data class BankBiFunctionResultData(
    val title: String,
    val iic: String,
    val foundBank: BankSelectionData.AllBanksSelectionData?
)

/*
 * Outcomes of adding an unverified account by number: Success, or one of four other named cases.
 */
package kz.valrinix.aitupay.mapper.fininstitute.domain.model

sealed class AddUnverifiedFinInstituteResult {
    object Success: AddUnverifiedFinInstituteResult()
    object InvalidAccountNumber: AddUnverifiedFinInstituteResult()
    object BankNotFound: AddUnverifiedFinInstituteResult()
    object FinInstituteExists: AddUnverifiedFinInstituteResult()
    object AccountNumberAlreadyAdded: AddUnverifiedFinInstituteResult()
}

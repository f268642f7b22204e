/*
 * Closed set of actions for a page: three outcomes of the main bank check, a request to sign an
 * XML string, and moving to the next step.
 */
package kz.fenvomex.mgov.features.services.p2019.presentation.bank

sealed class TaxStatementReturnPageAction {

    object MainBankCheckPassed : TaxStatementReturnPageAction()

    object MainBankCheckFailed : TaxStatementReturnPageAction()

    object MainBankCheckError : TaxStatementReturnPageAction()

    data class SignXml(val xmlString: String) : TaxStatementReturnPageAction()

    object GoNext : TaxStatementReturnPageAction()

}

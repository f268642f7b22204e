/*
 * Sealed hierarchy of actions; GoNext carries the name of the screen to open.
 */
package kz.fenvomex.mgov.features.services.p2019.presentation.model

sealed class TaxStatementAction {
    data class GoNext(val screenName: String) : TaxStatementAction()
}

/*
 * Closed set of exactly two singleton cases, Return and Set, matched exhaustively in `when`
 * expressions.
 */
package kz.fenvomex.mgov.features.services.p2019.domain.model

sealed class DeclarationDependentType {
    object Return : DeclarationDependentType()
    object Set : DeclarationDependentType()
}

/*
 * Immutable record tying a title and value to one DeclarationDependentType case.
 */
package kz.fenvomex.mgov.features.services.p2019.domain.model

data class DeclarationTypeData(
    val title: String,
    val value: String,
    val declarationDependentType: DeclarationDependentType
)

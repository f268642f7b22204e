/*
 * Describes one selectable declaration type option tied to a DeclarationDependentType.
 */
package kz.fenvomex.mgov.features.services.p2019.presentation.model

import kz.fenvomex.mgov.features.services.p2019.domain.model.DeclarationDependentType

data class DeclarationTypeData(
    val title: String,
    val value: String,
    val declarationDependentType: DeclarationDependentType,
    var isSelected: Boolean
)

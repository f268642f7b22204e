/*
 * Holds one declaration reason option with a flag for an additional block.
 */
package kz.fenvomex.mgov.features.services.p2019.presentation.model

data class DeclarationReasonData(
    val title: String,
    val value: String,
    val hasAdditionalBlock: Boolean,
    var isSelected: Boolean
)

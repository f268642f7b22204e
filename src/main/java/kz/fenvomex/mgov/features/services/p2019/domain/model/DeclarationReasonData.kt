/*
 * Immutable record; the data class gives value-based equals, hashCode and copy.
 */
package kz.fenvomex.mgov.features.services.p2019.domain.model

data class DeclarationReasonData(
    val title: String,
    val value: String,
    val hasAdditionalBlock: Boolean,
)

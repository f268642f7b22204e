/*
 * Immutable record wrapping one TaxStructureValueData under its own id and title.
 */
package kz.fenvomex.mgov.features.services.p2019.domain.model

data class TaxStructureData(
    val id: String,
    val title: String,
    val value: TaxStructureValueData
)

/*
 * Immutable record of eight fields; parent is the only nullable one, and every other field is a
 * non-null String.
 */
package kz.fenvomex.mgov.features.services.p2019.domain.model

data class TaxStructureValueData(
    val id: String,
    val nameRu: String,
    val nameKz: String,
    val nameEn: String,
    val nameKk: String,
    val code: String,
    val bin: String,
    val parent: String?
)

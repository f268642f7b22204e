/*
 * Every field is nullable, so any id, code, name, type or selected dictionary entry may be absent.
 */
package kz.fenvomex.mgov.features.services.p250.data

data class TaxOrgan(
    val id: String?,
    val code: String?,
    val nameRu: String?,
    val type: String?,
    val taxParentSelected: DictionaryResponse?,
    val taxOrgSelected: DictionaryResponse?
)

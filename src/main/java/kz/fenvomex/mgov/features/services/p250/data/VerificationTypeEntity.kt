/*
 * Holds a list of DictionaryResponse entries as params.
 */
package kz.fenvomex.mgov.features.services.p250.data

data class VerificationTypeEntity(
    val params: List<DictionaryResponse>
)

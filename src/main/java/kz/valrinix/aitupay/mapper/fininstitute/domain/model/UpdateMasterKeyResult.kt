/*
 * Outcome of updateMasterKey, where only Success carries key data, as an UpdatedMasterPublicKey.
 */
package kz.valrinix.aitupay.mapper.fininstitute.domain.model

sealed class UpdateMasterKeyResult {
    object Failed: UpdateMasterKeyResult()
    object MasterKeyObsolete: UpdateMasterKeyResult()
    class Success(val key: UpdatedMasterPublicKey): UpdateMasterKeyResult()
}

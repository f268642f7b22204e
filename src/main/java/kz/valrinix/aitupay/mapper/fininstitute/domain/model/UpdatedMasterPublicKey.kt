/*
 * Key data from updateMasterKey's Success, which unlike CreatedMasterPublicKey has no salt.
 */
package kz.valrinix.aitupay.mapper.fininstitute.domain.model

import kz.valrinix.aitupay.mapper.fininstitute.model.FinInstitute

class UpdatedMasterPublicKey(
    val finInstitute: FinInstitute.Verified,
    val encryptedServerPublicKey: ByteArray
)

/*
 * Reply to createMasterKey: the institute with its encrypted server public key and salt.
 */
package kz.valrinix.aitupay.mapper.fininstitute.domain.model

import kz.valrinix.aitupay.mapper.fininstitute.model.FinInstitute

class CreatedMasterPublicKey(
    val finInstitute: FinInstitute.Verified,
    val encryptedServerPublicKey: ByteArray,
    val salt: ByteArray
)

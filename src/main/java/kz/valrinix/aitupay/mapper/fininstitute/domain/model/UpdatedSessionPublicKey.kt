/*
 * Key data carried by UpdateSessionKeyResult.Success: the institute and its encrypted public key.
 */
package kz.valrinix.aitupay.mapper.fininstitute.domain.model

import kz.valrinix.aitupay.mapper.fininstitute.model.FinInstitute

class UpdatedSessionPublicKey(
    val finInstitute: FinInstitute.Verified,
    val encryptedPublicKey: ByteArray
)

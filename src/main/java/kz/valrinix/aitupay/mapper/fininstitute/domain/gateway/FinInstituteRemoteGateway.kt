/*
 * Contract for the server side of fin institute handling: listing all and added institutes, adding
 * or removing accounts, choosing a default, and managing keys. The key calls accept only
 * FinInstitute.Verified. The create and update calls return encrypted server key data, and the
 * confirm calls send back an encrypted secret, an encrypted ECDH public key and a salt.
 */
package kz.valrinix.aitupay.mapper.fininstitute.domain.gateway

import kz.valrinix.aitupay.mapper.fininstitute.domain.model.AddUnverifiedFinInstituteResult
import kz.valrinix.aitupay.mapper.fininstitute.domain.model.AddedFinInstitutesResult
import kz.valrinix.aitupay.mapper.fininstitute.domain.model.CreatedMasterPublicKey
import kz.valrinix.aitupay.mapper.fininstitute.domain.model.UpdateMasterKeyResult
import kz.valrinix.aitupay.mapper.fininstitute.domain.model.UpdateSessionKeyResult
import kz.valrinix.aitupay.mapper.fininstitute.model.Account
import kz.valrinix.aitupay.mapper.fininstitute.model.FinInstitute
import kz.valrinix.aitupay.mapper.user.model.AccountNumber
import kz.valrinix.aitupay.mapper.user.model.PhoneNumber

interface FinInstituteRemoteGateway {
    suspend fun getAllFinInstitutes(): List<FinInstitute.Verified>
    suspend fun getAddedFinInstitutes(): AddedFinInstitutesResult
    /**
     * An IBAN goes in, and the outcomes, such as an invalid number or an unknown bank, come back
     * as AddUnverifiedFinInstituteResult cases.
     */
    suspend fun addUnverifiedAccount(iban: AccountNumber): AddUnverifiedFinInstituteResult
    suspend fun removeUnverifiedFinInstitute(finInstitute: FinInstitute.Unverified)
    /**
     * finInstitute is nullable here and in setDefaultFinInstitute and removeFinInstitute, so
     * callers may pass null.
     */
    suspend fun getUserAccounts(finInstitute: FinInstitute?): List<Account.Verified>
    suspend fun setDefaultFinInstitute(finInstitute: FinInstitute?): AddedFinInstitutesResult
    suspend fun removeFinInstitute(finInstitute: FinInstitute?, phoneNumber: PhoneNumber)
    suspend fun createMasterKey(finInstitute: FinInstitute.Verified): CreatedMasterPublicKey
    suspend fun updateMasterKey(finInstitute: FinInstitute.Verified): UpdateMasterKeyResult

    suspend fun confirmMasterKey(
        finInstitute: FinInstitute.Verified,
        encryptedSecret: String,
        encryptedEcdhPublicKey: ByteArray,
        salt: ByteArray
    )

    suspend fun updateSessionKey(
        finInstitute: FinInstitute.Verified
    ): UpdateSessionKeyResult

    suspend fun confirmSessionKey(
        finInstitute: FinInstitute.Verified,
        encryptedSecret: String,
        encryptedEcdhPublicKey: ByteArray,
        salt: ByteArray
    )
}

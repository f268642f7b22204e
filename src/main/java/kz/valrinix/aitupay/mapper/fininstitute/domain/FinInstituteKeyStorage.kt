/*
 * Keeps key material for each financial institute, scoped to the active workspace, and delegates
 * every operation to the ECDH keystore. Each public method first builds an alias from the active
 * workspace and the institute BIN. All calls for one BIN in one workspace therefore share the same
 * master and session key entries. Master keys are created with a verification code and salt, while
 * refresh and session creation take only the server's encrypted key. Switching the active
 * workspace changes the alias, so keys stored under the earlier workspace are no longer reached.
 */
package kz.valrinix.aitupay.mapper.fininstitute.domain

import kz.valrinix.aitupay.mapper.common.keystore.ecdh.CreateSharedKeyResult
import kz.valrinix.aitupay.mapper.common.keystore.ecdh.EcdhKeystore
import kz.valrinix.aitupay.mapper.fininstitute.model.FinInstituteBin
import kz.valrinix.aitupay.mapper.profile.domain.gateway.WorkspaceLocalGateway

public class FinInstituteKeyStorage(
    private val ecdhKeystore: EcdhKeystore,
    private val workspaceLocalGateway: WorkspaceLocalGateway
) {

    /**
     * Only this path passes a verification code and salt to the keystore, with the server key
     * handed over as the encrypted counterpart key.
     */
    public suspend fun createMasterKey(
        fiBin: FinInstituteBin,
        encryptedServerKey: ByteArray,
        verificationCode: String,
        verificationCodeSalt: ByteArray,
    ): CreateSharedKeyResult {
        val alias = getAlias(fiBin)
        return ecdhKeystore.createMasterKey(
            alias = alias,
            encryptedCounterpartKey = encryptedServerKey,
            verificationCode = verificationCode,
            verificationCodeSalt = verificationCodeSalt
        )
    }

    public suspend fun refreshMasterKey(
        fiBin: FinInstituteBin,
        encryptedServerKey: ByteArray,
    ): CreateSharedKeyResult {
        val alias = getAlias(fiBin)
        return ecdhKeystore.refreshMasterKey(
            alias = alias,
            encryptedCounterpartKey = encryptedServerKey
        )
    }

    public suspend fun createSessionKey(
        fiBin: FinInstituteBin,
        encryptedServerKey: ByteArray,
    ): CreateSharedKeyResult {
        val alias = getAlias(fiBin)
        return ecdhKeystore.createSessionKey(
            alias = alias,
            encryptedCounterpartKey = encryptedServerKey
        )
    }

    /**
     * Asks the keystore to delete only the master key stored under the alias.
     */
    public suspend fun removeFinInstituteKey(fiBin: FinInstituteBin) {
        val alias = getAlias(fiBin)
        ecdhKeystore.deleteMasterKey(alias)
    }

    /**
     * Returns true only when a master key and a session key both exist under the same alias. If
     * either is missing, it returns false.
     */
    public suspend fun containsKeys(fiBin: FinInstituteBin): Boolean {
        val masterAlias = getAlias(fiBin)
        return ecdhKeystore.containsMasterKey(masterAlias) &&
            ecdhKeystore.containsSessionKey(masterAlias)
    }

    public suspend fun encryptMasterData(
        fiBin: FinInstituteBin,
        data: String
    ): String {
        val alias = getAlias(fiBin)
        return ecdhKeystore.encryptMasterData(
            alias = alias,
            data = data
        )
    }

    public suspend fun decryptMasterData(
        fiBin: FinInstituteBin,
        data: String
    ): String {
        val alias = getAlias(fiBin)
        return ecdhKeystore.decryptMasterData(
            alias = alias,
            data = data
        )
    }

    public suspend fun encryptSessionData(
        fiBin: FinInstituteBin,
        data: String
    ): String {
        val alias = getAlias(fiBin)
        return ecdhKeystore.encryptSessionData(
            alias = alias,
            data = data
        )
    }

    public suspend fun decryptSessionData(
        fiBin: FinInstituteBin,
        data: String
    ): String {
        val alias = getAlias(fiBin)
        return ecdhKeystore.decryptSessionData(
            alias = alias,
            data = data
        )
    }

    /**
     * Joins the workspace id and the BIN with no separator. For example, workspace "w1" and BIN
     * "123" give "w1123".
     */
    private suspend fun getAlias(fiBin: FinInstituteBin): String {
        return StringBuilder()
            .append(getWorkspaceId())
            .append(fiBin.value)
            .toString()
    }

    /**
     * Suspends on the gateway until it returns the active workspace, then uses that workspace's id
     * as the alias prefix.
     */
    private suspend fun getWorkspaceId(): String =
        workspaceLocalGateway.awaitActiveWorkspace().value.id
}

/*
 * Manages the user's financial institutes across three stores: a remote gateway, a local cache
 * gateway, and a key storage that holds master and session keys per BIN. Reads either return the
 * cached list or reload it. A reload fetches the added institutes from the server and resolves
 * each verified one in parallel into a Bound, NotBound or NotLoaded state by refreshing its keys,
 * then overwrites the cache. Binding takes two calls: bindFinInstitute gets the server's master
 * key material, and confirmFinInstitute derives the local keys from the SMS code, confirms them,
 * and caches the result. Every key confirmation needs a profile with a phone number.
 */
package kz.valrinix.aitupay.mapper.fininstitute.domain

import com.google.gson.Gson
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kz.valrinix.aitupay.mapper.common.keystore.ecdh.CreateSharedKeyResult
import kz.valrinix.aitupay.mapper.confirmation.model.SmsCode
import kz.valrinix.aitupay.mapper.fininstitute.domain.gateway.FinInstituteLocalGateway
import kz.valrinix.aitupay.mapper.fininstitute.domain.gateway.FinInstituteRemoteGateway
import kz.valrinix.aitupay.mapper.fininstitute.domain.model.AddUnverifiedFinInstituteResult
import kz.valrinix.aitupay.mapper.fininstitute.domain.model.AddedFinInstitutesResult
import kz.valrinix.aitupay.mapper.fininstitute.domain.model.CreatedMasterPublicKey
import kz.valrinix.aitupay.mapper.fininstitute.domain.model.UpdateMasterKeyResult
import kz.valrinix.aitupay.mapper.fininstitute.domain.model.UpdateSessionKeyResult
import kz.valrinix.aitupay.mapper.fininstitute.domain.model.UpdatedMasterPublicKey
import kz.valrinix.aitupay.mapper.fininstitute.domain.model.UpdatedSessionPublicKey
import kz.valrinix.aitupay.mapper.fininstitute.model.FinInstitute
import kz.valrinix.aitupay.mapper.fininstitute.model.PhoneNumberModel
import kz.valrinix.aitupay.mapper.fininstitute.model.UserFinInstitute
import kz.valrinix.aitupay.mapper.profile.domain.ProfileInteractor
import kz.valrinix.aitupay.mapper.user.model.AccountNumber
import timber.log.Timber

/**
 * Holds no mutable state of its own; all cached data lives in the local gateway and the key
 * storage.
 */
class FinInstituteInteractor(
    private val finInstituteRemoteGateway: FinInstituteRemoteGateway,
    private val finInstituteLocalGateway: FinInstituteLocalGateway,
    private val profileInteractor: ProfileInteractor,
    private val finInstituteStorage: FinInstituteKeyStorage,
    private val gson: Gson
) {

    fun getUserFinInstitutesFlow(): Flow<List<UserFinInstitute>> =
        finInstituteLocalGateway.getUserFinInstitutesFlow()

    suspend fun getAllFinInstitutes(): List<FinInstitute.Verified> =
        finInstituteRemoteGateway.getAllFinInstitutes()

    /**
     * Returns institutes the user can still bind. As a side effect, it deletes stored keys for
     * every remote institute that has no non-Unverified entry in the cache. Example: the server
     * lists A and B, and the cache holds Bound A. Any keys for B are dropped, and the result is
     * [B] if A still has keys.
     */
    suspend fun getAvailableInstitutes(): List<FinInstitute.Verified> {
        val userFinInstitutes = finInstituteLocalGateway.getUserFinInstitutes()
        val allFinInstitutes = finInstituteRemoteGateway.getAllFinInstitutes()

        allFinInstitutes.forEach { finInstitute ->
            val bound = userFinInstitutes.filter { it !is UserFinInstitute.Unverified }
            if (bound.firstOrNull { it.finInstitute.bin == finInstitute.bin } == null) {
                finInstituteStorage.removeFinInstituteKey(finInstitute.bin)
            }
        }

        return allFinInstitutes.filter { !finInstituteStorage.containsKeys(it.bin) }
    }

    /**
     * With reload set, the list is fetched from the server and the cache is replaced; otherwise
     * the cached list is returned with no network call.
     */
    suspend fun getUserFinInstitutes(reload: Boolean = false): List<UserFinInstitute> {
        if (reload) {
            return loadUserFinInstitutes()
        } else {
            return finInstituteLocalGateway.getUserFinInstitutes()
        }
    }

    suspend fun addUnverifiedAccount(iban: AccountNumber): AddUnverifiedFinInstituteResult {
        val result = finInstituteRemoteGateway.addUnverifiedAccount(iban)

        // The cache is refreshed only after a successful add, so failures leave the cached list
        // untouched.
        if (result is AddUnverifiedFinInstituteResult.Success) {
            loadUserFinInstitutes()
        }

        return result
    }

    suspend fun removeUnverifiedFinInstitute(institute: UserFinInstitute.Unverified) {
        finInstituteRemoteGateway.removeUnverifiedFinInstitute(institute.finInstitute)
        loadUserFinInstitutes()
    }

    /**
     * Nothing is stored locally yet; the returned key must be passed to confirmFinInstitute along
     * with the SMS code.
     */
    suspend fun bindFinInstitute(finInstitute: FinInstitute.Verified): CreatedMasterPublicKey =
        finInstituteRemoteGateway.createMasterKey(finInstitute)

    @Throws
    suspend fun confirmFinInstitute(
        masterPublicKey: CreatedMasterPublicKey,
        code: SmsCode.Valid
    ) {
        // the first bound fin institute becomes the default one
        var finInstitute: FinInstitute.Verified
        val userFinInstitutes = finInstituteLocalGateway.getUserFinInstitutes()
        // The empty check counts every cached entry, including Unverified ones, so an existing
        // unverified account stops the new institute from becoming the default.
        if (userFinInstitutes.isEmpty()) {
            finInstitute = masterPublicKey.finInstitute.copy(isDefault = true)
        } else {
            finInstitute = masterPublicKey.finInstitute
        }

        // Any failure in master confirmation, session key update or session confirmation deletes
        // the keys for this BIN, so a retry starts with no keys, and then rethrows.
        // CancellationException is an Exception here, so cancellation also removes the keys.
        try {
            confirmCreatedMasterKey(masterPublicKey, code.value)
            val sessionPublicKeyResult =
                finInstituteRemoteGateway.updateSessionKey(finInstitute)
            if (sessionPublicKeyResult is UpdateSessionKeyResult.Success) {
                confirmSessionKey(sessionPublicKeyResult.key)
            } else {
                // Throws IllegalStateException, which the catch below handles like any other
                // failure.
                error("Session key creation failing right after master key creation is unexpected")
            }
        } catch (e: Exception) {
            finInstituteStorage.removeFinInstituteKey(masterPublicKey.finInstitute.bin)
            Timber.d("Removing key for ${masterPublicKey.finInstitute.name} due to error occurred on adding")
            throw e
        }

        // Runs outside the try, so a failed account request keeps the keys and caches the
        // institute as BadAccounts.
        val boundFinInstitute = tryLoadBoundFinInstituteAccounts(finInstitute)

        // Only the local cache is updated; no full reload from the server follows.
        finInstituteLocalGateway.addFinInstitute(boundFinInstitute)
    }

    suspend fun setDefaultFinInstitute(institute: UserFinInstitute.Bound) {
        // The server replies with the updated added list, which is reused so the reload skips a
        // second fetch.
        val userFinInstitutes = finInstituteRemoteGateway.setDefaultFinInstitute(
            institute.finInstitute
        )
        loadUserFinInstitutes(userFinInstitutes)
    }

    @Throws(Exception::class)
    suspend fun removeFinInstitute(institute: UserFinInstitute.Bound) {
        // Checked before the remote call, so nothing is removed remotely when the profile is
        // missing.
        val phoneNumber =
            profileInteractor.getProfile()?.phoneNumber ?: error("Can't remove fin institute while profile is not initialized")
        finInstituteRemoteGateway.removeFinInstitute(
            finInstitute = institute.finInstitute,
            phoneNumber = phoneNumber,
        )
        // Local keys are deleted only after the remote removal returns; if it throws, the keys
        // stay.
        finInstituteStorage.removeFinInstituteKey(institute.finInstitute.bin)
        loadUserFinInstitutes()
    }

    private suspend fun confirmCreatedMasterKey(
        key: CreatedMasterPublicKey,
        verificationCode: String
    ) {
        // Derives and stores the master key for this BIN from the encrypted server key, the SMS
        // code and the salt.
        val sharedKeyResult = finInstituteStorage.createMasterKey(
            fiBin = key.finInstitute.bin,
            encryptedServerKey = key.encryptedServerPublicKey,
            verificationCode = verificationCode,
            verificationCodeSalt = key.salt,
        )

        confirmMasterKey(key.finInstitute, sharedKeyResult)
    }

    /**
     * Refresh path with no SMS code, used when a session update reports MasterKeyExpired.
     */
    private suspend fun confirmUpdatedMasterKey(key: UpdatedMasterPublicKey) {
        val sharedKeyResult = finInstituteStorage.refreshMasterKey(
            fiBin = key.finInstitute.bin,
            encryptedServerKey = key.encryptedServerPublicKey,
        )

        confirmMasterKey(key.finInstitute, sharedKeyResult)
    }

    private suspend fun confirmMasterKey(
        finInstitute: FinInstitute.Verified,
        sharedKeyResult: CreateSharedKeyResult
    ) {
        val finInstituteBin = finInstitute.bin
        // The confirmation secret is the phone-number JSON encrypted with this BIN's master key,
        // sent with the local ECDH public key and salt.
        val phoneNumberData = getPhoneNumberJson()
        val encryptedPhoneNumberData =
            finInstituteStorage.encryptMasterData(
                fiBin = finInstituteBin,
                data = phoneNumberData,
            )
        finInstituteRemoteGateway.confirmMasterKey(
            finInstitute = finInstitute,
            encryptedSecret = encryptedPhoneNumberData,
            encryptedEcdhPublicKey = sharedKeyResult.encryptedPublicKey,
            salt = sharedKeyResult.sharedKeySalt,
        )
    }

    /**
     * Same flow as confirmMasterKey, but the session key is created first and the data is
     * encrypted with it.
     */
    private suspend fun confirmSessionKey(key: UpdatedSessionPublicKey) {
        val finInstituteBin = key.finInstitute.bin
        val sharedKeyResult = finInstituteStorage.createSessionKey(
            fiBin = finInstituteBin,
            encryptedServerKey = key.encryptedPublicKey,
        )
        val phoneNumberData = getPhoneNumberJson()
        val encryptedPhoneNumberData =
            finInstituteStorage.encryptSessionData(
                fiBin = finInstituteBin,
                data = phoneNumberData,
            )
        finInstituteRemoteGateway.confirmSessionKey(
            finInstitute = key.finInstitute,
            encryptedSecret = encryptedPhoneNumberData,
            encryptedEcdhPublicKey = sharedKeyResult.encryptedPublicKey,
            salt = sharedKeyResult.sharedKeySalt,
        )
    }

    /**
     * Verified institutes come first in the result and unverified ones follow; the cache is
     * replaced with the whole list.
     */
    private suspend fun loadUserFinInstitutes(
        preloadedAddedFinInstitutes: AddedFinInstitutesResult? = null
    ): List<UserFinInstitute> {
        val addedFinInstitutes =
            preloadedAddedFinInstitutes ?: finInstituteRemoteGateway.getAddedFinInstitutes()
        val verifiedFinInstitutes =
            loadVerifiedUserFinInstitutes(addedFinInstitutes.verified)
        val userFinInstitutes = verifiedFinInstitutes + addedFinInstitutes.unverified
        finInstituteLocalGateway.setUserFinInstitutes(userFinInstitutes)
        return userFinInstitutes
    }

    private suspend fun loadVerifiedUserFinInstitutes(
        finInstitutes: List<FinInstitute.Verified>
    ): List<UserFinInstitute> {
        // Starts one async per institute and awaits all of them, so results keep the input order.
        // Each child catches non-cancellation errors itself, so one failing institute does not
        // cancel the others.
        return coroutineScope {
            finInstitutes.map {
                async<UserFinInstitute> {
                    loadVerifiedUserFinInstitute(it)
                }
            }.awaitAll()
        }
    }

    private suspend fun loadVerifiedUserFinInstitute(
        fi: FinInstitute.Verified
    ): UserFinInstitute {
        // Without stored keys, the institute is reported as NotBound and no network call is made.
        if (!finInstituteStorage.containsKeys(fi.bin)) {
            return UserFinInstitute.NotBound(fi)
        }

        try {
            val updateSessionKeyResult = finInstituteRemoteGateway.updateSessionKey(fi)

            return when (updateSessionKeyResult) {
                is UpdateSessionKeyResult.Success -> {
                    confirmSessionKey(updateSessionKeyResult.key)
                    tryLoadBoundFinInstituteAccounts(fi)
                }
                // Refreshes the master key, then calls itself again so the session update is
                // retried with the new master key.
                UpdateSessionKeyResult.MasterKeyExpired -> {
                    when (val updateMasterKeyResult = finInstituteRemoteGateway.updateMasterKey(fi)) {
                        is UpdateMasterKeyResult.Success -> {
                            confirmUpdatedMasterKey(updateMasterKeyResult.key)
                            loadVerifiedUserFinInstitute(fi)
                        }
                        // The server rejects this master key for good, so the local keys are
                        // dropped and the institute shows as NotBound, which also makes it
                        // available for binding again.
                        UpdateMasterKeyResult.MasterKeyObsolete -> {
                            finInstituteStorage.removeFinInstituteKey(fi.bin)
                            UserFinInstitute.NotBound(fi)
                        }
                        UpdateMasterKeyResult.Failed -> UserFinInstitute.NotLoaded.BadMasterKey(fi)
                    }
                }
                UpdateSessionKeyResult.MasterKeyObsolete -> {
                    finInstituteStorage.removeFinInstituteKey(fi.bin)
                    UserFinInstitute.NotBound(fi)
                }
                // A plain session failure keeps the keys so a later reload can retry.
                UpdateSessionKeyResult.Failed -> UserFinInstitute.NotLoaded.BadSessionKey(fi)
            }
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation propagates. Any other exception, including
            // one from the master key refresh, is reported as BadSessionKey.
            throw e
        } catch (e: Exception) {
            return UserFinInstitute.NotLoaded.BadSessionKey(fi)
        }
    }

    private suspend fun tryLoadBoundFinInstituteAccounts(
        finInstitute: FinInstitute.Verified
    ): UserFinInstitute {
        // Catches its own errors, so a failed account request yields BadAccounts rather than
        // BadSessionKey in the caller.
        return try {
            // Any exception here, not only a network error, turns into BadAccounts.
            val accounts = finInstituteRemoteGateway.getUserAccounts(finInstitute)
            UserFinInstitute.Bound(finInstitute, accounts)
        } catch (e: Exception) {
            Timber.e(e, "Failed to load fin institute ${finInstitute.bin}")
            UserFinInstitute.NotLoaded.BadAccounts(finInstitute)
        }
    }

    /**
     * Throws IllegalStateException when the profile or its phone number is missing. Inside
     * confirmFinInstitute's try, that also removes the new keys.
     */
    private fun getPhoneNumberJson(): String {
        val phoneNumber = profileInteractor.getProfile()?.phoneNumber
            ?: error("Can't perform fin institute confirmation while profile is not initialized")
        val phoneNumberModel =
            PhoneNumberModel(phoneNumber)
        return gson.toJson(phoneNumberModel)
    }

}

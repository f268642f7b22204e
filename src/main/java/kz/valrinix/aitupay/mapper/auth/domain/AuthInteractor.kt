/*
 * Runs the device side of authentication: registering a phone, setting and resetting a PIN,
 * signing in by PIN or biometric, listing and removing registrations, and logging out. The entered
 * PIN is never stored; it is turned into a PBKDF2 hex hash using a salt kept in SecureStorage. At
 * sign-in the backend receives only a shortened TOTP derived from that hash. The hash itself is
 * stored only when biometric sign-in is on, encrypted with a keystore cipher, so its presence
 * doubles as the biometric-enabled flag. registerComplete must succeed before signIn, because it
 * saves the registration and device ids that signIn reads back.
 */
package kz.valrinix.aitupay.mapper.auth.domain

import androidx.biometric.BiometricManager

import com.google.firebase.messaging.FirebaseMessaging

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

import kz.valrinix.aitupay.mapper.auth.domain.gateway.AuthLocalGateway
import kz.valrinix.aitupay.mapper.auth.domain.gateway.AuthRemoteGateway
import kz.valrinix.aitupay.mapper.auth.domain.model.AuthCodeResult
import kz.valrinix.aitupay.mapper.auth.domain.model.BiometricStatus
import kz.valrinix.aitupay.mapper.auth.domain.model.Device
import kz.valrinix.aitupay.mapper.auth.domain.model.RegisterPhoneResult
import kz.valrinix.aitupay.mapper.auth.domain.model.Registration
import kz.valrinix.aitupay.mapper.auth.domain.model.SignInResult
import kz.valrinix.aitupay.mapper.auth.domain.model.SignUpResult
import kz.valrinix.aitupay.mapper.common.core.AppCoroutineScope
import kz.valrinix.aitupay.mapper.common.core.AppDataCleaner
import kz.valrinix.aitupay.mapper.common.core.AppRestarter
import kz.valrinix.aitupay.mapper.common.core.crypto.HashingUtils
import kz.valrinix.aitupay.mapper.common.keystore.DecryptCipher
import kz.valrinix.aitupay.mapper.common.keystore.EncryptCipher
import kz.valrinix.aitupay.mapper.common.keystore.appkeystore.AppKeyStore
import kz.valrinix.aitupay.mapper.common.network.errors.ServerException
import kz.valrinix.aitupay.mapper.common.network.provider.TokenProvider
import kz.valrinix.aitupay.mapper.common.securestorage.SecureStorage
import kz.valrinix.aitupay.mapper.confirmation.model.SmsCode
import kz.valrinix.aitupay.mapper.user.model.PhoneNumber

import timber.log.Timber

/**
 * Implements AppDataCleaner so that clear() can wipe this flow's secure storage and keystore
 * entries, and logout reuses the same wipe.
 */
class AuthInteractor(
    private val appKeyStore: AppKeyStore,
    private val secureStorage: SecureStorage,
    private val authRemoteGateway: AuthRemoteGateway,
    private val authLocalGateway: AuthLocalGateway,
    private val tokenProvider: TokenProvider,
    private val biometricManager: BiometricManager,
    private val appRestarter: AppRestarter,
    private val appCoroutineScope: AppCoroutineScope
) : AppDataCleaner {

    /**
     * SecureStorage keys. KEY_PIN_CODE_HASH is also passed as the keystore alias for the PIN
     * ciphers, tying the stored hash to its key.
     */
    companion object {
        private const val KEY_PIN_CODE_HASH = "KEY_PIN_CODE_HASH"
        private const val KEY_PIN_CODE_SALT = "KEY_PIN_CODE_SALT"
        private const val KEY_REGISTRATION_ID = "KEY_REGISTRATION_ID"
        private const val KEY_DEVICE_ID = "KEY_DEVICE_ID"
    }

    /**
     * Any exception while reading the local unique id is logged, and the Device is sent with a
     * null id instead of failing the registration.
     */
    suspend fun register(number: PhoneNumber): RegisterPhoneResult {
        val uniqueId = try {
            authLocalGateway.getUserUniqueId()
        } catch (e: Exception) {
            Timber.w(e, "Failed to get device unique id, falling back to backend generated.")
            null
        }
        val deviceInfo = Device(deviceId = uniqueId)
        return authRemoteGateway.register(number, deviceInfo)
    }

    /**
     * With a null cipher, only the salt is saved and the hash is only sent, not kept, so biometric
     * sign-in starts off. If the backend rejects the request, the salt is saved but no
     * registration id is, so isRegistered still returns false.
     */
    suspend fun registerComplete(pinCode: String, cipher: EncryptCipher?): SignUpResult =
        withContext(Dispatchers.Default) {
            val salt = HashingUtils.generateSalt()
            val hashedPinCode = HashingUtils.generatePbkdf2Hex(pinCode, salt)
            if (cipher != null) {
                secureStorage.saveString(KEY_PIN_CODE_HASH, hashedPinCode, cipher)
            }
            secureStorage.saveBytes(KEY_PIN_CODE_SALT, salt)
            val totp = HashingUtils.generateShrinkedTotp(hashedPinCode)
            val result = authRemoteGateway.registerComplete(hashedPinCode, totp)
            if (result !is SignUpResult.Success) return@withContext result
            // These two ids are what signIn later requires; without them it throws
            // IllegalStateException.
            secureStorage.saveString(KEY_REGISTRATION_ID, result.registrationId)
            secureStorage.saveString(KEY_DEVICE_ID, result.deviceId)
            tokenProvider.token = result.token
            getAndRegisterPushToken()
            return@withContext result
        }

    @Throws(ServerException::class)
    suspend fun sendSmsCode(code: SmsCode.Valid): AuthCodeResult {
        return authRemoteGateway.sendSmsCode(code)
    }

    suspend fun resendSmsCode() {
        authRemoteGateway.resendSmsCode()
    }

    /**
     * Re-hashing with the stored salt gives the same hex string the biometric path decrypts, so
     * both routes produce the same TOTP for a correct PIN.
     */
    suspend fun signInByPinCode(pinCode: String): SignInResult =
        withContext(Dispatchers.Default) {
            val salt = secureStorage.getBytes(KEY_PIN_CODE_SALT)
                ?: return@withContext throw IllegalStateException("Pin salt does not exist")
            val hashedPinCode = HashingUtils.generatePbkdf2Hex(pinCode, salt)
            return@withContext signIn(hashedPinCode)
        }

    /**
     * The cipher decrypts the hash saved at registration, reset or enableBiometricSignIn, so no
     * PIN entry or hashing is needed here.
     */
    suspend fun signInByBiometric(cipher: DecryptCipher): SignInResult =
        withContext(Dispatchers.Default) {
            val hashedPinCode = secureStorage.getString(KEY_PIN_CODE_HASH, cipher)
                ?: return@withContext throw IllegalStateException(
                    "Pin hash does not exist for biometric sign in"
                )
            return@withContext signIn(hashedPinCode)
        }

    /**
     * Both ids are read before any network call, so a device that never completed registration
     * fails locally. The token is updated only on Success, but push-token registration is
     * requested whatever the result.
     */
    private suspend fun signIn(pinHash: String): SignInResult =
        withContext(Dispatchers.Default) {
            val registrationId = secureStorage.getString(KEY_REGISTRATION_ID)
                ?: return@withContext throw IllegalStateException("Registration id does not exist")
            val totpCode = HashingUtils.generateShrinkedTotp(pinHash)
            val deviceId = secureStorage.getString(KEY_DEVICE_ID)
                ?: return@withContext throw IllegalStateException("Device id does not exist")
            val device = Device(deviceId = deviceId)
            val result = authRemoteGateway.signIn(
                registrationId = registrationId,
                totp = totpCode,
                device = device
            )
            if (result is SignInResult.Success) {
                tokenProvider.token = result.token
            }
            getAndRegisterPushToken()
            return@withContext result
        }

    /**
     * A fresh salt means the new hash differs even if the same PIN is chosen again.
     */
    suspend fun resetPin(pinCode: String, cipher: EncryptCipher? = null) {
        withContext(Dispatchers.Default) {
            val salt = HashingUtils.generateSalt()
            val hashedPinCode = HashingUtils.generatePbkdf2Hex(pinCode, salt)
            // Nothing is stored until the backend takes the new hash, so a failed reset keeps the
            // old PIN working.
            val registrationId = authRemoteGateway.resetPin(hashedPinCode)
            // Checked before saving, so this reflects whether a hash from the old PIN is stored.
            // If so and there is no cipher, that hash is removed, since it would still yield the
            // old PIN's TOTP.
            if (isFingerprintEnabled()) {
                if (cipher != null) {
                    secureStorage.saveString(KEY_PIN_CODE_HASH, hashedPinCode, cipher)
                } else {
                    disableBiometricSignIn()
                }
            }
            secureStorage.saveBytes(KEY_PIN_CODE_SALT, salt)
            secureStorage.saveString(KEY_REGISTRATION_ID, registrationId)
        }
    }

    /**
     * Both entries are needed: the salt alone exists after a rejected registerComplete.
     */
    fun isRegistered(): Boolean {
        return secureStorage.contains(KEY_PIN_CODE_SALT)
                && secureStorage.contains(KEY_REGISTRATION_ID)
    }

    /**
     * Any canAuthenticate code other than the three listed, including success, falls to the else
     * branch. That branch then decides by whether an encrypted PIN hash is stored.
     */
    fun getBiometricStatus(): BiometricStatus {
        return when (biometricManager.canAuthenticate()) {
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE,
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> BiometricStatus.NO_HARDWARE
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> BiometricStatus.NO_REGISTERED_BIOMETRIC
            else -> {
                if (secureStorage.contains(KEY_PIN_CODE_HASH)) {
                    BiometricStatus.ENABLED
                } else {
                    BiometricStatus.AVAILABLE
                }
            }
        }
    }

    /**
     * Reuses the existing salt, so the stored hash matches what signInByPinCode would compute for
     * the same PIN. The PIN is not checked against the backend here.
     */
    suspend fun enableBiometricSignIn(pinCode: String, cipher: EncryptCipher) {
        val salt = secureStorage.getBytes(KEY_PIN_CODE_SALT)
            ?: return throw IllegalStateException("Pin salt does not exist")
        val hashedPinCode = HashingUtils.generatePbkdf2Hex(pinCode, salt)
        secureStorage.saveString(KEY_PIN_CODE_HASH, hashedPinCode, cipher)
    }

    suspend fun disableBiometricSignIn() {
        secureStorage.remove(KEY_PIN_CODE_HASH)
    }

    /**
     * The entry whose id matches the stored one is rebuilt as Registration.Current. For example,
     * stored "r2" with entries r1, r2 yields r1 unchanged and a Current for r2. Without a stored
     * id, the list is returned as is.
     */
    suspend fun getRegistrations(): List<Registration> {
        val registrationId = secureStorage.getString(KEY_REGISTRATION_ID)
        val registrations = authRemoteGateway.getRegistrations()
        if (registrationId == null) return registrations
        return registrations.map {
            if (it.registrationId == registrationId) {
                Registration.Current(it.model, it.updatedAt)
            } else {
                it
            }
        }
    }

    suspend fun deregister(registrations: List<Registration.Other>) {
        authRemoteGateway.deregister(registrations.map { it.registrationId })
    }

    suspend fun getPinDecryptCipher(): DecryptCipher {
        return DecryptCipher(appKeyStore, KEY_PIN_CODE_HASH)
    }

    suspend fun getPinEncryptCipher(): EncryptCipher {
        return EncryptCipher(appKeyStore, KEY_PIN_CODE_HASH)
    }

    /**
     * The id is read before clear() erases it, and its absence throws before anything is wiped.
     * Deregistration runs after the restart in GlobalScope, limited to 5,000 ms; any failure is
     * only logged.
     */
    suspend fun logout() {
        val registrationId = secureStorage.getString(KEY_REGISTRATION_ID)
            ?: throw IllegalStateException("Can't logout when no registration id")
        clear()
        appRestarter.restartApp()
        GlobalScope.launch {
            try {
                withTimeout(5_000) {
                    authRemoteGateway.deregister(listOf(registrationId))
                }
            } catch (e: Exception) {
                Timber.e(e, "Failed to deregister user")
            }
        }
    }

    /**
     * Erases every SecureStorage entry and the keystore keys, so registration, salt, hash and
     * ciphers are all lost together.
     */
    override suspend fun clear() {
        secureStorage.clear()
        appKeyStore.clear()
    }

    /**
     * Exceptions are logged and swallowed, so callers continue even if the backend refuses the
     * token.
     */
    suspend fun registerPushToken(token: String) {
        try {
            authRemoteGateway.registerPushToken(token)
        } catch (e: Exception) {
            Timber.e(e, "Failed to register push token")
        }
    }

    private fun isFingerprintEnabled(): Boolean {
        return getBiometricStatus() == BiometricStatus.ENABLED
    }

    /**
     * Waits one second before asking the backend for the SMS code.
     */
    suspend fun listenToSmsCode(): SmsCode {
        delay(1000)
        return authRemoteGateway.getSmsCode()
    }

    /**
     * Only the in-memory token is emptied; stored registration data stays, so isRegistered remains
     * true after the restart.
     */
    fun deauthenticate() {
        tokenProvider.token = ""
        appRestarter.restartApp()
    }

    /**
     * Returns at once; the token arrives later in the success listener and is registered on
     * appCoroutineScope. An IllegalStateException from getting the FirebaseMessaging instance is
     * printed, not rethrown.
     */
    private fun getAndRegisterPushToken() {
        try {
            FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
                Timber.tag("PUSH").d("Registering token: $token")
                appCoroutineScope.launch {
                    registerPushToken(token)
                }
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    suspend fun acceptAgreement() {
        authRemoteGateway.acceptAgreement()
    }
}

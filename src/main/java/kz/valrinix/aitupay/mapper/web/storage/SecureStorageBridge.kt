/*
 * Connects web-side requests to secure storage. Each request is routed by its event name, its JSON
 * data is parsed with gson, the work goes to SecureStorage, and the result is sent back through
 * complete or error. Plain save and read calls go straight to storage. The biometric variants
 * first build a keystore cipher for the key and pass it to the biometric prompt. Only the cipher
 * unlocked by a successful prompt is used to encrypt or decrypt. These variants need a non-null
 * activity from the base bridge, and cleanUp wipes every stored entry.
 */
package kz.valrinix.aitupay.mapper.web.storage

import android.os.Build
import android.security.keystore.KeyPermanentlyInvalidatedException
import com.google.gson.JsonElement
import kz.valrinix.aitupay.mapper.common.biometric.BiometricPromptWrapper
import kz.valrinix.aitupay.mapper.common.biometric.BiometricResult
import kz.valrinix.aitupay.mapper.common.keystore.DecryptCipher
import kz.valrinix.aitupay.mapper.common.keystore.EncryptCipher
import kz.valrinix.aitupay.mapper.common.keystore.appkeystore.AppKeyStore
import kz.valrinix.aitupay.mapper.common.securestorage.SecureStorage
import kz.valrinix.aitupay.mapper.web.core.bridge.Bridge
import kz.valrinix.aitupay.mapper.web.core.bridge.StatefulBridge
import kz.valrinix.aitupay.mapper.web.core.bridge.model.Request
import kz.valrinix.aitupay.mapper.web.core.model.BridgeError
import kz.valrinix.aitupay.mapper.web.storage.model.Existence
import kz.valrinix.aitupay.mapper.web.storage.model.Key
import kz.valrinix.aitupay.mapper.web.storage.model.KeyValue
import kz.valrinix.aitupay.mapper.web.storage.model.KeysList
import kz.valrinix.aitupay.mapper.web.storage.model.Value

class SecureStorageBridge(
    private val secureStorage: SecureStorage,
    private val appKeyStore: AppKeyStore,
) : Bridge(), StatefulBridge {

    override val bridgeName: String = "SecureStorageBridge"

    /**
     * Returns false only for unrecognized event names. Every handled branch returns true, even
     * when it answers with an error, and each one answers the request once through complete or
     * error.
     */
    override suspend fun onMessageReceived(request: Request): Boolean {
        when (request.eventName) {
            "saveValue" -> {
                // request.data is cast to JsonElement, so data of any other type throws a
                // ClassCastException out of this method instead of producing a bridge error.
                val saveRequest = gson.fromJson(request.data as JsonElement, KeyValue::class.java)
                secureStorage.saveString(saveRequest.key, saveRequest.value)
                complete(request)
                return true
            }
            "getValue" -> {
                val key = gson.fromJson(request.data as JsonElement, Key::class.java)
                val value = secureStorage.getString(key.key)
                complete(request, Value(value))
                return true
            }
            "saveValueByBiometrics" -> {
                // The biometric prompt needs an activity. Without one, the request fails with a
                // plain error but is still reported as handled.
                val activity = activity ?: run {
                    error(request)
                    return true
                }
                val saveRequest = gson.fromJson(request.data as JsonElement, KeyValue::class.java)
                // Only cipher creation failures are reported through handleCipherException
                val cipher = try {
                    // The cipher is created before the prompt. A missing or invalidated key is
                    // therefore reported without asking the user to authenticate.
                    EncryptCipher(appKeyStore, saveRequest.key)
                } catch (e: Exception) {
                    handleCipherException(e, request)
                    return true
                }

                // The when covers the Error, Success, Cancelled and Lockout results, so every
                // prompt outcome ends the request.
                BiometricPromptWrapper.authenticate(activity, cipher.value).apply {
                    when (this) {
                        is BiometricResult.Error -> error(request, BridgeError.BiometricFailure.Common(this.errorMessage?.toString()))
                        is BiometricResult.Success -> {
                            // The cipher returned by a successful prompt, not the one built above,
                            // is wrapped to encrypt the value before it is stored.
                            secureStorage.saveString(saveRequest.key, saveRequest.value, EncryptCipher(this.unlockedCipher))
                            complete(request)
                        }
                        BiometricResult.Cancelled -> error(request, BridgeError.BiometricFailure.Cancelled)
                        BiometricResult.Lockout -> error(request, BridgeError.BiometricFailure.Lockout)
                    }
                }
            }
            "getValueByBiometrics" -> {
                val activity = activity ?: run {
                    error(request)
                    return true
                }
                // The same key string names both the keystore entry used for the cipher and the
                // storage slot that is read later.
                val key = gson.fromJson(request.data as JsonElement, Key::class.java).key
                // Only cipher creation failures are reported through handleCipherException
                val cipher = try {
                    DecryptCipher(appKeyStore, key)
                } catch (e: Exception) {
                    handleCipherException(e, request)
                    return true
                }
                BiometricPromptWrapper.authenticate(activity, cipher.value).apply {
                    when (this) {
                        is BiometricResult.Error -> error(request, BridgeError.BiometricFailure.Common(this.errorMessage?.toString()))
                        is BiometricResult.Success -> {
                            // Decryption uses the cipher unlocked by the prompt, so the value is
                            // read only after successful authentication.
                            val value = secureStorage.getString(key, DecryptCipher(this.unlockedCipher))
                            complete(request, Value(value))
                        }
                        BiometricResult.Cancelled -> error(request, BridgeError.BiometricFailure.Cancelled)
                        BiometricResult.Lockout -> error(request, BridgeError.BiometricFailure.Lockout)
                    }
                }
            }
            "hasKey" -> {
                // Checking whether a key exists needs no biometrics and reports only a boolean,
                // never the value.
                val key = gson.fromJson(request.data as JsonElement, Key::class.java)
                val exists = secureStorage.contains(key.key)
                complete(request, Existence(exists))
            }
            "deleteKeys" -> {
                val keys = gson.fromJson(request.data as JsonElement, KeysList::class.java)
                // Keys are removed one at a time. An empty list removes nothing, but the request
                // still completes.
                keys.value.forEach { key ->
                    secureStorage.remove(key)
                }
                complete(request)
            }
            "clear" -> {
                secureStorage.clear()
                complete(request)
            }
            else -> {
                return false
            }
        }
        return true
    }

    /**
     * On API 23 and later, a KeyPermanentlyInvalidatedException becomes KeyRemoved, for example
     * when the key was invalidated after a change to enrolled biometrics. Any other failure
     * becomes a generic biometric failure with no message.
     */
    private suspend fun handleCipherException(e: Exception, request: Request) {
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= Build.VERSION_CODES.M && e is KeyPermanentlyInvalidatedException) {
            error(request, BridgeError.BiometricFailure.KeyRemoved)
        } else {
            error(request, BridgeError.BiometricFailure.Common())
        }
    }

    /**
     * Like the clear event, this wipes the whole secure storage, including values saved through
     * the biometric calls.
     */
    override suspend fun cleanUp() {
        secureStorage.clear()
    }
}

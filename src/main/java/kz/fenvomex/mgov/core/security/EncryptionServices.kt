package kz.fenvomex.mgov.core.security

import android.util.Base64
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec
import javax.inject.Inject

private const val MASTER_KEY = "MASTER_KEY"
private const val FINGERPRINT_KEY = "FINGERPRINT_KEY"
private const val CONFIRM_CREDENTIALS_KEY = "CONFIRM_CREDENTIALS_KEY"
private const val PIN_CODE = "PIN_CODE"
private const val SALT_SIZE = 16
private const val IV_SIZE = 12

/**
 * Encrypts the values kept in the SECURE preferences (passwords, PIN) with a key made from the
 * PIN, and keeps the PIN itself under the master key of the key store.
 */
class EncryptionServices @Inject constructor(private val keyStoreWrapper: KeyStoreWrapper) {

    private val random = SecureRandom()

    /**
     * The PIN entered last, kept under the master key; empty before any PIN was set.
     */
    val pincode: String
        @JvmName("pincode") get() = getPincode()

    fun createMasterKey(pinCode: String) {
        keyStoreWrapper.createKey(MASTER_KEY)
        setPincode(pinCode)
    }

    fun createFingerprintKey() {
        keyStoreWrapper.createKey(FINGERPRINT_KEY)
    }

    fun createConfirmCredentialsKey() {
        keyStoreWrapper.createKey(CONFIRM_CREDENTIALS_KEY)
    }

    fun setPincode(pinCode: String) {
        val key = keyStoreWrapper.getKey(MASTER_KEY) ?: keyStoreWrapper.createKey(MASTER_KEY)
        keyStoreWrapper.saveValue(PIN_CODE, encrypt(pinCode.toByteArray(), key, ByteArray(0)))
    }

    fun getPincode(): String {
        val key = keyStoreWrapper.getKey(MASTER_KEY) ?: return ""
        val stored = keyStoreWrapper.getValue(PIN_CODE) ?: return ""
        return decrypt(stored, key, 0) ?: ""
    }

    /**
     * Returns Base64 of salt, IV and AES-GCM cipher text, with the key derived from pin.
     */
    fun encrypt(data: String, pin: String): String {
        val salt = ByteArray(SALT_SIZE).also { random.nextBytes(it) }
        return encrypt(data.toByteArray(), deriveKey(pin, salt), salt)
    }

    /**
     * Empty when pin is not the one the data was encrypted with.
     */
    fun decrypt(data: String, pin: String): String {
        return try {
            val bytes = Base64.decode(data, Base64.NO_WRAP)
            val key = deriveKey(pin, bytes.copyOfRange(0, SALT_SIZE))
            decrypt(data, key, SALT_SIZE) ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Decrypts with the PIN kept under the master key (fingerprint sign-in).
     */
    fun decrypt(data: String): String = decrypt(data, getPincode())

    private fun deriveKey(pin: String, salt: ByteArray): SecretKey {
        val spec = PBEKeySpec(pin.toCharArray(), salt, 10000, 256)
        val encoded = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).encoded
        return SecretKeySpec(encoded, "AES")
    }

    private fun encrypt(data: ByteArray, key: SecretKey, prefix: ByteArray): String {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, key)
        val iv = cipher.iv
        return Base64.encodeToString(prefix + iv + cipher.doFinal(data), Base64.NO_WRAP)
    }

    private fun decrypt(data: String, key: SecretKey, offset: Int): String? {
        return try {
            val bytes = Base64.decode(data, Base64.NO_WRAP)
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(128, bytes, offset, IV_SIZE))
            String(cipher.doFinal(bytes, offset + IV_SIZE, bytes.size - offset - IV_SIZE))
        } catch (e: Exception) {
            null
        }
    }
}

/*
 * Encrypts and decrypts strings with AES in CBC mode under a hex key read from app settings, and
 * Base64-encodes the results. encrypt and decrypt share one layout: a fresh random IV, then the
 * ciphertext, so decrypt reads only data laid out that way. encryptPassword and decryptPassword
 * form a pair that both use Base64.DEFAULT. encryptIin puts the current time in milliseconds and a
 * colon before the IIN, so the same IIN encrypts to different output on every call.
 */
package kz.fenvomex.mgov.core.security

import kz.fenvomex.mgov.core.AppSettings
import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The AES key (hex) comes from the setting mgov.aes_key.
 */
private val key: String
    get() = AppSettings.value("aes_key")

object SecurityUtils {

    fun encryptIin(iin: String): String {
        var string: ByteArray? = null
        try {
            // The plaintext is "<millis>:<iin>", so the receiver must split on the first colon to
            // recover the IIN.
            string = encrypt(key, "${System.currentTimeMillis()}:$iin")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return Base64.encodeToString(string, Base64.NO_WRAP)
    }


    @Throws(Exception::class)
    private fun decrypt(key: String, encrypted: ByteArray): ByteArray {
        val keySpec = SecretKeySpec(hexStringToByteArray(key), "AES")
        val c = Cipher.getInstance("AES/CBC/PKCS5Padding")
        // For AES the block size is 16, so bytes 0 to 15 are the IV and the rest is ciphertext.
        // Input shorter than 16 bytes throws here, before the cipher runs.
        val iv = encrypted.copyOfRange(0, c.blockSize)
        val ivSpec = IvParameterSpec(iv)
        val encryptedData = encrypted.copyOfRange(c.blockSize, encrypted.size)
        c.init(Cipher.DECRYPT_MODE, keySpec, ivSpec)
        return c.doFinal(encryptedData)
    }

    // Output is the random IV followed by the ciphertext
    @Throws(Exception::class)
    private fun encrypt(key: String, input: String): ByteArray {
        val keySpec = SecretKeySpec(hexStringToByteArray(key), "AES")
        val c = Cipher.getInstance("AES/CBC/PKCS5Padding")
        val iv = ByteArray(c.blockSize)
        // A new IV on each call makes equal inputs encrypt to different bytes. It has to travel
        // with the data because decrypt reads it back.
        SecureRandom().nextBytes(iv)
        val ivSpec = IvParameterSpec(iv)
        c.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec)
        // Kotlin encodes this as UTF-8, and String(...) in decryptPassword decodes UTF-8, so
        // non-ASCII text round-trips.
        val encryptedData = c.doFinal(input.toByteArray())
        return iv + encryptedData
    }

    // Reads two hex digits per byte, high nibble first: "1f" gives (1 shl 4) + 15 = 31. An
    // odd-length string throws on s[i + 1]. c.init accepts only keys of 16, 24 or 32 bytes, which
    // is 32, 48 or 64 hex characters.
    private fun hexStringToByteArray(s: String): ByteArray {
        val len = s.length
        val data = ByteArray(len / 2)
        var i = 0
        while (i < len) {
            data[i / 2] = ((Character.digit(s[i], 16) shl 4) + Character.digit(s[i + 1], 16)).toByte()
            i += 2
        }
        return data
    }

    @Throws(Exception::class)
    fun encryptPassword(password: String): String{
        // Base64.DEFAULT breaks lines at 76 characters and adds a trailing newline.
        // decryptPassword decodes with the same flag, which accepts that layout.
        return Base64.encodeToString(encrypt(key, password), Base64.DEFAULT)
    }

    @Throws(Exception::class)
    fun decryptPassword(password: String): String{
        return String(decrypt(key, Base64.decode(password, Base64.DEFAULT)))
    }

    @Throws(Exception::class)
    private fun generateKey(password: String): SecretKeySpec {
        val digest: MessageDigest = MessageDigest.getInstance("SHA-256")
        val bytes = password.toByteArray()
        digest.update(bytes, 0, bytes.size)
        val key: ByteArray = digest.digest()
        return SecretKeySpec(key, "AES")
    }

}

/*
 * Password hashing and time-based codes built on the JDK crypto classes. generateSalt makes a
 * random salt to keep beside a password hash from generatePbkdf2, and generatePbkdf2Hex turns that
 * hash into hex text. generateShrinkedTotp turns a secret and a time into a six-digit code. The
 * only state is one SecureRandom shared by all salt calls.
 */
package kz.valrinix.aitupay.mapper.common.core.crypto

import java.nio.ByteBuffer
import java.security.SecureRandom
import javax.crypto.Mac
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec
import kz.valrinix.aitupay.mapper.common.core.date.RealTimeProvider

private const val PBKDF2_ALGORITHM = "PBKDF2WithHmacSHA256"
private const val PBKDF2_ITERATIONS = 10_000
private const val PBKDF2_DEFAULT_LENGTH_BYTES = 32
private const val SALT_LENGTH_BYTES = 16
private const val TOTP_ALGORITHM = "HmacSHA256"
private const val TOTP_STEP_MILLIS = 30_000L
private const val TOTP_DIGITS = 6

object HashingUtils {

    private val secureRandom = SecureRandom()

    fun generateSalt(): ByteArray = ByteArray(SALT_LENGTH_BYTES).also(secureRandom::nextBytes)

    /**
     * PBKDF2-HMAC-SHA256 of [password] with [salt]; [keyLength] is in bytes.
     */
    fun generatePbkdf2(password: String, salt: ByteArray, keyLength: Int = PBKDF2_DEFAULT_LENGTH_BYTES): ByteArray {
        // keyLength is in bytes but PBEKeySpec takes bits, so the default 32 becomes 256.
        val spec = PBEKeySpec(password.toCharArray(), salt, PBKDF2_ITERATIONS, keyLength * 8)
        try {
            return SecretKeyFactory.getInstance(PBKDF2_ALGORITHM).generateSecret(spec).encoded
        } finally {
            spec.clearPassword()
        }
    }

    fun generatePbkdf2Hex(password: String, salt: ByteArray): String = Hex.encode(generatePbkdf2(password, salt))

    /**
     * Time-based one-time code (RFC 6238 truncation, 30 s steps on the server-corrected clock)
     * keyed with [secret], shortened to six digits.
     */
    fun generateShrinkedTotp(secret: String, timeMillis: Long = RealTimeProvider.currentTimeMillis): String {
        // Big-endian eight-byte count of 30 s steps: 95_000 ms gives counter 3.
        val counter = ByteBuffer.allocate(Long.SIZE_BYTES).putLong(timeMillis / TOTP_STEP_MILLIS).array()
        val mac = Mac.getInstance(TOTP_ALGORITHM).apply {
            init(SecretKeySpec(secret.toByteArray(Charsets.UTF_8), TOTP_ALGORITHM))
        }
        val hash = mac.doFinal(counter)
        // The low bits of the last byte give an offset from 0 to 15; with a 32-byte MAC, the four
        // bytes read from there stay in range.
        val offset = hash.last().toInt() and 0x0F
        val binary = ((hash[offset].toInt() and 0x7F) shl 24) or
            ((hash[offset + 1].toInt() and 0xFF) shl 16) or
            ((hash[offset + 2].toInt() and 0xFF) shl 8) or
            (hash[offset + 3].toInt() and 0xFF)
        var modulo = 1
        repeat(TOTP_DIGITS) { modulo *= 10 }
        // modulo is 1_000_000: binary 2_000_012_345 leaves 12345, which is padded to 012345.
        return (binary % modulo).toString().padStart(TOTP_DIGITS, '0')
    }
}

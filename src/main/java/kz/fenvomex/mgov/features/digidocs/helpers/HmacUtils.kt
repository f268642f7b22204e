package kz.fenvomex.mgov.features.digidocs.helpers

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * HMAC signing of the offline access QR code. The key is handed in by the caller (from Secrets).
 */
object HmacUtils {

    private const val HMAC_SHA1 = "HmacSHA1"

    /**
     * HMAC-SHA1 of [message] (UTF-8) under [key] (UTF-8), as lowercase hex.
     */
    @JvmStatic
    fun generateHashWithHmacSHA1(message: String, key: String): String {
        val mac = Mac.getInstance(HMAC_SHA1)
        mac.init(SecretKeySpec(key.toByteArray(Charsets.UTF_8), HMAC_SHA1))
        return mac.doFinal(message.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
    }
}

/*
 * Converts between bytes and Base64 text through Android's codec, with UTF-8 string helpers
 * layered on encode and decode.
 */
package kz.valrinix.aitupay.mapper.common.core.crypto

object Base64 {

    fun encode(bytes: ByteArray): String {
        // NO_WRAP keeps the output on one line, with no line breaks added.
        return android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP)
    }

    fun decode(stringToDecode: String): ByteArray {
        return android.util.Base64.decode(stringToDecode, android.util.Base64.NO_WRAP)
    }

    fun encodeFromString(string: String): String {
        val bytes: ByteArray = string.toByteArray(charset = Charsets.UTF_8)

        return encode(bytes)
    }

    fun decodeToString(data: String): String {
        val decoded: ByteArray = decode(data)

        return String(decoded, Charsets.UTF_8)
    }
}

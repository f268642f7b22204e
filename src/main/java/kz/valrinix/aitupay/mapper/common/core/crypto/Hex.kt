/*
 * Converts bytes to lowercase hex text, two characters per byte, and parses such text back into
 * bytes.
 */
package kz.valrinix.aitupay.mapper.common.core.crypto

private const val HEX_ARRAY = "0123456789abcdef"

object Hex {

    fun encode(bytes: ByteArray): String {
        val hexChars = CharArray(bytes.size * 2)

        for (i in bytes.indices) {
            // Masking makes a byte such as -1 read as 255, so ushr 4 gives 15 and indexes 'f'.
            val v = bytes[i].toInt() and 0xFF
            hexChars[i * 2] = HEX_ARRAY[v ushr 4]
            hexChars[i * 2 + 1] = HEX_ARRAY[v and 0x0F]
        }

        return String(hexChars)
    }

    fun decode(hexString: String): ByteArray {
        // Integer division means an odd final character is never read.
        val length = hexString.length / 2
        return ByteArray(length) { idx ->
            val charIndex = idx * 2

            val digitHigh = Character.digit(hexString[charIndex], 16).shl(4)
            val digitLow = Character.digit(hexString[charIndex + 1], 16)

            digitHigh.plus(digitLow).toByte()
        }
    }
}

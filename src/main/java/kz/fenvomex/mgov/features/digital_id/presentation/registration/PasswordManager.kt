package kz.fenvomex.mgov.features.digital_id.presentation.registration

import java.security.SecureRandom

/**
 * Makes the key-store password that the EDS release screen suggests. Each chosen kind of character
 * appears at least once, so a password with all four kinds passes isValidEdsPassword.
 */
class PasswordManager {

    private val random = SecureRandom()

    fun generateRandomPassword(
        length: Int,
        isWithLowercase: Boolean,
        isWithUppercase: Boolean,
        isWithDigits: Boolean,
        isWithSpecial: Boolean
    ): String {
        val groups = listOfNotNull(
            LOWERCASE.takeIf { isWithLowercase },
            UPPERCASE.takeIf { isWithUppercase },
            DIGITS.takeIf { isWithDigits },
            SPECIAL.takeIf { isWithSpecial }
        ).ifEmpty { listOf(LOWERCASE) }
        val all = groups.joinToString("")
        val chars = groups.map { it[random.nextInt(it.length)] }.toMutableList()
        while (chars.size < length) {
            chars.add(all[random.nextInt(all.length)])
        }
        // Shuffled, so the guaranteed characters do not always lead.
        for (i in chars.indices.reversed()) {
            val j = random.nextInt(i + 1)
            chars[i] = chars[j].also { chars[j] = chars[i] }
        }
        return chars.joinToString("")
    }

    private companion object {
        const val LOWERCASE = "abcdefghijklmnopqrstuvwxyz"
        const val UPPERCASE = "ABCDEFGHIJKLMNOPQRSTUVWXYZ"
        const val DIGITS = "0123456789"
        const val SPECIAL = "!@#$%^&*()?=+;:,."
    }
}

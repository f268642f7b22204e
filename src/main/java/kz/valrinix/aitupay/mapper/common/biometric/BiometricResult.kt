/*
 * Outcome of a biometric prompt: an unlocked cipher on success, an error message, cancellation or
 * lockout.
 */
package kz.valrinix.aitupay.mapper.common.biometric

import javax.crypto.Cipher

sealed class BiometricResult {
    class Success(val unlockedCipher: Cipher) : BiometricResult()
    class Error(val errorMessage: CharSequence) : BiometricResult()
    object Cancelled : BiometricResult()
    object Lockout : BiometricResult()
}

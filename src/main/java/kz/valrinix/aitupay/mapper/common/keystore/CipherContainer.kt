/*
 * Sealed holder of a Cipher, subclassed here by EncryptCipher and DecryptCipher.
 */
package kz.valrinix.aitupay.mapper.common.keystore

import javax.crypto.Cipher

sealed class CipherContainer(val value: Cipher)

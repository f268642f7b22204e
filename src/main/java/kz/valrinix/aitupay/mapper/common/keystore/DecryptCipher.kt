/*
 * Wraps a Cipher from AppKeyStore that is initialised for decryption with the key under keyAlias.
 * It is built through a suspend invoke that reads like a constructor call.
 */
package kz.valrinix.aitupay.mapper.common.keystore

import javax.crypto.Cipher
import kz.valrinix.aitupay.mapper.common.keystore.appkeystore.AppKeyStore

class DecryptCipher(cipher: Cipher) : CipherContainer(cipher) {

    companion object {

        suspend operator fun invoke(
            appKeyStore: AppKeyStore,
            keyAlias: String
        ): DecryptCipher {
            return appKeyStore
                .createCipher()
                .apply { appKeyStore.initDecrypt(this, keyAlias) }
                .let {
                    DecryptCipher(
                        cipher = it
                    )
                }
        }
    }
}

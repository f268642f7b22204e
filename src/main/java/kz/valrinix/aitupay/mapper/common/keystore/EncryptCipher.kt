/*
 * Wraps a Cipher from AppKeyStore that is initialised for encryption under keyAlias. It is built
 * through a suspend invoke that first makes sure a key exists for that alias.
 */
package kz.valrinix.aitupay.mapper.common.keystore

import javax.crypto.Cipher
import kz.valrinix.aitupay.mapper.common.keystore.appkeystore.AppKeyStore

class EncryptCipher(cipher: Cipher) : CipherContainer(cipher) {

    companion object {

        suspend operator fun invoke(
            appKeyStore: AppKeyStore,
            keyAlias: String
        ): EncryptCipher {
            return appKeyStore
                .createCipher()
                .apply {
                    // Create the key on first use
                    if (!appKeyStore.containsKey(keyAlias)) {
                        appKeyStore.createKey(keyAlias, true)
                    }

                    // This runs only after the presence check, so a fresh alias has its key before
                    // the cipher is initialised with it.
                    appKeyStore.initEncrypt(this, keyAlias)
                }
                .let {
                    EncryptCipher(
                        cipher = it
                    )
                }
        }
    }
}

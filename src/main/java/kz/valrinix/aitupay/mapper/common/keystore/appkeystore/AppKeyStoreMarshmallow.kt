/*
 * Creates, imports, deletes and looks up 256-bit AES keys in an Android KeyStore on API 23 and
 * later, and prepares Cipher objects that use them. Each suspend method that touches the keystore
 * switches to one single-thread dispatcher, so those calls run one at a time. Nested calls such as
 * containsKey inside createKey stay on that same thread rather than queuing behind themselves.
 * Callers build a cipher with createCipher or createAesCipher, then pass it with the key alias to
 * the matching init method. The plain methods use the fixed GCM spec; the Aes variants use the
 * caller's AesAlgSpec.
 */
package kz.valrinix.aitupay.mapper.common.keystore.appkeystore

import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.security.keystore.KeyProtection
import androidx.annotation.RequiresApi
import java.security.KeyStore
import java.security.spec.AlgorithmParameterSpec
import java.util.concurrent.Executors
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import kz.valrinix.aitupay.mapper.common.core.AppCoroutineScope
import kz.valrinix.aitupay.mapper.common.core.util.invokeOnCancelled
import timber.log.Timber

@RequiresApi(Build.VERSION_CODES.M)
internal class AppKeyStoreMarshmallow(
    private val keyStore: KeyStore,
    appCoroutineScope: AppCoroutineScope
) : AppKeyStore {
    // Fixed all-zero 12-byte IV
    private val defaultAlgSpec = AesAlgSpec.GcmNoPadding(ByteArray(12))

    // All keystore operations run on a single thread, closed together with the app scope
    private val dispatcher = Executors
        .newSingleThreadExecutor()
        .asCoroutineDispatcher()
        .also { dispatcher -> invokeOnCancelled(appCoroutineScope) { dispatcher.close() } }

    /**
     * Replaces any key already stored under the alias. When isSecured is true, the key can only be
     * used after the user authenticates.
     */
    override suspend fun createKey(keyAlias: String, isSecured: Boolean): Unit = withContext(dispatcher) {
        if (containsKey(keyAlias)) {
            Timber.w("Creating key with alias=($keyAlias) that already exists. Deleting the old one")
            deleteKey(keyAlias)
        }

        // With the AndroidKeyStore provider, the key is generated and kept inside the keystore,
        // and its material is never returned here.
        val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
        val keyGenSpec = KeyGenParameterSpec.Builder(
            keyAlias,
            KEY_PURPOSES
        )
            .setKeySize(KEY_SIZE_BITS)
            .setBlockModes(defaultAlgSpec.blockMode)
            .setEncryptionPaddings(defaultAlgSpec.padding)
            .setRandomizedEncryptionRequired(false)
            .setUserAuthenticationRequired(isSecured)
            .build()

        keyGenerator.init(keyGenSpec)
        keyGenerator.generateKey()
    }

    /**
     * Does nothing when the alias is absent, so calling it twice does not fail.
     */
    override suspend fun deleteKey(keyAlias: String): Unit = withContext(dispatcher) {
        if (containsKey(keyAlias)) {
            keyStore.deleteEntry(keyAlias)
        }
    }

    /**
     * Runs off the dispatcher because building a Cipher does not touch the keystore.
     */
    override fun createCipher() =
        Cipher.getInstance("${KeyProperties.KEY_ALGORITHM_AES}/${defaultAlgSpec.blockMode}/${defaultAlgSpec.padding}")

    override suspend fun initEncrypt(cipher: Cipher, keyAlias: String) {
        withContext(dispatcher) { initCipher(cipher, keyAlias, Cipher.ENCRYPT_MODE, defaultAlgSpec.paramSpec) }
    }

    override suspend fun initDecrypt(cipher: Cipher, keyAlias: String) {
        withContext(dispatcher) { initCipher(cipher, keyAlias, Cipher.DECRYPT_MODE, defaultAlgSpec.paramSpec) }
    }

    /**
     * Imports caller-provided key bytes rather than generating a key. A 16-byte key fails the
     * require with IllegalArgumentException; only 32 bytes pass.
     */
    override suspend fun createAesKey(keyAlias: String, keyBytes: ByteArray, algSpec: AesAlgSpec) {
        withContext(dispatcher) {
            require(keyBytes.size == KEY_SIZE_BYTES) { "Only 256-bits long keys are supported for know" }
            if (containsKey(keyAlias)) {
                Timber.w("Creating key with alias=($keyAlias) that already exists. Deleting the old one")
                deleteKey(keyAlias)
            }

            val secretKeySpec = SecretKeySpec(keyBytes, KeyProperties.KEY_ALGORITHM_AES)
            val keyEntry = KeyStore.SecretKeyEntry(secretKeySpec)

            // Block mode and padding are fixed into the stored key, so later ciphers must use the
            // same algSpec.
            val keyProtection = KeyProtection.Builder(KEY_PURPOSES)
                .setBlockModes(algSpec.blockMode)
                .setEncryptionPaddings(algSpec.padding)
                .setRandomizedEncryptionRequired(false)
                .build()

            keyStore.setEntry(keyAlias, keyEntry, keyProtection)
        }
    }

    /**
     * Must be given the same algSpec that was used in createAesKey and in the init call.
     */
    override fun createAesCipher(algSpec: AesAlgSpec) =
        Cipher.getInstance("${KeyProperties.KEY_ALGORITHM_AES}/${algSpec.blockMode}/${algSpec.padding}")

    override suspend fun initAesEncrypt(cipher: Cipher, keyAlias: String, algSpec: AesAlgSpec) {
        withContext(dispatcher) { initCipher(cipher, keyAlias, Cipher.ENCRYPT_MODE, algSpec.paramSpec) }
    }

    override suspend fun initAesDecrypt(cipher: Cipher, keyAlias: String, algSpec: AesAlgSpec) {
        withContext(dispatcher) { initCipher(cipher, keyAlias, Cipher.DECRYPT_MODE, algSpec.paramSpec) }
    }

    override suspend fun containsKey(keyAlias: String): Boolean =
        withContext(dispatcher) { keyStore.containsAlias(keyAlias) }

    /**
     * Deletes every alias this keyStore enumerates, including keys this class did not create.
     */
    override suspend fun clear(): Unit = withContext(dispatcher) {
        val aliases = keyStore.aliases()
        while (aliases.hasMoreElements()) {
            val alias = aliases.nextElement()
            Timber.d("Call deleteKey $alias")
            deleteKey(alias)
        }
    }

    private suspend fun initCipher(
        cipher: Cipher,
        keyAlias: String,
        mode: Int,
        spec: AlgorithmParameterSpec
    ) {
        // Throws IllegalStateException for an unknown alias instead of passing a null key to init.
        check(containsKey(keyAlias)) { "Key with alias = $keyAlias does not exist" }
        // Keys in this keystore are read without a password, so null is passed.
        cipher.init(mode, keyStore.getKey(keyAlias, null), spec)
    }

    companion object {
        private const val KEY_PURPOSES = KeyProperties.PURPOSE_DECRYPT or KeyProperties.PURPOSE_ENCRYPT

        private const val KEY_SIZE_BITS = 256
        /**
         * 256 / 8 = 32, the byte length that createAesKey requires.
         */
        private const val KEY_SIZE_BYTES = KEY_SIZE_BITS / 8
    }
}

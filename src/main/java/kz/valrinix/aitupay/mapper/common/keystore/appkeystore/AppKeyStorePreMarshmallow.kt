/*
 * Keeps RSA key pairs in the Android keystore and AES keys in shared preferences, where each AES
 * key is stored wrapped by a fixed RSA master key pair. Keystore and preference work in the
 * suspend methods runs on one single-thread dispatcher, so concurrent coroutine calls are
 * serialized. The constructor blocks until the master key exists, so AES wrapping can follow at
 * once. createAesKey encrypts raw key bytes with the master public key and stores them in Base64,
 * and initAesEncrypt or initAesDecrypt reads them back, unwraps them with the master private key
 * and initializes the caller's cipher.
 */
package kz.valrinix.aitupay.mapper.common.keystore.appkeystore

import android.content.Context
import android.content.SharedPreferences
import android.security.KeyPairGeneratorSpec
import java.math.BigInteger
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.util.Calendar
import java.util.concurrent.Executors
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import javax.security.auth.x500.X500Principal
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kz.valrinix.aitupay.mapper.common.core.AppCoroutineScope
import kz.valrinix.aitupay.mapper.common.core.crypto.Base64
import kz.valrinix.aitupay.mapper.common.core.util.invokeOnCancelled
import timber.log.Timber

class AppKeyStorePreMarshmallow(
    private val context: Context,
    private val sharedPreferences: SharedPreferences,
    private val keyStore: KeyStore,
    appCoroutineScope: AppCoroutineScope
) : AppKeyStore {

    /**
     * RSA cipher used only for master-key wrapping; it is re-initialized on each use, and the
     * callers here reach it from the dispatcher's thread, so their inits and doFinal calls do not
     * interleave.
     */
    private val cipher by lazy { createCipher() }
    /**
     * One thread means keystore and preference calls run one at a time, in submission order.
     */
    private val dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    init {
        // Blocks the constructing thread while a 4096-bit key pair may be generated on first run.
        runBlocking(dispatcher) {
            if (!keyStore.containsAlias(KEYSTORE_MASTER_KEY)) {
                generateKeyPair(KEYSTORE_MASTER_KEY, false)
            }
        }

        // Ties the dispatcher's thread to the lifetime of the app scope.
        appCoroutineScope.invokeOnCancelled {
            dispatcher.close()
        }
    }

    /**
     * Nested calls to containsKey and deleteKey reuse the same dispatcher, so withContext does not
     * need a second thread and does not deadlock. An AES key under the same alias in preferences
     * also counts as existing and is removed first.
     */
    override suspend fun createKey(keyAlias: String, isSecured: Boolean): Unit = withContext(dispatcher) {
        val keyAlreadyExists = containsKey(keyAlias)
        if (keyAlreadyExists) {
            Timber.w("Creating key with alias=($keyAlias) that already exists. Deleting the old one")
            deleteKey(keyAlias)
        }
        generateKeyPair(keyAlias, isSecured)
    }

    override suspend fun deleteKey(keyAlias: String): Unit = withContext(dispatcher) {
        // The keystore entry wins: if an alias exists in both stores, only the keystore entry is
        // removed.
        if (keyStore.containsAlias(keyAlias)) {
            keyStore.deleteEntry(keyAlias)
        } else {
            sharedPreferences.edit()
                .apply {
                    remove(getPrefKey(keyAlias))
                    apply()
                }
        }
    }

    override suspend fun initEncrypt(cipher: Cipher, keyAlias: String) {
        withContext(dispatcher) {
            val containsAlias = keyStore.containsAlias(keyAlias)

            if (!containsAlias) {
                throw IllegalStateException("Key with alias = $keyAlias does not exist")
            } else {
                val certificate = keyStore.getCertificate(keyAlias)
                // Encryption needs only the public key, taken from the entry's self-signed
                // certificate.
                cipher.init(Cipher.ENCRYPT_MODE, certificate.publicKey)
            }
        }
    }

    override suspend fun initDecrypt(cipher: Cipher, keyAlias: String) {
        withContext(dispatcher) {
            val containsAlias = keyStore.containsAlias(keyAlias)

            if (!containsAlias) {
                throw IllegalStateException("Key with alias = $keyAlias does not exist")
            } else {
                // The private key is read with a null password, as these entries are generated
                // without one.
                val key = keyStore.getKey(keyAlias, null)
                cipher.init(Cipher.DECRYPT_MODE, key)
            }
        }
    }

    override fun createCipher(): Cipher {
        // PKCS#1 padding costs 11 bytes, so a 4096-bit (512-byte) key encrypts at most 501 bytes
        // per call, far more than a 32-byte AES key.
        return Cipher.getInstance("RSA/ECB/PKCS1Padding")
    }

    override suspend fun createAesKey(keyAlias: String, keyBytes: ByteArray, algSpec: AesAlgSpec) {
        withContext(dispatcher) {
            // 32 bytes is 256 bits, for example; a 16-byte key is rejected here.
            if (keyBytes.size != 32) {
                throw IllegalArgumentException("Only 256-bits long keys are supported for know")
            }

            val keyAlreadyExists = containsKey(keyAlias)
            if (keyAlreadyExists) {
                Timber.w("Creating key with alias=($keyAlias) that already exists. Deleting the old one")
                deleteKey(keyAlias)
            }

            // AES keys are kept in shared preferences, wrapped by the RSA master key
            val encryptedKeyBytes = encryptByMasterKey(keyBytes)
            val base64EncodedEncryptedKeyBytes = Base64.encode(encryptedKeyBytes)
            sharedPreferences.edit()
                .apply {
                    putString(getPrefKey(keyAlias), base64EncodedEncryptedKeyBytes)
                    apply()
                }
        }
    }

    override fun createAesCipher(algSpec: AesAlgSpec): Cipher {
        // The transformation is built from the spec as "AES/<blockMode>/<padding>".
        return Cipher.getInstance("AES/${algSpec.blockMode}/${algSpec.padding}")
    }

    override suspend fun initAesEncrypt(cipher: Cipher, keyAlias: String, algSpec: AesAlgSpec) {
        withContext(dispatcher) {
            initAesCipher(cipher, keyAlias, algSpec, mode = Cipher.ENCRYPT_MODE)
        }
    }

    override suspend fun initAesDecrypt(cipher: Cipher, keyAlias: String, algSpec: AesAlgSpec) {
        withContext(dispatcher) {
            initAesCipher(cipher, keyAlias, algSpec, mode = Cipher.DECRYPT_MODE)
        }
    }

    override suspend fun containsKey(keyAlias: String): Boolean {
        return withContext(dispatcher) {
            // True if the alias is found in either store.
            keyStore.containsAlias(keyAlias) || sharedPreferences.contains(getPrefKey(keyAlias))
        }
    }

    override suspend fun clear() {
        withContext(dispatcher) {
            // This covers keystore aliases, the master key included, and the AES entries kept in
            // preferences. The master key is then created again for later AES wrapping.
            for (alias in keyStore.aliases()) {
                // This also removes the master key, and for aliases kept only in preferences
                // nothing happens here.
                deleteKey(alias)
            }
            sharedPreferences.edit()
                .apply {
                    // getPrefKey("") gives the bare prefix, so every stored wrapped AES key
                    // matches.
                    sharedPreferences.all.keys
                        .filter { it.startsWith(getPrefKey("")) }
                        .forEach { remove(it) }
                    apply()
                }
            // Regenerated here because the loop above deleted it.
            generateKeyPair(KEYSTORE_MASTER_KEY, false)
        }
    }

    /**
     * Builds a self-signed certificate valid for 25 years from now, with serial number 1 and a
     * subject made from the alias and package name. With isSecured, KeyPairGeneratorSpec requires
     * the keystore to be encrypted at rest.
     */
    private fun generateKeyPair(keyAlias: String, isSecured: Boolean): KeyPair {
        val kpg = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore")
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance().apply { add(Calendar.YEAR, 25) }
        val specBuilder = KeyPairGeneratorSpec.Builder(context)
            .setAlias(keyAlias)
            .setKeySize(4096)
            .setSubject(X500Principal("CN=${keyAlias}, OU=${context.packageName}"))
            .setSerialNumber(BigInteger.ONE)
            .setStartDate(startDate.time)
            .setEndDate(endDate.time)

        if (isSecured) {
            specBuilder.setEncryptionRequired()
        }

        val spec = specBuilder.build()
        kpg.initialize(spec)
        return kpg.generateKeyPair()
    }

    internal fun encryptByMasterKey(data: ByteArray): ByteArray {
        val publicKey = keyStore.getCertificate(KEYSTORE_MASTER_KEY).publicKey
        cipher.init(Cipher.ENCRYPT_MODE, publicKey)
        // Output is as long as the modulus: 512 bytes, which Base64 turns into 684 characters.
        return cipher.doFinal(data)
    }

    private fun decryptByMasterKey(encryptedData: ByteArray): ByteArray {
        val privateKey = keyStore.getKey(KEYSTORE_MASTER_KEY, null)
        cipher.init(Cipher.DECRYPT_MODE, privateKey)
        return cipher.doFinal(encryptedData)
    }

    private fun initAesCipher(cipher: Cipher, keyAlias: String, algSpec: AesAlgSpec, mode: Int) {
        val aesKeyAlias = getPrefKey(keyAlias)
        val base64EncodedEncryptedKeyBytes = sharedPreferences.getString(aesKeyAlias, null)
            ?: throw IllegalStateException("Key with alias = $keyAlias does not exist")

        val encryptedKeyBytes = Base64.decode(base64EncodedEncryptedKeyBytes)
        // If the master key was regenerated since the key was stored, this RSA decryption fails.
        val keyBytes = decryptByMasterKey(encryptedKeyBytes)
        cipher.init(mode, SecretKeySpec(keyBytes, "AES"), algSpec.paramSpec)
    }

    /**
     * The prefix keeps AES entries apart from other preference keys and lets clear find all of
     * them.
     */
    internal fun getPrefKey(keyAlias: String) = "pre_marshmallow_aes_key_${keyAlias}"

    companion object {
        private const val KEYSTORE_MASTER_KEY = "pre_marshmallow_master_key"
    }
}

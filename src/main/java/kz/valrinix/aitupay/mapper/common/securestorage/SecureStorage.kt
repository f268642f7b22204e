/*
 * Encrypts strings and byte arrays with a keystore-backed cipher and stores the result as Base64
 * strings in SharedPreferences, decrypting them on read. The suspending methods share one Cipher
 * instance, guarded by a Mutex, and initialize it with a master key under a fixed alias, creating
 * that key on first encryption. Overloads taking EncryptCipher or DecryptCipher use the caller's
 * cipher instead and take no lock. Reading an absent key returns null.
 */
package kz.valrinix.aitupay.mapper.common.securestorage

import android.content.SharedPreferences
import androidx.core.content.edit
import javax.crypto.Cipher
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kz.valrinix.aitupay.mapper.common.core.crypto.Base64
import kz.valrinix.aitupay.mapper.common.keystore.DecryptCipher
import kz.valrinix.aitupay.mapper.common.keystore.EncryptCipher
import kz.valrinix.aitupay.mapper.common.keystore.appkeystore.AppKeyStore

class SecureStorage(
    private val appKeyStore: AppKeyStore,
    private val sharedPreferences: SharedPreferences,
) {
    /**
     * Serializes init and doFinal on the shared cipher, because a Cipher keeps state between those
     * calls and interleaved coroutines would mix up each other's operations.
     */
    private val cipherMutex = Mutex()
    private val cipher = appKeyStore.createCipher()

    suspend fun saveString(key: String, data: String) {
        val encryptedData = cipherMutex.withLock {
            // Initialized on every call inside the lock, because the shared cipher may last have
            // been set up for decryption.
            initEncrypt(cipher)
            cipher.doFinal(data.toByteArray(Charsets.UTF_8))
        }
        sharedPreferences.edit {
            putString(key, Base64.encode(encryptedData))
        }
    }

    /**
     * Does not touch the shared cipher or lock; the caller must pass a cipher already initialized
     * for encryption.
     */
    fun saveString(key: String, data: String, cipher: EncryptCipher) {
        val encryptedData = cipher.value.doFinal(data.toByteArray(Charsets.UTF_8))
        sharedPreferences.edit {
            putString(key, Base64.encode(encryptedData))
        }
    }


    suspend fun getString(key: String): String? {
        val base64 = sharedPreferences.getString(key, null) ?: return null
        val decryptedData = withCipher {
            initDecrypt(cipher)
            cipher.doFinal(Base64.decode(base64))
        }
        return decryptedData.toString(Charsets.UTF_8)
    }

    fun getString(key: String, cipher: DecryptCipher): String? {
        val base64 = sharedPreferences.getString(key, null) ?: return null
        return cipher.value.doFinal(Base64.decode(base64)).toString(Charsets.UTF_8)
    }

    suspend fun saveBytes(key: String, data: ByteArray) {
        val encryptedData = cipherMutex.withLock {
            initEncrypt(cipher)
            cipher.doFinal(data)
        }
        sharedPreferences.edit {
            putString(key, Base64.encode(encryptedData))
        }
    }

    suspend fun getBytes(key: String): ByteArray? {
        val base64 = sharedPreferences.getString(key, null) ?: return null
        return withCipher {
            initDecrypt(cipher)
            cipher.doFinal(Base64.decode(base64))
        }
    }

    suspend fun remove(key: String) {
        sharedPreferences.edit {
            remove(key)
        }
        // The keystore entry deleted is the one named by the preference key, not the master key
        // that encrypted the value.
        appKeyStore.deleteKey(key)
    }

    fun contains(key: String): Boolean {
        return sharedPreferences.contains(key)
    }

    suspend fun clear() {
        appKeyStore.clear()
        // commit = true writes synchronously, so the cleared preferences are persisted before
        // clear returns.
        sharedPreferences.edit(commit = true) {
            clear()
        }
    }

    private suspend inline fun <T> withCipher(block: (Cipher) -> T): T {
        return cipherMutex.withLock {
            block(cipher)
        }
    }

    private suspend fun initEncrypt(cipher: Cipher) {
        // The master key is created lazily, on the first encryption only.
        if (!appKeyStore.containsKey(MASTER_KEY_ALIAS)) {
            appKeyStore.createKey(MASTER_KEY_ALIAS)
        }
        appKeyStore.initEncrypt(cipher, MASTER_KEY_ALIAS)
    }

    private suspend fun initDecrypt(cipher: Cipher) {
        appKeyStore.initDecrypt(cipher, MASTER_KEY_ALIAS)
    }

    companion object {
        private const val MASTER_KEY_ALIAS = "secure_storage_master_key"
    }
}

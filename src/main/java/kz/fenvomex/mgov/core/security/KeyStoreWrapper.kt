/*
 * Creates and looks up AES keys in the Android Keystore by alias, and keeps string values beside
 * them in this app's private shared preferences. EncryptionServices encrypts with a key from
 * getKey or createKey and stores the Base64 result through saveValue. Both stores open lazily, on
 * first use.
 */
package kz.fenvomex.mgov.core.security

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.security.KeyStore
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.inject.Inject

private const val ANDROID_KEY_STORE = "AndroidKeyStore"
private const val VALUE_STORE = "KEY_STORE_WRAPPER"

/**
 * AES keys by alias in the Android Keystore; the values encrypted under them are kept in this
 * app's private preferences.
 */
class KeyStoreWrapper @Inject constructor(private val context: Context) {

    private val preferences by lazy {
        context.getSharedPreferences(VALUE_STORE, Context.MODE_PRIVATE)
    }

    private val keyStore: KeyStore by lazy {
        KeyStore.getInstance(ANDROID_KEY_STORE).apply { load(null) }
    }

    /**
     * Null when no entry exists for alias or the entry is not a secret key.
     */
    fun getKey(alias: String): SecretKey? = keyStore.getKey(alias, null) as? SecretKey

    /**
     * Generating under an alias already in use replaces that key, so values saved under the old
     * key no longer decrypt.
     */
    fun createKey(alias: String): SecretKey {
        val generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE)
        // GCM without padding matches the AES/GCM/NoPadding cipher in EncryptionServices, where
        // the keystore picks the IV itself.
        generator.init(
            KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .build()
        )
        return generator.generateKey()
    }

    /**
     * The values saved under this key stay in preferences but can no longer be decrypted.
     */
    fun removeKey(alias: String) {
        keyStore.deleteEntry(alias)
    }

    /**
     * A value encrypted under one of the keys, kept beside them.
     */
    fun saveValue(name: String, value: String) {
        // apply writes to disk asynchronously, though getValue sees the new value at once.
        preferences.edit().putString("value_$name", value).apply()
    }

    fun getValue(name: String): String? = preferences.getString("value_$name", null)
}

package kz.fenvomex.mgov.core.security

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.security.KeyStore
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec
import javax.inject.Inject

private const val ANDROID_KEY_STORE = "AndroidKeyStore"
private const val FALLBACK_STORE = "KEY_STORE_WRAPPER"

/**
 * AES keys by alias in the Android Keystore. Where the platform has no Android Keystore, the key
 * is kept in this app's private preferences instead.
 */
class KeyStoreWrapper @Inject constructor(private val context: Context) {

    private val preferences by lazy {
        context.getSharedPreferences(FALLBACK_STORE, Context.MODE_PRIVATE)
    }

    private val keyStore: KeyStore? by lazy {
        try {
            KeyStore.getInstance(ANDROID_KEY_STORE).apply { load(null) }
        } catch (e: Exception) {
            null
        }
    }

    fun getKey(alias: String): SecretKey? {
        keyStore?.let { return it.getKey(alias, null) as? SecretKey }
        val encoded = preferences.getString(alias, null) ?: return null
        return SecretKeySpec(Base64.decode(encoded, Base64.NO_WRAP), "AES")
    }

    fun createKey(alias: String): SecretKey {
        keyStore?.let {
            val generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE)
            generator.init(
                KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .build()
            )
            return generator.generateKey()
        }
        val key = KeyGenerator.getInstance("AES").apply { init(256) }.generateKey()
        preferences.edit().putString(alias, Base64.encodeToString(key.encoded, Base64.NO_WRAP)).apply()
        return key
    }

    fun removeKey(alias: String) {
        val store = keyStore
        if (store != null) store.deleteEntry(alias) else preferences.edit().remove(alias).apply()
    }

    /**
     * A value encrypted under one of the keys, kept beside them.
     */
    fun saveValue(name: String, value: String) {
        preferences.edit().putString("value_$name", value).apply()
    }

    fun getValue(name: String): String? = preferences.getString("value_$name", null)
}

/*
 * Typed save and read wrapper over the unqualified injected SharedPreferences, with bulk removal.
 * Saves use apply, and getters fall back to an empty string, 0, or a boolean default that is true
 * unless the caller passes another. removeKeys deletes only the listed keys. saveKeys does the
 * opposite and deletes every stored key that is not listed. The companion object holds the key
 * names callers use.
 */
package kz.fenvomex.mgov.core.storage

import android.content.SharedPreferences
import javax.inject.Inject

class PrefUtils @Inject constructor(
    private val sharedPreferences: SharedPreferences
) {
    fun saveData(key: String, value: String?) {
        sharedPreferences.edit().putString(key, value).apply()
    }

    fun saveData(key: String, value: Int) {
        sharedPreferences.edit().putInt(key, value).apply()
    }

    fun saveData(key: String, value: Boolean) {
        sharedPreferences.edit().putBoolean(key, value).apply()
    }

    fun saveData(key: String, value: Long) {
        sharedPreferences.edit().putLong(key, value).apply()
    }

    fun getDataString(key: String): String {
        return sharedPreferences.getString(key, "") ?: ""
    }

    fun getDataInt(key: String): Int {
        return sharedPreferences.getInt(key, 0)
    }

    fun getDataBoolean(key: String, defaultValue: Boolean = true) : Boolean{
        return sharedPreferences.getBoolean(key, defaultValue)
    }

    fun getDataLong(key: String) : Long{
        return sharedPreferences.getLong(key, 0)
    }

    fun keyExist(key: String): Boolean {
        return sharedPreferences.contains(key)
    }

    fun clearAll() {
        sharedPreferences.edit().clear().apply()
    }

    fun removeKey(key: String) {
        sharedPreferences.edit().remove(key).apply()
    }

    fun removeKeys(keys: Array<String>) {
        // A single editor collects all the removals, so they are applied together in one apply
        // call.
        val editor = sharedPreferences.edit()
        val map = sharedPreferences.all
        // Only keys that are actually stored are visited, so a listed key that is absent is
        // ignored; with stored {A, B, C} and keys [B, D], only B is removed.
        for ((k, _) in map) {
            if (keys.contains(k)) {
                editor.remove(k)
            }
        }
        editor.apply()
    }

    fun saveKeys(keys: Array<String>) {
        val editor = sharedPreferences.edit()
        val map = sharedPreferences.all
        for ((k, _) in map) {
            // The check is inverted, so the listed keys are kept: with stored {A, B, C} and keys
            // [B], A and C are removed, and an empty array removes every key.
            if (!keys.contains(k))  // except it
                editor.remove(k)
        }
        editor.apply()
    }

    companion object {
        const val USER_DATA = "USER_DATA"
        const val NAME = "NAME"
        const val SURNAME = "SURNAME"
        const val PATRONYMIC = "PATRONYMIC"
        const val IIN = "IIN"
        const val ADDRESS = "ADDRESS"
        const val PHONE = "PHONE"
        const val EMAIL = "EMAIL"
        const val PUSH_ENABLE = "PUSH_ENABLE"
        const val FIREBASE_TOKEN = "FIREBASE_TOKEN"
        const val PUSH_LANGUAGE = "push_language"
        const val QR_TOKEN = "QR_TOKEN"
        const val BIRTHDAY = "BIRTHDAY"
        const val OTHER_DOCS = "other_docs"
        const val OTHER_DOCS_FILE = "other_docs_file"
        const val DIGITAL_DOCS = "digital_docs"
        const val DATA_FOR_SIGN = "data_for_sign"
        const val SIGNED_DATA = "signed_data"
        const val TOUCH_ID_ENABLE = "TOUCH_ID_ENABLE"
    }
}

/*
 * Typed save and read wrapper over an injected SharedPreferences. It has no @Named qualifier, so
 * it receives the unqualified SharedPreferences binding, the same type PrefUtils requests. Getters
 * return an empty string, 0, or a boolean default of true when a key is absent. The companion
 * object holds the referral token keys.
 */
package kz.fenvomex.mgov.core.storage

import android.content.SharedPreferences
import javax.inject.Inject

class PromoPrefUtils @Inject constructor(
    private val sharedPreferences: SharedPreferences
) {
    fun saveData(key: String, value: String?) {
        // Saving null removes the key, so getDataString then returns the empty string.
        sharedPreferences.edit().putString(key, value).apply()
    }

    fun saveData(key: String, value: Int) {
        sharedPreferences.edit().putInt(key, value).apply()
    }

    fun saveData(key: String, value: Boolean) {
        sharedPreferences.edit().putBoolean(key, value).apply()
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

    fun keyExist(key: String): Boolean {
        return sharedPreferences.contains(key)
    }

    fun clearAll() {
        // Clears the whole injected preferences set, not just the referral keys.
        sharedPreferences.edit().clear().apply()
    }

    companion object {
        const val REFERRAL_TOKEN = "REFERRAL_TOKEN"
        const val REFERRAL_TOKEN_FOR_SHARE = "REFERRAL_TOKEN_FOR_SHARE"
    }
}

/*
 * Typed save and read wrapper around the SharedPreferences injected under the EDS_PRODUCTION name.
 * Every save commits through apply, so it returns before the write reaches disk. When a key is
 * absent, each getter returns a fixed default: an empty string, 0, or true for booleans.
 */
package kz.fenvomex.mgov.core.storage

import android.content.SharedPreferences
import javax.inject.Inject
import javax.inject.Named

class EdsProductionUtils @Inject constructor(
    @Named(EDS_PRODUCTION) private val sharedPreferences: SharedPreferences
) {
    fun saveData(key: String, value: String?) {
        // Saving a null value removes the key, so a later getDataString returns the empty string.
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

    fun getDataLong(key: String) : Long {
        return sharedPreferences.getLong(key, 0)
    }

    fun getDataBoolean(key: String) : Boolean{
        // Because the default is true, a missing flag reads as true; keyExist tells an absent key
        // apart from a stored true.
        return sharedPreferences.getBoolean(key, true)
    }

    fun keyExist(key: String): Boolean {
        return sharedPreferences.contains(key)
    }

    fun clearAll() {
        // Removes every key in this preferences set, including the ones named in the companion
        // object.
        sharedPreferences.edit().clear().apply()
    }

    fun removeKey(key: String) {
        sharedPreferences.edit().remove(key).apply()
    }

    companion object {
        const val IIN = "IIN"
        const val UNIQUE_ALIAS = "UNIQUE_ALIAS"
        const val REQUEST_NUMBER = "REQUEST_NUMBER"
        const val REQUEST_CREATION_DATE ="REQUEST_CREATION_DATE"
        const val IS_REISSUE = "IS_REISSUE"
        const val PASSWORD = "PASSWORD"
    }
}

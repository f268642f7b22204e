/*
 * Reads and writes boolean settings and one pending deep link in the SharedPreferences injected
 * under LOCAL_PREF. saveDeepLink, getDeepLink and deleteDeepLink share the DEEP_LINK key.
 * getDeepLink returns null until a link is saved, and again after it is deleted.
 */
package kz.fenvomex.mgov.core.storage

import android.content.SharedPreferences
import javax.inject.Inject
import javax.inject.Named

class LocalPrefUtils @Inject constructor(
    @Named(LOCAL_PREF) private val sharedPreferences: SharedPreferences
) {
    //region Settings preferences

    fun getSettingsDataBoolean(key: String, defaultValue: Boolean = true) : Boolean{
        // A missing setting reads as true unless the caller passes a different default.
        return sharedPreferences.getBoolean(key, defaultValue)
    }

    fun saveSettingsData(key: String, value: Boolean) {
        sharedPreferences.edit().putBoolean(key, value).apply()
    }

    fun saveDeepLink(deepLink: String) {
        sharedPreferences.edit().putString(DEEP_LINK, deepLink).apply()
    }

    fun getDeepLink(): String? = sharedPreferences.getString(DEEP_LINK, null)

    fun deleteDeepLink() {
        sharedPreferences.edit().remove(DEEP_LINK).apply()
    }

    //endregion
}

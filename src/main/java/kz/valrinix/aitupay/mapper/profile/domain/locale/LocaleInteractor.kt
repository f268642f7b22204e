/*
 * Keeps an optional app-chosen Locale in SharedPreferences and uses the system locale when none is
 * set. The suspend accessors switch to the main dispatcher before touching customLocale, while
 * applyLocale reads it directly.
 */
package kz.valrinix.aitupay.mapper.profile.domain.locale

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.os.Build
import android.os.LocaleList

import androidx.core.content.edit

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private const val LANGUAGE_KEY = "LANGUAGE"

class LocaleInteractor(private val sharedPreferences: SharedPreferences) {

    /**
     * Read once at construction. Only the language is stored, so Locale("kk", "KZ") comes back as
     * Locale("kk").
     */
    private var customLocale: Locale? = sharedPreferences.getString(LANGUAGE_KEY, null)
        ?.let { Locale(it) }

    /**
     * Each suspend accessor runs on Dispatchers.Main.immediate, so these reads and writes of
     * customLocale stay on the main thread.
     */
    suspend fun setCustomLocale(newLocale: Locale?) = withContext(Dispatchers.Main.immediate) {
        storeCustomLocale(newLocale)
    }

    suspend fun getCustomLocale(): Locale? = withContext(Dispatchers.Main.immediate) {
        this@LocaleInteractor.customLocale
    }

    suspend fun getCurrentLocale(): Locale = withContext(Dispatchers.Main.immediate) {
        readCurrentLocale()
    }

    suspend fun getSystemLocale(): Locale = withContext(Dispatchers.Main.immediate) {
        readSystemLocale()
    }

    /**
     * Returns null for a null context. Otherwise callers must use the returned Context, because
     * the passed one is not switched.
     */
    fun applyLocale(context: Context?): Context? {
        return context?.run {
            val res = resources
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                res.configuration.setLocale(readCurrentLocale())
                val localeList = LocaleList(readCurrentLocale())
                // This replaces the process-wide default LocaleList as well.
                LocaleList.setDefault(localeList)
                res.configuration.setLocales(localeList)

                createConfigurationContext(res.configuration)
            } else {
                res.configuration.setLocale(readCurrentLocale())
                createConfigurationContext(res.configuration)
            }
        }
    }

    /**
     * A stored choice wins; without one, the first system locale is used.
     */
    private fun readCurrentLocale() = this@LocaleInteractor.customLocale ?: readSystemLocale()

    private fun readSystemLocale(): Locale {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Resources.getSystem().configuration.locales[0]
        } else {
            @Suppress("DEPRECATION")
            Resources.getSystem().configuration.locale
        }
    }

    private fun storeCustomLocale(value: Locale?) {
        // commit = true writes synchronously before the field changes, and a null locale removes
        // the key.
        sharedPreferences.edit(commit = true) {
            putString(LANGUAGE_KEY, value?.language)
        }
        customLocale = value
    }
}

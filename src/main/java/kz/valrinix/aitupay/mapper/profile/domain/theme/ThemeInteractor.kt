/*
 * Stores a theme's night mode in SharedPreferences and applies it through AppCompatDelegate;
 * setTheme saves and then applies, while applyCurrentNightMode reapplies the saved value.
 */
package kz.valrinix.aitupay.mapper.profile.domain.theme

import android.content.SharedPreferences

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.edit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private const val THEME_KEY: String = "THEME"

class ThemeInteractor(
    private val sharedPreferences: SharedPreferences,
) {

    /**
     * Fallback when no value has been saved, so a fresh install starts in light mode.
     */
    private val defaultTheme = AppCompatDelegate.MODE_NIGHT_NO

    val nightMode: Int
        get() = sharedPreferences.getInt(THEME_KEY, defaultTheme)

    suspend fun setTheme(theme: Theme) = withContext(Dispatchers.Main.immediate) {
        sharedPreferences.edit(commit = true) {
            putInt(THEME_KEY, theme.nightMode)
        }
        applyCurrentNightMode()
    }

    fun applyCurrentNightMode() {
        AppCompatDelegate.setDefaultNightMode(nightMode)
    }
}

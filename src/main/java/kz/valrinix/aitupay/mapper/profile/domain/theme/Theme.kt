/*
 * Closed set of app themes, each pairing a name with the AppCompatDelegate night mode that
 * ThemeInteractor saves and applies.
 */
package kz.valrinix.aitupay.mapper.profile.domain.theme

import androidx.appcompat.app.AppCompatDelegate

sealed class Theme(val name: String, @AppCompatDelegate.NightMode val nightMode: Int) {
    object Light : Theme("light", AppCompatDelegate.MODE_NIGHT_NO)
    object Dark : Theme("dark", AppCompatDelegate.MODE_NIGHT_YES)
}

/*
 * Hosts the web wallet screen. onCreate marks the session as logged in and initializes the SDK
 * with a callback that finishes this activity. It then applies the night mode, locale and theme,
 * and places a WebFragment whose arguments are the intent extras. Card-scan results from the NFC
 * and camera launchers go to the injected bank-card bridge. onDestroy deinitializes the SDK. The
 * companion logout calls the SDK logout only while the login flag is set, and then clears the
 * flag.
 */
package com.example.social_wallet

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kz.valrinix.aitupay.mapper.web.card.ScanCardLauncherProvider
import org.koin.android.ext.android.inject
import org.koin.core.context.GlobalContext
import java.util.Locale

class SocialWalletActivity : AppCompatActivity(), ScanCardLauncherProvider {

    companion object {
        var login : Boolean = false

        suspend fun logout() {
            if (login) {
                kz.valrinix.aitupay.mapper.web.sdk.SocialWalletSDK.logout()
                login = false
            }
        }
    }

    private val bankCardBridge: kz.valrinix.aitupay.mapper.web.card.BankCardBridge by inject()

    /**
     * Both launchers are registered while the activity is being constructed. This meets the rule
     * that result launchers must be registered before the activity starts.
     */
    override val scanCardNfcLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) {
        bankCardBridge.onCardScannedNfcResult(it)
    }

    override val scanCardCameraLauncher: ActivityResultLauncher<Intent> =  registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) {
        bankCardBridge.onCardScannedCameraResult(it)
    }

    private val localeInteractor: kz.valrinix.aitupay.mapper.profile.domain.locale.LocaleInteractor by inject()

    private val themeInteractor: kz.valrinix.aitupay.mapper.profile.domain.theme.ThemeInteractor by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_social_wallet)

        login = true

        kz.valrinix.aitupay.mapper.web.sdk.SocialWalletSDK.init(this) {
            this.finish()
        }
        GlobalContext.get().get<kz.valrinix.aitupay.mapper.profile.domain.theme.ThemeInteractor>().applyCurrentNightMode()
        intent.extras ?: Bundle()
        val extras = intent.extras ?: Bundle()
        val lang = intent.getStringExtra("lang")
        // Runs after onCreate returns and is cancelled with the activity. The locale changes only
        // when a "lang" extra is present, and the theme is then set to Light.
        lifecycleScope.launch {
            lang?.let { localeInteractor.setCustomLocale(Locale(it)) }
            themeInteractor.setTheme(kz.valrinix.aitupay.mapper.profile.domain.theme.Theme.Light)
        }
        // After recreation the fragment manager restores the existing fragment, so a new one is
        // added only on first creation.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, WebFragment.newInstance(extras))
                .commitNow()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        kz.valrinix.aitupay.mapper.web.sdk.SocialWalletSDK.deinit()
    }
}

/*
 * Checks SocialWalletSDK's host-facing API while a page is open. The theme and locale setters
 * reach the interactors held in Koin's global context. The log switches plant and remove Timber
 * trees, logout wipes secure storage, and deinit makes later calls throw. Lifecycle and back
 * events reach the page as CoreClient and AndroidClient scripts.
 */
package com.example.social_wallet

import androidx.appcompat.app.AppCompatDelegate
import java.util.Locale
import kotlinx.coroutines.runBlocking
import kz.valrinix.aitupay.mapper.profile.domain.locale.LocaleInteractor
import kz.valrinix.aitupay.mapper.profile.domain.theme.Theme
import kz.valrinix.aitupay.mapper.profile.domain.theme.ThemeInteractor
import kz.valrinix.aitupay.mapper.web.sdk.SocialWalletSDK
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class SdkHostTest {

    private lateinit var page: WalletPage

    @Before
    fun setUp() {
        page = WalletPage.open()
    }

    @After
    fun tearDown() = page.close()

    @Test
    fun hostCallsReachTheSdk() {
        // The setters are suspend functions, run to completion with runBlocking before the check.
        runBlocking { SocialWalletSDK.setTheme(Theme.Dark) }
        // Theme.Dark must map to AppCompat's night mode YES.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, GlobalContext.get().get<ThemeInteractor>().nightMode)
        runBlocking { SocialWalletSDK.setLocale(Locale("kk")) }
        // getCustomLocale may return null, so the language is read with a safe call.
        assertEquals("kk", runBlocking { GlobalContext.get().get<LocaleInteractor>().getCustomLocale() }?.language)

        SocialWalletSDK.enableLogs()
        // The counts assume no other Timber tree is planted in the test process.
        assertEquals(1, Timber.treeCount)
        SocialWalletSDK.disableLogs()
        assertEquals(0, Timber.treeCount)
    }

    @Test
    fun logoutClearsTheSecureStorage() {
        page.call("SecureStorageBridge", "saveValue", json("key" to "token", "value" to "t"))
        // The value was saved through the page's bridge, and logout clears it from outside the
        // page.
        runBlocking { SocialWalletSDK.logout() }
        assertFalse(page.call("SecureStorageBridge", "hasKey", json("key" to "token")).data()["exists"].asBoolean)
    }

    @Test
    fun callsAfterDeinitAreRefused() {
        SocialWalletSDK.deinit()
        // After deinit, both a plain call and a suspend call throw IllegalStateException.
        assertThrows(IllegalStateException::class.java) { SocialWalletSDK.onForeground() }
        assertThrows(IllegalStateException::class.java) { runBlocking { SocialWalletSDK.logout() } }
    }

    @Test
    fun nativeEventsArePushedToThePage() {
        // pause and resume each push their own script, checked in turn because awaitJs sees only
        // the latest one.
        page.controller.pause()
        page.awaitJs { it == "window.CoreClient.onBackground()" }
        page.controller.resume()
        page.awaitJs { it == "window.CoreClient.onForeground()" }

        // The back button is offered to the page first.
        page.activity.onBackPressedDispatcher.onBackPressed()
        page.awaitJs { it == "window.AndroidClient.onBackButtonClicked()" }
    }
}

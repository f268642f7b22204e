package kz.fenvomex.mgov

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.preference.PreferenceManager
import kz.fenvomex.mgov.core.AppSettings
import kz.fenvomex.mgov.core.storage.PrefUtils
import kz.fenvomex.mgov.core.storage.SecurePrefUtils
import kz.fenvomex.mgov.features.menu.presentation.MenuActivity
import kz.fenvomex.mgov.features.splash.SplashActivity
import kz.valrinix.aitupay.TestAndroidKeyStore
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.server.StandInServer
import java.time.Duration

/**
 * Runs the program the way it starts: MGovApp from the manifest with its back ends on the stand-in
 * server (setting mgov.server), Splash from the launcher and the screens that each one starts.
 * Each test class calls [serve] in its @BeforeClass, before Robolectric creates MGovApp.
 */
object Program {

    /** The stand-in of the current test class (see [serve]). */
    lateinit var server: StandInServer
        private set

    /** A fresh stand-in with no answers, and the test key store, for one test class: called in its @BeforeClass. */
    fun serve(): StandInServer {
        if (::server.isInitialized) server.close()
        TestAndroidKeyStore.install() // KeyStoreWrapper's keys live in the Android Keystore
        System.setProperty("mgov.aes_key", "000102030405060708090a0b0c0d0e0f") // test values, not the product's
        System.setProperty("mgov.graphql.user", "app")
        System.setProperty("mgov.graphql.password", "secret")
        server = StandInServer()
        System.setProperty(AppSettings.SERVER, server.url())
        return server
    }

    val app: MGovApp get() = RuntimeEnvironment.getApplication() as MGovApp

    /**
     * The app in its default process, named after its package as Android names it: Robolectric's
     * manifest parse leaves ApplicationInfo.processName null, and WorkManager then takes the app for
     * a secondary process and never starts its enqueued work. Call before the first work is enqueued.
     */
    fun defaultProcess() {
        app.applicationInfo.processName = app.packageName
    }

    /**
     * The device's network is up, as Android tells each network callback that registers (WorkManager's
     * network constraint waits for it); Robolectric tells them nothing.
     */
    fun networkUp() {
        val manager = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) }
        listOf(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED,
            NetworkCapabilities.NET_CAPABILITY_TRUSTED, NetworkCapabilities.NET_CAPABILITY_NOT_VCN_MANAGED).forEach { shadowOf(capabilities).addCapability(it) }
        shadowOf(manager).networkCallbacks.forEach {
            it.onCapabilitiesChanged(manager.activeNetwork!!, capabilities)
            it.onBlockedStatusChanged(manager.activeNetwork!!, false)
        }
    }

    /** The language was chosen once (LanguageChooserViewModel's setting). */
    fun pastFirstLaunch() = PrefUtils(PreferenceManager.getDefaultSharedPreferences(app)).saveData("first_launch", false)

    /** Signed in as the auth screens leave it: an SSO ticket and the IIN in the secure store. */
    fun signIn(sso: String = "ticket-1", iin: String = "900101300123") {
        val secure = SecurePrefUtils(app.getSharedPreferences("SECURE", Context.MODE_PRIVATE))
        secure.saveSso(sso)
        secure.saveIin(iin)
    }

    /** Splash from the launcher (with these extras), then the main screen it opens. */
    fun launch(splashIntent: Intent = Intent(Intent.ACTION_MAIN)): ActivityController<MenuActivity> {
        Robolectric.buildActivity(SplashActivity::class.java, splashIntent.setClass(app, SplashActivity::class.java)).setup()
        val menu = Robolectric.buildActivity(MenuActivity::class.java, next(MenuActivity::class.java)).setup()
        settle()
        return menu
    }

    /** The last start of [type] since the previous call; fails with what was started instead. */
    fun next(type: Class<out Activity>): Intent {
        val started = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        return started.lastOrNull { it.component?.className == type.name }
            ?: error("expected ${type.simpleName}; started ${started.map { it.component?.shortClassName }}")
    }

    /** Lets the main thread run its tasks (and the calls to the server come back) until [done]. */
    fun settle(timeoutMillis: Long = 1000, done: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + timeoutMillis
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
    }
}

/** A profile as the profile read stores it after sign-in (UserRepository's USER_DATA). */
fun Program.storeProfile(json: String = """{"iin":"900101300123","firstname":"Aida","lastname":"Bekova","phone":"77010000000","isAuthorized":true}""") =
    PrefUtils(PreferenceManager.getDefaultSharedPreferences(app)).saveData("USER_DATA", json)

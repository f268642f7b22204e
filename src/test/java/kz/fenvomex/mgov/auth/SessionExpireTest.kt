/*
 * Robolectric tests for the session-expiry flow, from a timer running out to signing in again. The
 * first test hooks RxJava's computation scheduler to a virtual clock and pushes the session timer
 * forward without waiting. It then checks that the stored ticket is emptied and that the expired
 * prompt leads to the sign-in container. The second test opens the prompt directly over a screen,
 * seeds what a key sign-in leaves plus canned server answers, and walks re-entry through the PIN
 * screen back to that screen. Each test gets a fresh test key store, removed afterwards together
 * with any RxJava scheduler hook.
 */
package kz.fenvomex.mgov.auth

import android.app.Activity
import android.content.Intent
import android.view.View
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.io.File
import java.util.concurrent.TimeUnit
import kz.fenvomex.mgov.MGovApp
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.core.storage.SecurePrefUtils
import kz.fenvomex.mgov.features.auth.presentation.AuthActivity
import kz.fenvomex.mgov.features.auth.presentation.pin.PinCodeActivity
import kz.fenvomex.mgov.features.auth.presentation.session_expire.SessionExpireActivity
import kz.valrinix.aitupay.TestAndroidKeyStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SessionExpireTest {

    companion object {
        /**
         * Runs once for the class before any test, so all tests here share the server Jobs sets
         * up.
         */
        @BeforeClass @JvmStatic fun server() { Jobs.useServer() }
    }

    /**
     * Installed before every test and uninstalled in realTime, so no test sees key-store entries
     * left by another.
     */
    @Before fun keyStore() = TestAndroidKeyStore.install()
    /**
     * Resetting RxJavaPlugins drops the TestScheduler hook set in the first test, so later tests
     * get the real computation scheduler back.
     */
    @After fun realTime() { RxJavaPlugins.reset(); TestAndroidKeyStore.uninstall() }

    @Test
    fun theSessionRunsOutThenTheExpiredScreenLeadsBackToSignIn() {
        val clock = TestScheduler()
        // Every computation-scheduler lookup now returns this clock, so timers scheduled there
        // fire only when the test advances it.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val app = RuntimeEnvironment.getApplication() as MGovApp
        // The same "SECURE" preferences file the app reads, in private mode 0, so the ticket saved
        // here is the one the app clears.
        val secure = SecurePrefUtils(app.getSharedPreferences("SECURE", 0))
        // A non-empty ticket before the timer fires; the assertion after the wait expects it to be
        // "".
        secure.saveSso("TGT-session-1")
        val screen = Robolectric.buildActivity(AuthActivity::class.java,
            Intent(app, AuthActivity::class.java).putExtra("SCREEN", "STANDARD_AUTH")).setup().get()

        app.startCounter()
        // Each poll advances the clock another 20 virtual minutes. If the timer is scheduled only
        // after an earlier poll, a later advance still fires it. The loop ends once the screen has
        // started any activity.
        Jobs.waitFor("the expired screen") {
            clock.advanceTimeBy(20, TimeUnit.MINUTES) // the timer is set once its subscription reaches the io thread
            shadowOf(screen).peekNextStartedActivity() != null
        }

        assertEquals("", secure.getSso())
        // Unlike the peek in the wait, nextStartedActivity takes the intent off the queue, so it
        // is read once and kept.
        val expired = shadowOf(screen).nextStartedActivity
        assertEquals(SessionExpireActivity::class.java.name, expired.component?.className)
        // Built from the captured intent, so the prompt gets the extras the app put on it.
        val prompt = Robolectric.buildActivity(SessionExpireActivity::class.java, expired).setup().get()
        prompt.findViewById<View>(R.id.reEnterButton).performClick()
        val signIn = shadowOf(prompt).nextStartedActivity
        assertEquals(AuthActivity::class.java.name, signIn.component?.className)
        // The prompt returns to the container screen, not to the "STANDARD_AUTH" form this test
        // began on.
        assertEquals("AUTH_CONTAINER_VIEW", signIn.getStringExtra("SCREEN"))
    }

    @Test
    fun aKeySessionReEntersThroughThePinAndGoesBackToItsScreen() {
        val app = RuntimeEnvironment.getApplication() as MGovApp
        val secure = SecurePrefUtils(app.getSharedPreferences("SECURE", 0))
        // What a key sign-in leaves: the keys in files/p12, the E_SIGN level, the PIN over the key password.
        EdsSignInTest.keyFiles(File(app.filesDir, "p12").apply { mkdirs() }, "Key-pass2")
        // E_SIGN plus a PIN over the key password "Key-pass2" is the state the PIN re-entry below
        // relies on.
        secure.saveAuthLevel("E_SIGN")
        PinCodeTest.createPin("1357", "TGT-old", "Key-pass2")
        EdsSignInTest.answerKeySignIn("TGT-reentry")
        // Citizen profile read and update answers for the calls made around the new sign-in.
        Jobs.server.answer("GET", "/mobile/citizen", """{"msisdn":"77011234567"}""")
        Jobs.server.answer("PUT", "/mobile/citizen", """{"error":false}""")
        val screen = Robolectric.buildActivity(ContainerActivity::class.java,
            Intent(app, ContainerActivity::class.java).putExtra("SCREEN", "SEARCH_SERVICES")).setup().get()

        app.startSessionExpiredActivity(screen) // as the session timer does on the screen in front
        val prompt = Robolectric.buildActivity(SessionExpireActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        prompt.findViewById<View>(R.id.reEnterButton).performClick()
        val reEnter = shadowOf(prompt).nextStartedActivity
        // Unlike the first test, where only a ticket was stored, here the prompt asks AuthActivity
        // for the PIN view.
        assertEquals("PIN_CODE_VIEW", reEnter.getStringExtra("SCREEN"))
        val auth = Robolectric.buildActivity(AuthActivity::class.java, reEnter).setup().get()
        // AuthActivity opened with that screen name starts PinCodeActivity straight away.
        val toPin = shadowOf(auth).nextStartedActivity
        assertEquals(PinCodeActivity::class.java.name, toPin.component?.className)

        val pin = Robolectric.buildActivity(PinCodeActivity::class.java, toPin).setup().get()
        PinCodeTest.tap(pin, "1357")
        // The request log in the message shows which calls were made if the PIN screen never
        // finishes.
        Jobs.waitFor("signed in again: " + Jobs.server.requests()) { pin.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(pin).resultCode)
        assertNull(shadowOf(pin).nextStartedActivity) // back to the screen it came from, not the menu
        // The ticket from the re-entry answer replaces "TGT-old", which was stored with the PIN.
        assertEquals("TGT-reentry", secure.getSso())
    }
}

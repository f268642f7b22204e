/*
 * Robolectric tests of PIN creation and offline PIN unlock, plus helpers that the other sign-in
 * tests use to type and create a PIN. createPin drives the creation screen through its two entries
 * to the fingerprint offer. The tests then cut the network, so the sign-in activity sends the user
 * straight to the PIN screen, and they check the toasts it shows for wrong PINs. The key store
 * replacement is installed before each test and removed after.
 */
package kz.fenvomex.mgov.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.Toast
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.widgets.PinEditText
import kz.fenvomex.mgov.core.storage.SecurePrefUtils
import kz.fenvomex.mgov.features.auth.presentation.AuthActivity
import kz.fenvomex.mgov.features.auth.presentation.pin.PinCodeActivity
import kz.valrinix.aitupay.TestAndroidKeyStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PinCodeTest {

    companion object {
        @BeforeClass @JvmStatic fun server() { Jobs.useServer() }

        /** Taps the PIN keyboard's digit buttons. */
        fun tap(activity: Activity, pin: String) {
            val ids = intArrayOf(R.id.button0, R.id.button1, R.id.button2, R.id.button3, R.id.button4,
                R.id.button5, R.id.button6, R.id.button7, R.id.button8, R.id.button9)
            // Each character's distance from '0' picks the button, so "2468" taps button2,
            // button4, button6 and button8; a character outside 0–9 gives an index outside the
            // array and throws.
            pin.forEach { activity.findViewById<View>(ids[it - '0']).performClick() }
        }

        /** The PIN screen that sign-in opens with its ticket and password, through to the fingerprint offer. */
        fun createPin(pin: String, sso: String, password: String): Intent {
            // Answer for the profile request made while the PIN is created.
            Jobs.server.answer("GET", "/mobile/profile", """{"iin":"900101300123","fullName":"Test User"}""")
            val intent = Intent(RuntimeEnvironment.getApplication(), PinCodeActivity::class.java)
                .putExtra("SCREEN", "PIN_CODE_CREATE_VIEW").putExtra("sso", sso)
                .putExtra("password", password).putExtra("signPassword", password)
            val activity = Robolectric.buildActivity(PinCodeActivity::class.java, intent).setup().get()
            tap(activity, pin)
            // An empty field after the first entry means the entry was taken and the screen now
            // waits for the repeat.
            Jobs.waitFor("the first PIN taken") { activity.findViewById<PinEditText>(R.id.pinEditText).text.isNullOrEmpty() }
            tap(activity, pin)
            Jobs.waitFor("the fingerprint offer") { shadowOf(activity).peekNextStartedActivity() != null }
            val next = shadowOf(activity).nextStartedActivity
            assertEquals(AuthActivity::class.java.name, next.component?.className)
            assertEquals("AUTH_INFO_VIEW", next.getStringExtra("SCREEN"))
            return next
        }
    }

    @Before fun keyStore() = TestAndroidKeyStore.install()
    @After fun noKeyStore() = TestAndroidKeyStore.uninstall()

    @Test
    fun setAPinThenUnlockOfflineAfterOneWrongPin() {
        createPin("1234", "TGT-pin-1", "Secret-1")
        val secure = SecurePrefUtils(RuntimeEnvironment.getApplication().getSharedPreferences("SECURE", 0))
        assertEquals("TGT-pin-1", secure.getSso())
        assertTrue(secure.getPinCode().isNotEmpty())
        // The stored value differs from the typed digits, so the PIN is not kept as the plain
        // text.
        assertNotEquals("1234", secure.getPinCode())

        // Offline (no network): the digital documents ask for the PIN.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network makes the device look offline, the case in which the documents are
        // opened through the PIN.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val intent = Intent(RuntimeEnvironment.getApplication(), AuthActivity::class.java)
            .putExtra("offline_docs", true).putExtra("user_need_auth", true)
        val auth = Robolectric.buildActivity(AuthActivity::class.java, intent).setup().get()
        // The sign-in activity is expected to start the PIN screen during setup, without any tap.
        val toPin = shadowOf(auth).nextStartedActivity
        assertEquals(PinCodeActivity::class.java.name, toPin.component?.className)
        val pinScreen = Robolectric.buildActivity(PinCodeActivity::class.java, toPin).setup().get()

        tap(pinScreen, "9999")
        val wrong = RuntimeEnvironment.getApplication().getString(R.string.incorrect_pin_code)
        Jobs.waitFor("the wrong PIN refused") { ShadowToast.getTextOfLatestToast() == wrong }
        assertTrue(!pinScreen.isFinishing)

        tap(pinScreen, "1234")
        Jobs.waitFor("the documents opened") { pinScreen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(pinScreen).resultCode)
    }

    @Test
    fun wrongPinsStillCountWhenThePinScreenIsOpenedAgain() {
        createPin("1234", "TGT-pin-2", "Secret-2")
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val intent = Intent(RuntimeEnvironment.getApplication(), AuthActivity::class.java)
            .putExtra("offline_docs", true).putExtra("user_need_auth", true)
        val toPin = shadowOf(Robolectric.buildActivity(AuthActivity::class.java, intent).setup().get()).nextStartedActivity
        val wrong = RuntimeEnvironment.getApplication().getString(R.string.incorrect_pin_code)

        val first = Robolectric.buildActivity(PinCodeActivity::class.java, toPin).setup()
        // Each round notes the toast count first, so a repeat of the same wrong-PIN text still
        // counts as a new answer.
        repeat(3) {
            val shown = ShadowToast.shownToastCount()
            tap(first.get(), "9999")
            Jobs.waitFor("the wrong PIN refused") { ShadowToast.shownToastCount() > shown && ShadowToast.getTextOfLatestToast() == wrong }
        }
        // Destroying the first screen and opening a new one from the same intent checks that the
        // count of wrong tries survives the screen.
        first.pause().stop().destroy()

        // The fourth wrong PIN, on a new PIN screen, reaches the limit.
        val again = Robolectric.buildActivity(PinCodeActivity::class.java, toPin).setup().get()
        val limit = RuntimeEnvironment.getApplication().getString(R.string.limit_try_pin_code)
        val shown = ShadowToast.shownToastCount()
        tap(again, "9999")
        // Either text ends the wait, so a missing limit shows up as the assertion below failing
        // with the actual text rather than as a timeout.
        Jobs.waitFor("the answer to the fourth wrong PIN") { ShadowToast.shownToastCount() > shown && ShadowToast.getTextOfLatestToast() in setOf(wrong, limit) }
        assertEquals(limit, ShadowToast.getTextOfLatestToast())
    }
}

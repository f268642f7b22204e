/*
 * Robolectric tests of the IIN-and-password sign-in form. signInScreen stores a profile and opens
 * the form, then waits until the IIN is prefilled and checks that the password stays empty. One
 * test signs in with a canned ticket answer and expects the menu. The other clears the IIN and
 * expects no password request and no new activity.
 */
package kz.fenvomex.mgov.auth

import android.content.Intent
import android.widget.Button
import kz.fenvomex.mgov.Program
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.widgets.IINEditText
import kz.fenvomex.mgov.common.widgets.PasswordEditText
import kz.fenvomex.mgov.features.auth.presentation.AuthActivity
import kz.fenvomex.mgov.features.menu.presentation.MenuActivity
import kz.fenvomex.mgov.storeProfile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
class StandardSignInTest {

    companion object {
        /**
         * Runs once before the class's tests, so both tests share the Jobs server and its request
         * log.
         */
        @BeforeClass @JvmStatic fun server() { Jobs.useServer() }
    }

    /** The sign-in screen once the stored profile has filled in its IIN. */
    private fun signInScreen(): AuthActivity {
        // The stored profile is what the wait below expects to see prefilled as IIN 900101300123.
        Program.storeProfile()
        val intent = Intent(RuntimeEnvironment.getApplication(), AuthActivity::class.java)
            .putExtra("SCREEN", "STANDARD_AUTH")
        val activity = Robolectric.buildActivity(AuthActivity::class.java, intent).setup().get()
        // The prefill can arrive after setup, so the IIN field is polled rather than read once.
        Jobs.waitFor("the prefilled form") {
            activity.findViewById<IINEditText>(R.id.IINEditTextStandart).getText() == "900101300123"
        }
        // Only the IIN is prefilled, and the password must still be typed.
        assertEquals("", activity.findViewById<PasswordEditText>(R.id.passwordEditTextStandart).getText())
        return activity
    }

    @Test
    fun signInWithIinAndPasswordOpensTheMenu() {
        val server = Jobs.server
        // Registered before the screen opens, so the answer is in place when the button sends the
        // request.
        server.answer("POST", "/mobilev2sso/login/password", """{"code":100,"ticket":"TGT-std-1"}""")
        val activity = signInScreen()

        activity.findViewById<IINEditText>(R.id.IINEditTextStandart).setText("900101300123")
        activity.findViewById<PasswordEditText>(R.id.passwordEditTextStandart).setText("Secret-1")
        activity.findViewById<Button>(R.id.signInButtonStandart).performClick()

        Jobs.waitFor("the menu") { shadowOf(activity).peekNextStartedActivity() != null }
        val sent = server.last("POST", "/mobilev2sso/login/password")
        // Both fields go form-encoded, and the body is the failure message so a mismatch shows
        // what was sent.
        assertTrue(sent.body, sent.body.contains("username=900101300123") && sent.body.contains("password=Secret-1"))
        assertEquals(MenuActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun anEmptyIinIsRefusedBeforeAnyRequest() {
        val activity = signInScreen()
        // Counted before the click rather than assumed to be zero, because the shared log may
        // already hold password requests from the other test.
        val before = Jobs.server.requests().count { it.path == "/mobilev2sso/login/password" }

        activity.findViewById<IINEditText>(R.id.IINEditTextStandart).setText("")
        activity.findViewById<PasswordEditText>(R.id.passwordEditTextStandart).setText("Secret-1")
        activity.findViewById<Button>(R.id.signInButtonStandart).performClick()
        // A condition that holds at once gives a single pass through Jobs.waitFor before the
        // checks.
        Jobs.waitFor("idle") { true }

        // An unchanged count means the empty IIN stopped the click before any password request was
        // sent.
        assertEquals(before, Jobs.server.requests().count { it.path == "/mobilev2sso/login/password" })
        assertEquals(null, shadowOf(activity).peekNextStartedActivity())
    }
}

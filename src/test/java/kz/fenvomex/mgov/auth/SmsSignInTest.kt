/*
 * Robolectric test of sign-in by SMS code. It registers a canned answer for each call the flow
 * makes and fills in the IIN and phone number. It waits for the code field to appear, types the
 * code, and waits for the next activity. Finally it checks the form fields that were sent, the
 * menu being opened, and the ticket and IIN stored in the secure preferences.
 */
package kz.fenvomex.mgov.auth

import android.content.Intent
import android.widget.Button
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.widgets.IINEditText
import kz.fenvomex.mgov.common.widgets.PhoneEditText
import kz.fenvomex.mgov.common.widgets.PinEditText
import kz.fenvomex.mgov.core.storage.SecurePrefUtils
import kz.fenvomex.mgov.features.auth.presentation.AuthActivity
import kz.fenvomex.mgov.features.menu.presentation.MenuActivity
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
class SmsSignInTest {

    companion object {
        /**
         * Runs once before the class's tests, so the answers registered below go to the shared
         * Jobs server.
         */
        @BeforeClass @JvmStatic fun server() { Jobs.useServer() }
    }

    @Test
    fun signInWithAnSmsCodeStoresTheTicketAndOpensTheMenu() {
        val server = Jobs.server
        server.answer("POST", "/graphql#GetTechnicalPauses", """{"data":{"technical_pause":[]}}""")
        server.answer("POST", "/mobilev2sso/login/otp/send", """{"code":100}""")
        // The validate answer carries the ticket "TGT-otp-1" that must end up stored.
        server.answer("POST", "/mobilev2sso/login/otp/validate", """{"code":100,"ticket":"TGT-otp-1","lvl":"3"}""")
        // Citizen profile read and update answers for the calls made once signed in.
        server.answer("GET", "/mobile/citizen", """{"msisdn":"77011234567"}""")
        server.answer("PUT", "/mobile/citizen", """{"error":false}""")
        val intent = Intent(RuntimeEnvironment.getApplication(), AuthActivity::class.java)
            .putExtra("SCREEN", "AUTH_TEMP_PASSWORD")
        val activity = Robolectric.buildActivity(AuthActivity::class.java, intent).setup().get()

        activity.findViewById<IINEditText>(R.id.IINEditText).setText("900101300123")
        activity.findViewById<PhoneEditText>(R.id.phoneInput).setText("+77011234567")
        activity.findViewById<Button>(R.id.continueButton).performClick()
        // The SMS field exists only after the screen has moved on to the code step, so its
        // presence is the signal. The request log in the message helps when it never appears.
        Jobs.waitFor("the code screen: " + server.requests()) { activity.findViewById<PinEditText>(R.id.smsEditText) != null }
        // The send request is form-encoded, with the IIN under the key "username".
        assertTrue(server.last("POST", "/mobilev2sso/login/otp/send").body.contains("username=900101300123"))

        // No button is pressed after typing the five digits, so entering the code alone has to
        // start validation.
        activity.findViewById<PinEditText>(R.id.smsEditText).setText("12345")
        Jobs.waitFor("the menu: " + server.requests()) { shadowOf(activity).peekNextStartedActivity() != null }

        val sent = server.last("POST", "/mobilev2sso/login/otp/validate").body
        // The phone was typed as "+77011234567" but must be sent without the plus, as
        // phone=77011234567.
        assertTrue(sent, sent.contains("code=12345") && sent.contains("phone=77011234567"))
        assertEquals(MenuActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        val secure = SecurePrefUtils(RuntimeEnvironment.getApplication().getSharedPreferences("SECURE", 0))
        assertEquals("TGT-otp-1", secure.getSso())
        // The IIN typed on the form is stored alongside the ticket.
        assertEquals("900101300123", secure.getIin())
    }
}

package kz.fenvomex.mgov.auth

import android.content.Intent
import android.widget.Button
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.widgets.IINEditText
import kz.fenvomex.mgov.common.widgets.PasswordEditText
import kz.fenvomex.mgov.features.auth.presentation.AuthActivity
import kz.fenvomex.mgov.features.auth.presentation.pin.PinCodeActivity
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
        @BeforeClass @JvmStatic fun server() { Jobs.useServer() }
    }

    @Test
    fun signInWithIinAndPasswordHandsTheTicketToThePinSetup() {
        val server = Jobs.server
        server.answer("POST", "/mobilev2sso/login/password", """{"code":100,"ticket":"TGT-std-1"}""")
        val intent = Intent(RuntimeEnvironment.getApplication(), AuthActivity::class.java)
            .putExtra("SCREEN", "STANDARD_AUTH")
        val activity = Robolectric.buildActivity(AuthActivity::class.java, intent).setup().get()

        activity.findViewById<IINEditText>(R.id.IINEditTextStandart).setText("900101300123")
        activity.findViewById<PasswordEditText>(R.id.passwordEditTextStandart).setText("Secret-1")
        activity.findViewById<Button>(R.id.signInButtonStandart).performClick()

        Jobs.waitFor("the PIN screen") { shadowOf(activity).peekNextStartedActivity() != null }
        val sent = server.last("POST", "/mobilev2sso/login/password")
        assertTrue(sent.body, sent.body.contains("username=900101300123") && sent.body.contains("password=Secret-1"))
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(PinCodeActivity::class.java.name, next.component?.className)
        assertEquals("PIN_CODE_CREATE_VIEW", next.getStringExtra("SCREEN"))
        assertEquals("TGT-std-1", next.getStringExtra("sso"))
        assertEquals("Secret-1", next.getStringExtra("password"))
    }

    @Test
    fun anEmptyIinIsRefusedBeforeAnyRequest() {
        val intent = Intent(RuntimeEnvironment.getApplication(), AuthActivity::class.java)
            .putExtra("SCREEN", "STANDARD_AUTH")
        val activity = Robolectric.buildActivity(AuthActivity::class.java, intent).setup().get()
        val before = Jobs.server.requests().count { it.path == "/mobilev2sso/login/password" }

        activity.findViewById<PasswordEditText>(R.id.passwordEditTextStandart).setText("Secret-1")
        activity.findViewById<Button>(R.id.signInButtonStandart).performClick()
        Jobs.waitFor("idle") { true }

        assertEquals(before, Jobs.server.requests().count { it.path == "/mobilev2sso/login/password" })
        assertEquals(null, shadowOf(activity).peekNextStartedActivity())
    }
}

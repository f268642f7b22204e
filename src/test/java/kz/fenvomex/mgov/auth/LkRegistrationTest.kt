/*
 * Robolectric test that key files of a user without a personal account lead to registering one. It
 * reuses EdsSignInTest's keys and server answers but replaces the XML answer with code 109. It
 * then confirms the not-registered dialog, fills the registration screen that sign-in starts, and
 * checks the form the app posts to the register path.
 */
package kz.fenvomex.mgov.auth

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.app.AlertDialog
import java.io.File
import java.net.URLDecoder
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.widgets.PasswordWithViewEditText
import kz.fenvomex.mgov.features.auth.presentation.AuthActivity
import kz.fenvomex.mgov.features.auth.presentation.registration_in_lk.RegistrationLkActivity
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
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LkRegistrationTest {

    companion object {
        @BeforeClass @JvmStatic fun server() { Jobs.useServer() }
    }

    @Test
    fun keysOfAnUnregisteredUserLeadToAPersonalAccountRegistration() {
        val app = RuntimeEnvironment.getApplication()
        val (authKey, signKey) = EdsSignInTest.keyFiles(File(app.cacheDir, "picked").apply { mkdirs() }, "Key-pass1")
        // The ticket is never reached; this call only registers the other answers a key sign-in
        // needs.
        EdsSignInTest.answerKeySignIn("unused")
        // Registered after answerKeySignIn for the same path; the test expects this code 109 to
        // bring up the not-registered dialog.
        Jobs.server.answer("GET", "/mobilev2sso/login/xmlgen", """{"code":109}""")
        Jobs.server.answer("POST", "/idp/register", 204, "")
        val signIn = Robolectric.buildActivity(AuthActivity::class.java,
            Intent(app, AuthActivity::class.java).putExtra("SCREEN", "SET_KEYS")).setup().get()
        for ((button, file) in listOf(R.id.digitalAuthSignChooserButton to authKey, R.id.digitalSignChooserButton to signKey)) {
            signIn.findViewById<View>(button).performClick()
            val chooser = shadowOf(signIn).nextStartedActivityForResult
            shadowOf(signIn).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
            shadowOf(signIn).nextStartedActivity
        }
        signIn.findViewById<PasswordWithViewEditText>(R.id.passwordInput).setText("Key-pass1")
        // Both password fields are filled here, so the result does not depend on whether the
        // sign-key field is shown.
        signIn.findViewById<PasswordWithViewEditText>(R.id.passwordInputForSign).setText("Key-pass1")
        signIn.findViewById<View>(R.id.signInButton).performClick()

        // Looks up the last platform AlertDialog still showing each time it is called, so the
        // waits below can see a dialog shown after this line.
        val dialog = { ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing } }
        Jobs.waitFor("the not-registered dialog") { dialog() != null }
        dialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Jobs.waitFor("the registration screen") { shadowOf(signIn).peekNextStartedActivity() != null }
        val toRegistration = shadowOf(signIn).nextStartedActivity
        assertEquals(RegistrationLkActivity::class.java.name, toRegistration.component?.className)

        // The started intent is only recorded, so the test builds the registration activity from
        // it.
        val registration = Robolectric.buildActivity(RegistrationLkActivity::class.java, toRegistration).setup().get()
        registration.findViewById<PasswordWithViewEditText>(R.id.passwordInput).setText("Cabinet1pass")
        registration.findViewById<PasswordWithViewEditText>(R.id.passwordApprove).setText("Cabinet1pass")
        registration.findViewById<EditText>(R.id.email_registration_edit_text).setText("user@example.com")
        registration.findViewById<View>(R.id.registrationButton).performClick()

        Jobs.waitFor("the registration sent: " + Jobs.server.requests()) { Jobs.server.requests().any { it.path == "/idp/register" } }
        // The body is form-encoded; after decoding it must hold the email, the password and a
        // signed XML titled Personal account.
        val sent = URLDecoder.decode(Jobs.server.last("POST", "/idp/register").body, "UTF-8")
        assertTrue(sent, sent.contains("email=user@example.com") && sent.contains("password=Cabinet1pass")
            && sent.contains("<title>Personal account</title>") && sent.contains("SignatureValue"))
    }
}

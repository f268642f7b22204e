/*
 * Checks the my-EDS screens under Robolectric, with keys installed through Stand under a PIN and a
 * key password. The first test reads the owner's name, opens the signing certificate's info screen
 * and then its password change screen, each built from the intent the previous screen started. It
 * then checks both that the RSA_SIGN.p12 file opens with the new password and that the stored
 * signing password, decrypted with the PIN, is the new one. The second test exports the file to
 * Downloads and compares its bytes with the installed copy.
 */
package kz.fenvomex.mgov.eds

import android.os.Environment
import android.view.View
import android.widget.EditText
import android.widget.TextView
import java.io.File
import java.security.KeyStore
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.docs.Stand
import kz.fenvomex.mgov.docs.Stand.await
import kz.fenvomex.mgov.features.eds.presentation.EdsActivity
import kz.fenvomex.mgov.features.eds.presentation.my_eds.InstalledEdsFragment
import kz.gov.quaberex.provider.utils.ProviderUtil
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class InstalledEdsTest {

    companion object {
        @BeforeClass @JvmStatic
        fun server() = Stand.use()

        const val PIN = "1357"
        const val KEY_PASSWORD = "Key-pass1"
    }

    @Test
    fun theInstalledKeysAreShownAndTheSigningKeyGetsANewPassword() {
        Stand.signIn()
        // The returned object is kept so the stored password can be decrypted with the PIN at the
        // end.
        val encryption = Stand.installKeys(PIN, KEY_PASSWORD)

        val screen = Stand.open("MY_EDS_VIEW")
        // Polls until the owner name view exists and shows non-empty text.
        val owner = await { screen.findViewById<TextView>(R.id.eds_owner_name)?.text?.toString()?.takeIf { it.isNotEmpty() } }
        assertEquals("IVANOV IVAN", owner)

        screen.findViewById<View>(R.id.rsa_certificate_view).performClick()
        // The tap starts a new EdsActivity, and the test builds it from that intent.
        val info = Robolectric.buildActivity(EdsActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        val file = File(Stand.app.filesDir, "p12/RSA_SIGN.p12")
        assertEquals("RSA_SIGN.p12", info.findViewById<TextView>(R.id.certificate_name).text.toString())

        info.findViewById<View>(R.id.change_password).performClick()
        val change = Robolectric.buildActivity(EdsActivity::class.java, shadowOf(info).nextStartedActivity).setup().get()
        change.findViewById<EditText>(R.id.current_password).setText(KEY_PASSWORD)
        change.findViewById<EditText>(R.id.new_password).setText("New-pass22")
        change.findViewById<EditText>(R.id.repeat_password).setText("New-pass22")
        change.findViewById<View>(R.id.save).performClick()

        // Waits for a dialog whose message view has text and returns that text.
        val message = await { ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString() }
        assertEquals(change.getString(R.string.password_has_been_successfully_changed), message)
        // load throws if the password does not open the file, so this line fails the test unless
        // the file now opens with the new password.
        KeyStore.getInstance("PKCS12", ProviderUtil.loadKalkanProvider().name).load(file.inputStream(), "New-pass22".toCharArray())
        assertEquals("New-pass22", encryption.decrypt(Stand.prefs().getSignPassword(), PIN))
    }

    @Test
    fun theSigningKeyIsExportedToDownloadsUnderItsName() {
        Stand.signIn()
        Stand.installKeys(PIN, KEY_PASSWORD)

        val screen = Stand.open("MY_EDS_VIEW")
        // The InstalledEdsFragment is a child of a top-level fragment, so one level of child
        // managers is searched.
        val installed = await { screen.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<InstalledEdsFragment>().firstOrNull() }
        // The export is called on the view model directly, without a tap.
        installed.viewModel.exportFileToDownloads(Stand.app)

        val exported = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "RSA_SIGN.p12")
        // The exported file must match the installed RSA_SIGN.p12 byte for byte.
        assertArrayEquals(File(Stand.app.filesDir, "p12/RSA_SIGN.p12").readBytes(), exported.readBytes())
    }
}

/*
 * Tests the two contact actions on the contact-us screen. The call-centre item shows an alert, and
 * its positive button starts an ACTION_CALL intent to tel:100. The mail item starts an intent that
 * carries, in EXTRA_INTENT, an ACTION_SENDTO intent with a mailto address.
 */
package kz.fenvomex.mgov.profile

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.view.View
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.profile.ProfileTab.server
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ContactUsTest {

    /**
     * Reads ProfileTab.server once before any test so the shared server exists.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun server() { server }
    }

    @Test
    fun theCallCentreIsCalledAndMailIsWritten() {
        // ACTION_CALL needs CALL_PHONE, so the permission is granted before the screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE)
        val screen = ProfileTab.open(R.id.contactUsSection, "CONTACT_US")
        ProfileTab.idle()

        // The call starts only after the confirmation dialog's positive button is clicked, so the
        // intent is read after that click and idle.
        screen.findViewById<View>(R.id.callCenter).performClick()
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ProfileTab.idle()
        val call = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals("tel:100", call.dataString)

        screen.findViewById<View>(R.id.mailEgov).performClick()
        // The started intent wraps the mail intent, so the check goes through EXTRA_INTENT. The !!
        // fails the test if that extra is absent.
        val mail = shadowOf(screen).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data?.scheme)
    }
}

package kz.fenvomex.mgov.menu

import android.content.Intent
import android.net.Uri
import androidx.preference.PreferenceManager
import kz.fenvomex.mgov.Program
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.core.storage.PrefUtils
import kz.fenvomex.mgov.features.auth.presentation.AuthActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class IntentNavigationTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun backEnds() {
            Program.serve()
        }
    }

    private fun notification(id: String) = Intent(Intent.ACTION_VIEW)
        .putExtra("notificationType", "LK_NOTIFICATION").putExtra("notification_id", id)

    @Test
    fun aNotificationOpensItsDetailAndADeepLinkItsServiceInTheCatalog() {
        Program.pastFirstLaunch()
        Program.signIn()

        Program.launch(notification("7"))
        val detail = Program.next(ContainerActivity::class.java)
        assertEquals("NOTIFICATION_DETAIL", detail.getStringExtra("SCREEN"))
        assertEquals("7", detail.getStringExtra("notification_id"))

        val link = Uri.encode("https://m.portal.example/services?serviceCode=P1_01&serviceId=5")
        val menu = Program.launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.page.link/?link=$link"))).get()
        val catalog = menu.supportFragmentManager.findFragmentByTag("service_catalog")!!
        assertEquals("P1_01", catalog.requireArguments().getString("service_code"))
        assertEquals("5", catalog.requireArguments().getString("serviceId"))
    }

    @Test
    fun signedOutANotificationAsksForThePinFirstOnceOneIsSet() {
        Program.pastFirstLaunch()
        Program.launch(notification("7"))
        assertNull(generateSequence { shadowOf(Program.app).nextStartedActivity }.firstOrNull())

        PrefUtils(PreferenceManager.getDefaultSharedPreferences(Program.app)).saveData("is_pin_code_first_opened", false)
        val menu = Program.launch(notification("8")).get()
        val pin = shadowOf(menu).nextStartedActivityForResult
        assertEquals(AuthActivity::class.java.name, pin.intent.component?.className)
        assertEquals("PIN_CODE_VIEW", pin.intent.getStringExtra("SCREEN"))
        assertEquals(104, pin.requestCode)
    }
}

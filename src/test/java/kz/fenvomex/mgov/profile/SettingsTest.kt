/*
 * Covers the app settings section in four tests. The push-notification language is read and
 * changed on the server, and the app language choice survives the screen being made again. Touch
 * ID is switched off in the default preferences, and the services setting is changed through a
 * signed XML round trip with the PIN signing screen.
 */
package kz.fenvomex.mgov.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.RadioButton
import androidx.appcompat.widget.SwitchCompat
import androidx.preference.PreferenceManager
import java.time.Duration
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.core.di.modules.SECURE
import kz.fenvomex.mgov.core.storage.SecurePrefUtils
import kz.fenvomex.mgov.profile.ProfileTab.await
import kz.fenvomex.mgov.profile.ProfileTab.server
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SettingsTest {

    companion object {
        @BeforeClass @JvmStatic
        fun server() { server }
    }

    @Test
    fun pushLanguageIsReadAndChanged() {
        server.answer("GET", "/mobile/notifications/language", ProfileTab.section(""""property":{"key":"PUSH_LANGUAGE","value":"ru"}"""))
        // The PUT is answered by a handler rather than a fixed body; it ignores the request and
        // reports kk as the new value.
        server.answer("PUT", "/mobile/notifications/language") { request ->
            stubs.server.StandInServer.json(200, ProfileTab.section(""""property":{"key":"PUSH_LANGUAGE","value":"kk"}"""))
        }
        val screen = ProfileTab.open(R.id.appSettingsSection, "SETTINGS_VIEW")

        val checker = screen.findViewById<View>(R.id.pushLanguageChecker)
        // Waits until the GET's ru value has checked the Russian button before Kazakh is clicked.
        await { checker.findViewById<RadioButton>(R.id.rusLang).isChecked }
        checker.findViewById<RadioButton>(R.id.kazLang).performClick()
        // The wait matches a PUT body carrying "language":"kk" rather than a path, so only the
        // changed choice counts.
        await { server.requests().any { it.method == "PUT" && it.body.contains("\"language\":\"kk\"") } }
        assertTrue(server.last("PUT", "/mobile/notifications/language").header("sso") == ProfileTab.SSO)
    }

    @Test
    fun anotherAppLanguageStaysChosen() {
        val screen = ProfileTab.open(R.id.appSettingsSection, "SETTINGS_VIEW")
        val languages = screen.findViewById<View>(R.id.languageRadioGroup)
        // English is checked first because signIn stored en as the chosen language.
        await { languages.findViewById<RadioButton>(R.id.engLang).isChecked }

        languages.findViewById<RadioButton>(R.id.rusLang).performClick()
        // the screen is made again in the new language and checks that one, so the choice stays
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("ru", screen.localizationDelegate.getLanguage(screen).language)
    }

    @Test
    fun touchIdIsSwitchedOff() {
        val screen = ProfileTab.open(R.id.appSettingsSection, "SETTINGS_VIEW")
        ProfileTab.idle()
        val touchId = screen.findViewById<View>(R.id.touchIdSwitch).findViewById<SwitchCompat>(R.id.switchCompat)
        assertTrue(touchId.isChecked)

        // An ACTION_UP touch at 0,0 is dispatched instead of performClick, so the switch's touch
        // handling runs.
        touchId.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        val prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
        // Because the read defaults to true, the test passes only if false was written.
        assertFalse(prefs.getBoolean("TOUCH_ID_ENABLE", true))
    }

    @Test
    fun theServicesSettingIsSignedWithTheDigitalSignature() {
        // This is saved before open, whose signIn writes the SSO and IIN but leaves the auth level
        // alone.
        SecurePrefUtils(RuntimeEnvironment.getApplication().getSharedPreferences(SECURE, Context.MODE_PRIVATE)).saveAuthLevel("E_SIGN")
        server.answer("GET", "/mobile/notifications/settings/ALLOW_ARM_CON_SERVICE",
            ProfileTab.section(""""property":{"key":"ALLOW_ARM_CON_SERVICE","value":"YES"}"""))
        // The xml endpoint returns the document to sign, which reaches the PIN screen as
        // sign_xml_to_change_phone.
        server.answer("POST", "/mobile/notifications/settings/xml", """{"xml":"<nao>NO</nao>"}""")
        server.answer("POST", "/mobile/notifications/settings/sign",
            ProfileTab.section(""""property":{"key":"ALLOW_ARM_CON_SERVICE","value":"NO"}"""))
        val screen = ProfileTab.open(R.id.appSettingsSection, "SETTINGS_VIEW")
        ProfileTab.idle()

        val services = screen.findViewById<View>(R.id.servicesSwitch).findViewById<SwitchCompat>(R.id.switchCompat)
        services.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        val sign = await { shadowOf(screen).nextStartedActivity }
        assertEquals("PIN_CODE_SIGN", sign.getStringExtra("SCREEN"))
        assertEquals("<nao>NO</nao>", sign.getStringExtra("sign_xml_to_change_phone"))

        // receiveResult hands the signed XML back as if the PIN screen finished with RESULT_OK,
        // which leads to the sign POST.
        shadowOf(screen).receiveResult(sign, Activity.RESULT_OK, Intent().putExtra("xml", "<nao>NO</nao><signature/>"))
        await { server.requests().any { it.path == "/mobile/notifications/settings/sign" } }
        // The POST body carries the returned signature, checked by its signature/ fragment.
        assertTrue(server.last("POST", "/mobile/notifications/settings/sign").body.contains("signature/"))
    }
}

/*
 * Robolectric test that the language chooser, opened in the sign-in activity, switches the app to
 * Kazakh and moves on to the menu. It checks the button's styling, taps it, lets the main looper
 * run, then reads the chosen locale and the started activity.
 */
package kz.fenvomex.mgov.auth

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.view.View
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.widgets.ButtonView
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
class LanguageChooserTest {

    companion object {
        @BeforeClass @JvmStatic fun server() { Jobs.useServer() }
    }

    @Test
    fun chooseKazakhThenTheMenuOpensInIt() {
        val intent = Intent(RuntimeEnvironment.getApplication(), AuthActivity::class.java)
            .putExtra("SCREEN", "LANGUAGE_CHOOSER")
        val activity = Robolectric.buildActivity(AuthActivity::class.java, intent).setup().get()

        // built from the layout, the button looks as ButtonView.init makes it (primary background)
        fun primary(button: View) = (button.background.current as? GradientDrawable)?.color?.defaultColor
        assertEquals(primary(ButtonView.init(activity)), primary(activity.findViewById(R.id.buttonLanguageKz)))
        activity.findViewById<View>(R.id.buttonLanguageKz).performClick()
        // A condition that is already true makes waitFor idle the main looper once and return.
        Jobs.waitFor("idle") { true }

        assertEquals("kk", activity.localizationDelegate.getLanguage(activity).language)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MenuActivity::class.java.name, next.component?.className)
        assertTrue(next.getBooleanExtra("from_localization", false))
        assertTrue(activity.isFinishing)
    }
}

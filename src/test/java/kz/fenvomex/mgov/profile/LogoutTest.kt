/*
 * Signs in, opens the exit dialog section from the profile tab and presses its exit button. It
 * then checks that the SSO ticket is gone from the secure preferences and that MenuActivity is the
 * next activity started.
 */
package kz.fenvomex.mgov.profile

import android.content.Context
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.core.di.modules.SECURE
import kz.fenvomex.mgov.features.menu.presentation.MenuActivity
import kz.fenvomex.mgov.profile.ProfileTab.server
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LogoutTest {

    companion object {
        @BeforeClass @JvmStatic
        fun server() { server }
    }

    @Test
    fun logoutForgetsTheSessionAndReturnsToTheMainScreen() {
        val screen = ProfileTab.open(R.id.logoutView, "USER_EXIT_DIALOG")
        ProfileTab.idle()

        screen.findViewById<android.view.View>(R.id.exitButton).performClick()
        ProfileTab.idle()

        val secure = RuntimeEnvironment.getApplication().getSharedPreferences(SECURE, Context.MODE_PRIVATE)
        assertFalse(secure.contains("sso"))
        assertEquals(MenuActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }
}

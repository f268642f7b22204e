/*
 * Starts the app declared in the manifest on API 35 and checks the splash's device check. On an
 * ordinary Robolectric device the splash starts MenuActivity and finishes. A build tagged
 * test-keys instead gets an alert with unsuitable_device_text, starts nothing and stays open.
 */
package kz.fenvomex.mgov

import kz.fenvomex.mgov.features.menu.presentation.MenuActivity
import kz.fenvomex.mgov.features.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AppStartTest {

    @Test
    fun appStartsFromTheManifestAndSplashPassesTheRootCheckToTheMainScreen() {
        // The cast fails unless the manifest's application is MGovApp; a non-null injector shows
        // injection was set up at app creation.
        val app = RuntimeEnvironment.getApplication() as MGovApp
        assertTrue(app.androidInjector() != null)

        // setup runs create, start and resume, so the check and any navigation happen before the
        // next line.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MenuActivity::class.java.name, next.component?.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun aDeviceThatLooksRootedIsRefusedAtTheSplash() {
        ShadowBuild.setTags("test-keys") // a build signed with the test keys, as on a rooted device

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        assertEquals(splash.getString(R.string.unsuitable_device_text), shadowOf(dialog).message.toString())
        // null means the splash started no activity.
        assertNull(shadowOf(splash).nextStartedActivity)
        assertFalse(splash.isFinishing)
    }
}

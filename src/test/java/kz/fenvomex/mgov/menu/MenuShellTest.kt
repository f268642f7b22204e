/*
 * Drives the main menu activity under Robolectric through three paths. A first launch hands off to
 * the language chooser. A launch past that step selects each bottom-navigation tab and checks the
 * fragment found under its tag. A signed-in launch gets an unread-count answer that puts a badge
 * on the notifications tab. All three tests set up and launch through Program, and the
 * unread-count response is registered once for the class, before any test runs, so they share it.
 */
package kz.fenvomex.mgov.menu

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import kz.fenvomex.mgov.Program
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.features.auth.presentation.AuthActivity
import kz.fenvomex.mgov.features.main.MainServicesFragment
import kz.fenvomex.mgov.features.notifications.NewCategoriesListFragment
import kz.fenvomex.mgov.features.service_catalog.presentation.MainServiceCatalogContainerFragment
import kz.fenvomex.mgov.features.service_catalog.presentation.web.WebServicesInformFragment
import kz.fenvomex.mgov.storeProfile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MenuShellTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun backEnds() {
            // Registered in @BeforeClass so the answer is in place before any menu of this class
            // starts; only the signed-in test relies on it for the badge.
            Program.serve().answer("GET", "/one-inbox/rest-v2/search/unread-count", """{"inboxUnreadCount": 3}""")
        }
    }

    @Test
    fun firstLaunchOpensTheLanguageChooser() {
        // Without pastFirstLaunch, launching the menu is expected to start the auth activity on
        // its language screen and finish itself.
        val menu = Program.launch().get()

        val chooser = Program.next(AuthActivity::class.java)
        assertEquals("LANGUAGE_CHOOSER", chooser.getStringExtra("SCREEN"))
        assertTrue(menu.isFinishing)
    }

    @Test
    fun afterTheLanguageTheFiveTabsOpenTheirScreens() {
        Program.pastFirstLaunch()
        val menu = Program.launch().get()
        val nav = menu.findViewById<BottomNavigationView>(R.id.navigation_view)
        // Selecting a tab and then settling lets the fragment transaction run before the tag is
        // looked up; a null return means nothing was added under that tag.
        fun open(tab: Int, tag: String): Fragment? {
            nav.selectedItemId = tab
            Program.settle(300)
            return menu.supportFragmentManager.findFragmentByTag(tag)
        }

        assertEquals(5, nav.menu.size())
        // each tab shows its icon and label
        assertTrue((0 until 5).all { nav.menu.getItem(it).icon != null })
        assertEquals(NavigationBarView.LABEL_VISIBILITY_LABELED, nav.labelVisibilityMode)
        // The home fragment is already present under "main_service" right after launch, before any
        // tab is selected, so the cast runs without opening a tab.
        val home = menu.supportFragmentManager.findFragmentByTag("main_service") as MainServicesFragment
        // signed out, the name header offers the sign-in
        assertEquals(menu.getString(R.string.registration_main_page), home.requireView().findViewById<TextView>(R.id.tvName).text.toString())
        assertTrue(open(R.id.navigation_catalog, "service_catalog") is MainServiceCatalogContainerFragment)
        assertTrue(open(R.id.navigation_applications, "applications_catalog") is WebServicesInformFragment)
        assertTrue(open(R.id.navigation_notifications, "notifications_list") is NewCategoriesListFragment)
        // The profile tab is checked only for presence, not for a fragment type.
        assertNotNull(open(R.id.navigation_profile, "profile"))
        // Returning to home last checks that the first fragment is shown again rather than left
        // hidden behind the others.
        assertTrue(open(R.id.navigation_home, "main_service")!!.isVisible)
        assertFalse(menu.isFinishing)
    }

    @Test
    fun signedInTheUnreadBadgeShowsUntilNotificationsOpen() {
        Program.pastFirstLaunch()
        Program.signIn()
        Program.storeProfile()
        val menu = Program.launch().get()
        val nav = menu.findViewById<BottomNavigationView>(R.id.navigation_view)
        // The badge exists only once the unread-count reply has been handled, so the test settles
        // on its presence before asserting.
        Program.settle { nav.getBadge(R.id.navigation_notifications) != null }

        assertTrue(nav.getBadge(R.id.navigation_notifications)!!.isVisible)
        // This call authenticates with an SSO cookie, whereas the notification screens in the
        // other tests send the X-Egov-Mobile-Sso header.
        assertEquals("SSO=ticket-1", Program.server.last("GET", "/one-inbox/rest-v2/search/unread-count").header("cookie"))
        nav.selectedItemId = R.id.navigation_notifications
        Program.settle(300)
        // Opening the notifications tab removes the badge entirely rather than hiding it, so
        // getBadge returns null.
        assertNull(nav.getBadge(R.id.navigation_notifications))
    }
}

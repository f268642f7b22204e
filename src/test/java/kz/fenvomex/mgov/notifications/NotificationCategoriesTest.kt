/*
 * Covers the category list on the menu's notifications tab. A successful get-categories answer is
 * shown with the custom category first and the unread counts on the rows, and tapping a row starts
 * the category screen with its id and title. A second test holds the server's reply on a latch
 * until the list's adapter is set, then fails the request, and expects one bundled category to
 * remain.
 */
package kz.fenvomex.mgov.notifications

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.docs.Stand
import kz.fenvomex.mgov.docs.Stand.await
import kz.fenvomex.mgov.docs.Stand.server
import kz.fenvomex.mgov.features.menu.presentation.MenuActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StandInServer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class NotificationCategoriesTest {

    companion object {
        @BeforeClass @JvmStatic
        fun server() = Stand.use()
    }

    @Test
    fun theNotificationsTabListsTheCategoriesAndOpensOne() {
        // The custom category is sent second, so seeing it in row 0 shows the screen reorders
        // rather than keeping server order.
        server.answer("GET", "/api/notification/v1/get-categories", """{"statusCode":"OK","responseObject":{"categories":[
            {"categoryId":3,"categoryNameRu":"Налоги","categoryNameEn":"Taxes","commonName":"TAX","isCustom":false,"unreadCount":2},
            {"categoryId":1,"categoryNameRu":"Уведомления","categoryNameEn":"Notices","commonName":"LK_NOTIFICATION","isCustom":true,"unreadCount":0}]}}""")
        Stand.signIn()
        val menu = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
        menu.findViewById<BottomNavigationView>(R.id.navigation_view).selectedItemId = R.id.navigation_notifications

        val list = await { menu.findViewById<RecyclerView>(R.id.rvNotifications)?.takeIf { it.childCount == 2 } }
        // The categories request must carry the SSO header that the sign-in set up.
        assertEquals(Stand.SSO, server.last("GET", "/api/notification/v1/get-categories").header("X-Egov-Mobile-Sso"))
        // the custom notification category comes first
        assertEquals("Notices", list.getChildAt(0).findViewById<TextView>(R.id.tvCategoriesTitle).text.toString())
        // Row 1 is Taxes, whose unreadCount of 2 is shown as text in the status view.
        assertEquals("2", list.getChildAt(1).findViewById<TextView>(R.id.ivNotificationStatus).text.toString())

        list.getChildAt(1).performClick()
        val next = shadowOf(menu).nextStartedActivity
        assertEquals(ContainerActivity::class.java.name, next.component?.className)
        assertEquals("NEW_NOTIFICATION_FRAGMENT", next.getStringExtra("SCREEN"))
        // The id is read back with getInt, so it must have been put as an Int extra.
        assertEquals(3, next.extras!!.getInt("category_id"))
        assertEquals("Taxes", next.getStringExtra("category_title"))
    }

    @Test
    fun whenTheCategoriesRequestFailsTheTabShowsTheBundledOnes() {
        // the request fails once the stored categories (none yet) are shown
        val storedShown = CountDownLatch(1)
        // The reply blocks on the latch for up to five seconds, so the 500 normally lands only
        // after the test has seen the adapter; if the latch is never released, the 500 still goes
        // out after the timeout.
        server.answer("GET", "/api/notification/v1/get-categories") { storedShown.await(5, TimeUnit.SECONDS); StandInServer.json(500, "{}") }
        Stand.signIn()
        val menu = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
        menu.findViewById<BottomNavigationView>(R.id.navigation_view).selectedItemId = R.id.navigation_notifications
        val list = await { menu.findViewById<RecyclerView>(R.id.rvNotifications)?.takeIf { it.adapter != null } }
        // Releasing the latch here lets the failing reply go out only after the first list state
        // is bound.
        storedShown.countDown()

        // After the failure the list settles to a single row, whose title is the bundled English
        // name.
        await { list.childCount == 1 }
        assertEquals("Notifications", list.getChildAt(0).findViewById<TextView>(R.id.tvCategoriesTitle).text.toString())
    }
}

/*
 * Checks the per-category notification screen opened as NEW_NOTIFICATION_FRAGMENT. The screen
 * loads pages of notifications for the category id in its arguments, shows them in one list, and
 * sends a read report for each unread item. The get-notifications answer is computed from each
 * request, so page 0 and page 1 differ and the screen must follow isLastPage to fetch the second.
 * A second test feeds an item with no date field and checks that it is still listed.
 */
package kz.fenvomex.mgov.notifications

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.docs.Stand
import kz.fenvomex.mgov.docs.Stand.await
import kz.fenvomex.mgov.docs.Stand.server
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StandInServer

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CategoryNotificationsTest {

    companion object {
        @BeforeClass @JvmStatic
        fun server() = Stand.use()

        /**
         * categoryId is fixed at 3 whatever screen asks. The second test shows such an item on a
         * category 4 screen and still expects it listed, so the item's own categoryId is not used
         * to filter.
         */
        fun notification(id: Int, title: String, read: Boolean, date: Long) =
            """{"notificationId":$id,"isRead":$read,"date":$date,"categoryId":3,"title":{"nameRu":"$title","nameEn":"$title"},
                "text":{"nameRu":"text $id","nameEn":"text $id"},"signingRequestStatus":null}"""
    }

    @Test
    fun aCategoryShowsItsNotificationsPageByPageAndReportsTheUnreadOnesRead() {
        // A query containing page=1 gets the last page with one unread item (13). Every other
        // query, page=0 included, gets unread 11 and read 12 with isLastPage false, which makes
        // the screen ask for the next page.
        server.answer("GET", "/api/notification/v1/get-notifications") { request ->
            val page = if (request.query.contains("page=1")) """[${notification(13, "Third", false, 1_600_000_000_000)}],"isLastPage":true"""
                else """[${notification(11, "First", false, 1_700_000_100_000)},${notification(12, "Second", true, 1_700_000_000_000)}],"isLastPage":false"""
            StandInServer.json(200, """{"statusCode":"OK","responseObject":{"notifications":$page}}""")
        }
        // Read reports are answered only for the unread ids 11 and 13; nothing is registered for
        // 12, which arrives already read.
        server.answer("GET", "/api/notification/v1/read-report/11", "{}")
        server.answer("GET", "/api/notification/v1/read-report/13", "{}")
        Stand.signIn()

        // Both arguments go in as Serializable, so the category id is a boxed Int 3 and the title
        // a String.
        val screen = Stand.open("NEW_NOTIFICATION_FRAGMENT", Bundle().apply {
            putSerializable("category_id", 3)
            putSerializable("category_title", "Taxes")
        })

        assertEquals("Taxes", screen.findViewById<TextView>(R.id.tvToolbarTitle).text.toString())
        val list = screen.findViewById<RecyclerView>(R.id.notificationCategoryList)
        // Item 13 exists only on the second page, so waiting for its report also waits until both
        // pages are loaded.
        await { server.requests().any { it.path == "/api/notification/v1/read-report/13" } }
        // takeIf yields null until all three rows are bound, which keeps await retrying.
        val titles = await {
            (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tvNotificationTitle)?.text?.toString() }
                .takeIf { it.size == 3 }
        }
        // Compared as a set, because row order follows the screen's date ordering, which this test
        // does not pin.
        assertEquals(setOf("First", "Second", "Third"), titles.toSet())
        val sent = server.requests().filter { it.path == "/api/notification/v1/get-notifications" && it.query.contains("categoryId=3") }
        assertTrue(sent.all { it.header("X-Egov-Mobile-Sso") == Stand.SSO })
        // The page parameter is read as the last query pair, so each request must end with page=N,
        // and both page 0 and page 1 must have been sent.
        assertEquals(setOf("page=0", "page=1"), sent.map { it.query.substringAfterLast('&') }.toSet())
        // distinct keeps first-seen order, so report 11 must be sent before report 13, and no
        // report may go out for 12.
        assertEquals(listOf("/api/notification/v1/read-report/11", "/api/notification/v1/read-report/13"),
            server.requests().map { it.path }.filter { it.contains("read-report") }.distinct())
    }

    @Test
    fun aNotificationWithoutADateIsListedWithTheOthers() {
        // One answer marked as the last page, so a single request fills the list; item 22 simply
        // omits the date key.
        server.answer("GET", "/api/notification/v1/get-notifications", """{"statusCode":"OK","responseObject":{"notifications":[
            ${notification(21, "Dated", true, 1_700_000_000_000)},
            {"notificationId":22,"isRead":true,"categoryId":4,"title":{"nameRu":"Undated","nameEn":"Undated"},
            "text":{"nameRu":"text 22","nameEn":"text 22"},"signingRequestStatus":null}],"isLastPage":true}}""")
        Stand.signIn()

        val screen = Stand.open("NEW_NOTIFICATION_FRAGMENT", Bundle().apply {
            putSerializable("category_id", 4)
            putSerializable("category_title", "Fines")
        })
        val list = screen.findViewById<RecyclerView>(R.id.notificationCategoryList)
        val titles = await {
            (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tvNotificationTitle)?.text?.toString() }
                .takeIf { it.size == 2 }
        }
        assertEquals(setOf("Dated", "Undated"), titles.toSet())
    }
}

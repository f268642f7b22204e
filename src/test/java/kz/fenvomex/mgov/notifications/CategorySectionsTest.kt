/*
 * Walks from the menu's notifications tab into each personal-cabinet category row and records the
 * toolbar title and visible texts of the screen each row opens. Three answers are registered up
 * front: the category list with two custom entries, the one-inbox notification search with three
 * notices, and the inbox read with one request. The map from title to sorted texts must match both
 * sections at once, which shows that each section loaded only its own source.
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
import kz.fenvomex.mgov.notifications.RequestHistoryTest.Companion.title
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The personal-cabinet categories of the notifications tab: "notifications" and "application history" each open the
 * category screen on its own section, listing its own items (notifications under a date row for each day). (The third section, signing requests, is opened only
 * by MyNotificationsListFragment, which nothing in the program shows.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CategorySectionsTest {

    companion object {
        @BeforeClass @JvmStatic
        fun server() = Stand.use()
    }

    /**
     * Collects the text of the view with the given id from each attached row and skips rows that
     * lack it, so one list holding mixed row types can be read by id.
     */
    private fun texts(list: RecyclerView, id: Int) =
        (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(id)?.text?.toString() }

    @Test
    fun eachCabinetCategoryListsItsOwnSection() {
        // Both rows are custom categories with the two cabinet commonName values; which section
        // each opens is what this test checks.
        server.answer("GET", "/api/notification/v1/get-categories", """{"statusCode":"OK","responseObject":{"categories":[
            {"categoryId":1,"categoryNameRu":"Уведомления","categoryNameEn":"Notices","commonName":"LK_NOTIFICATION","isCustom":true,"unreadCount":1},
            {"categoryId":2,"categoryNameRu":"История","categoryNameEn":"History","commonName":"LK_NOTIFICATION_HISTORY","isCustom":true,"unreadCount":0}]}}""")
        // Notices 51 and 53 are an hour apart on the same day and 52 falls on an earlier day,
        // which yields the two date groups expected below.
        server.answer("GET", "/one-inbox/rest-v2/search/inbox/notification/v2", """{"maxPage":0,"data":[{"id":51,"date":1700000000000,
            "title":"Tax notice","content":"Pay by 1 Dec","notificationTypeId":1,"category":{"id":1,"name":"LK"},"read":false,"archived":false},
            {"id":53,"date":1699996400000,"title":"Same day notice","content":"An hour earlier","notificationTypeId":1,"category":{"id":1,"name":"LK"},"read":true,"archived":false},
            {"id":52,"date":1699800000000,"title":"Fine notice","content":"Paid","notificationTypeId":1,"category":{"id":1,"name":"LK"},"read":true,"archived":false}]}""")
        // One finished request answers the history section; title() from RequestHistoryTest wraps
        // the names in the three-language text object.
        server.answer("GET", "/oinbox-v2-read/inbox", """{"responseInfo":{"code":200,"iinbin":"${Stand.IIN}","message":"OK"},
            "inboxContainer":{"currentPage":1,"maxPage":1,"inboxList":[{"id":902,"inboxType":"REQUEST","read":true,"archived":false,
            "content":{"id":902,"number":"002242","date":1700000000000,"unifiedStatus":"FINISHED",
            "serviceName":${title("Address certificate")},"status":${title("Done")}}}]}}""")
        Stand.signIn()
        val menu = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
        menu.findViewById<BottomNavigationView>(R.id.navigation_view).selectedItemId = R.id.navigation_notifications
        // Waits until both category rows are attached before clicking them by index.
        val categories = await { menu.findViewById<RecyclerView>(R.id.rvNotifications)?.takeIf { it.childCount == 2 } }

        // Rows are clicked in order 0 then 1, and each click must start ContainerActivity on the
        // NOTIFICATION_BY_CATEGORY screen; Stand.start launches that intent so its views can be
        // read.
        val shown = (0..1).map { row ->
            categories.getChildAt(row).performClick()
            val section = Stand.start(shadowOf(menu).nextStartedActivity.also {
                assertEquals(ContainerActivity::class.java.name, it.component?.className)
                assertEquals("NOTIFICATION_BY_CATEGORY", it.getStringExtra("SCREEN"))
            })
            val title = section.findViewById<TextView>(R.id.tvToolbarTitle).text.toString()
            // notificationCategoryList is read without a null check, so both sections must contain
            // it, while recycler_view is optional. The texts are sorted so the check does not
            // depend on row order, and an empty result keeps await waiting.
            title to await {
                val notifications = section.findViewById<RecyclerView>(R.id.notificationCategoryList)
                    .let { texts(it, R.id.tvDocumentTitle) + texts(it, R.id.month) }
                val history = section.findViewById<RecyclerView>(R.id.recycler_view)?.let { texts(it, R.id.tvAppealTitle) }.orEmpty()
                (notifications + history).sorted().takeIf { it.isNotEmpty() }
            }
        }.toMap()

        // each day's group (two notices on the 15th) closes with one date row (Almaty time), the last group's too
        assertEquals(mapOf(menu.getString(R.string.section_notifications) to listOf("12.11.2023", "15.11.2023", "Fine notice", "Same day notice", "Tax notice"),
            menu.getString(R.string.section_history) to listOf("Address certificate")), shown)
        // The notice search must authenticate with the X-Egov-Mobile-Sso header.
        assertEquals(Stand.SSO, server.last("GET", "/one-inbox/rest-v2/search/inbox/notification/v2").header("X-Egov-Mobile-Sso"))
    }
}

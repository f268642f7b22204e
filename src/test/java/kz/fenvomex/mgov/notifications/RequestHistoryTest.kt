/*
 * Tests the application-history section of the category screen, opened directly with
 * NotificationSection.History. The inbox read answers the list. Clicking a row must fetch that
 * request's history, start HISTORY_INFO with it, and send a PUT marking the request read. The
 * second test gives a different unifiedStatus, SENT_TO_ARCHIVE, and checks that the row still
 * shows the status text from the reply.
 */
package kz.fenvomex.mgov.notifications

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.docs.Stand
import kz.fenvomex.mgov.docs.Stand.await
import kz.fenvomex.mgov.docs.Stand.server
import kz.fenvomex.mgov.features.notifications.data.NotificationSection
import kz.fenvomex.mgov.features.request_history.data.RequestHistoryInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class RequestHistoryTest {

    companion object {
        @BeforeClass @JvmStatic
        fun server() = Stand.use()

        /**
         * Builds the ruText/enText/kkText object used for names and statuses; CategorySectionsTest
         * imports it from here.
         */
        fun title(text: String) = """{"ruText":"$text","enText":"$text","kkText":"$text"}"""
    }

    @Test
    fun myApplicationsAreListedAndOneOpensMarkedRead() {
        // A single unread REQUEST item on one page, whose number and service name the row must
        // show.
        server.answer("GET", "/oinbox-v2-read/inbox", """{"responseInfo":{"code":200,"iinbin":"${Stand.IIN}","message":"OK"},
            "inboxContainer":{"currentPage":1,"maxPage":1,"inboxList":[{"id":901,"inboxType":"REQUEST","read":false,"archived":false,
            "content":{"id":901,"number":"002241","date":1700000000000,"unifiedStatus":"IN_PROCESSING",
            "serviceName":${title("Birth certificate")},"status":${title("In progress")}}}]}}""")
        // Only the history reply carries serviceCode P1.01, so finding it in the started screen's
        // extras shows the screen got the fetched history, not data built from the list row.
        server.answer("GET", "/oinbox-v2-requests/901", """{"responseInfo":{"code":200,"iinbin":"${Stand.IIN}","message":"OK"},
            "requestHistory":{"id":901,"number":"002241","date":1700000000000,"serviceName":${title("Birth certificate")},"serviceCode":"P1.01",
            "messageHistory":[{"id":1,"date":1700000000000,"statusCode":"IN_PROCESSING","status":${title("In progress")}}]}}""")
        server.answer("PUT", "/oinbox-v2-requests/901", "{}")
        Stand.signIn()

        val screen = Stand.open("NOTIFICATION_BY_CATEGORY", Bundle().apply {
            putSerializable("notification_screen", NotificationSection.History)
        })
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        // Rows without tvAppealId are skipped so other row types do not count, and await repeats
        // until a request row is bound.
        val row = await { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.tvAppealId) != null } }
        assertEquals("№ 002241", row.findViewById<TextView>(R.id.tvAppealId).text.toString())
        assertEquals("Birth certificate", row.findViewById<TextView>(R.id.tvAppealTitle).text.toString())
        val sent = server.last("GET", "/oinbox-v2-read/inbox")
        // The list request must ask for table type REQUEST_HISTORY_ALL and page 1; the query
        // doubles as the failure message, so a mismatch shows what was sent.
        assertTrue(sent.query, sent.query.contains("tableTypes=REQUEST_HISTORY_ALL") && sent.query.contains("page=1"))

        row.performClick()
        // The next screen is awaited rather than read at once, because it is checked to carry the
        // history fetched after the click.
        val next = await { shadowOf(screen).nextStartedActivity }
        assertEquals(ContainerActivity::class.java.name, next.component?.className)
        assertEquals("HISTORY_INFO", next.getStringExtra("SCREEN"))
        assertEquals("P1.01", (next.getSerializableExtra("request_data") as RequestHistoryInfo).serviceCode)
        // Compared as sets of pairs so parameter order does not matter; on this PUT the SSO goes
        // as the ticket query parameter, not as a header.
        assertEquals("read=true&ticket=${Stand.SSO}".split("&").toSet(), server.last("PUT", "/oinbox-v2-requests/901").query.split("&").toSet())
    }

    @Test
    fun anApplicationWithAStatusTheAppDoesNotKnowIsListedWithItsStatusText() {
        server.answer("GET", "/oinbox-v2-read/inbox", """{"responseInfo":{"code":200,"iinbin":"${Stand.IIN}","message":"OK"},
            "inboxContainer":{"currentPage":1,"maxPage":1,"inboxList":[{"id":903,"inboxType":"REQUEST","read":true,"archived":false,
            "content":{"id":903,"number":"002243","date":1700000000000,"unifiedStatus":"SENT_TO_ARCHIVE",
            "serviceName":${title("Marriage certificate")},"status":${title("Archived")}}}]}}""")
        Stand.signIn()

        val screen = Stand.open("NOTIFICATION_BY_CATEGORY", Bundle().apply {
            putSerializable("notification_screen", NotificationSection.History)
        })
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        val row = await { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.tvAppealId) != null } }
        assertEquals("Marriage certificate", row.findViewById<TextView>(R.id.tvAppealTitle).text.toString())
        assertEquals("Archived", row.findViewById<TextView>(R.id.tvAppealStatus).text.toString())
    }
}

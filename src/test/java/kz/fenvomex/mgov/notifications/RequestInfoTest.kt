/*
 * Opens the HISTORY_INFO screen directly with a parsed request history and inbox item as
 * Serializable arguments, then checks its header, its document button and its status timeline. The
 * history has two messages, newest first, and only the finished one carries a DOCUMENT resource.
 * The document button must start DOCUMENT_LIST with that resource, and the status text must start
 * HISTORY_STATUS_VIEW listing both statuses.
 */
package kz.fenvomex.mgov.notifications

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.docs.Stand
import kz.fenvomex.mgov.docs.Stand.server
import kz.fenvomex.mgov.features.request_history.data.InboxData
import kz.fenvomex.mgov.features.request_history.data.RequestHistoryInfo
import kz.fenvomex.mgov.features.request_history.data.Resource
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class RequestInfoTest {

    companion object {
        @BeforeClass @JvmStatic
        fun server() = Stand.use()

        fun title(text: String) = """{"ruText":"$text","enText":"$text","kkText":"$text"}"""
    }

    @Test
    fun aFinishedApplicationShowsItsStatusAndLeadsToItsDocumentsAndTimeline() {
        // Gson builds both argument objects from JSON, so the test data uses the same field names
        // as the server replies.
        val gson = Gson()
        // The document link points at this test server's url, and the upper-case applicant name is
        // expected back in title case, Ivanov Ivan.
        val info = gson.fromJson("""{"id":901,"number":"002241","serviceName":${title("Birth certificate")},"serviceCode":"P1.01",
            "applicantFullname":"IVANOV IVAN","applicantIinbin":"${Stand.IIN}",
            "messageHistory":[{"id":2,"date":1700000000000,"statusCode":"FINISHED","unifiedStatus":"FINISHED","status":${title("Done")},
              "historyResource":[{"id":7,"resourceType":"DOCUMENT","resourceLink":"${server.url()}/docs/birth.pdf?id=7","resourceName":${title("Certificate")}}]},
              {"id":1,"date":1690000000000,"statusCode":"IN_PROCESSING","unifiedStatus":"IN_PROCESSING","status":${title("In progress")}}]}""",
            RequestHistoryInfo::class.java)
        val inbox = gson.fromJson("""{"id":901,"inboxType":"REQUEST","read":true,"archived":false,"content":{"id":901,"number":"002241",
            "date":1700000000000,"unifiedStatus":"FINISHED","serviceName":${title("Birth certificate")},"status":${title("Done")}}}""",
            InboxData::class.java)
        // The GET reply reuses the serialized info, so a reload by the screen yields the same
        // history it was opened with.
        server.answer("GET", "/oinbox-v2-requests/901", """{"responseInfo":{"code":200,"iinbin":"${Stand.IIN}","message":"OK"},"requestHistory":${gson.toJson(info)}}""")
        server.answer("PUT", "/oinbox-v2-requests/901", "{}")
        Stand.signIn()

        val screen = Stand.open("HISTORY_INFO", Bundle().apply {
            putSerializable("request_data", info)
            putSerializable("service_data", inbox)
        })
        assertEquals("Birth certificate", screen.findViewById<TextView>(R.id.tvRequestName).text.toString())
        assertEquals("Ivanov Ivan", screen.findViewById<TextView>(R.id.tvFullName).text.toString())
        assertEquals("Done", screen.findViewById<TextView>(R.id.tvRequestStatus).text.toString())

        screen.findViewById<View>(R.id.buttonRefreshOrOpenDocument).performClick()
        val documents = shadowOf(screen).nextStartedActivity
        assertEquals("DOCUMENT_LIST", documents.getStringExtra("SCREEN"))
        // Documents travel as a Parcelable list, and only resource 7 is expected, the single
        // DOCUMENT attached to the finished step.
        val list = documents.extras!!.getParcelableArrayList<Resource>("document_list")!!
        assertEquals(listOf(7), list.map { it.id })

        screen.findViewById<View>(R.id.historyChangeStatusText).performClick()
        val timeline = shadowOf(screen).nextStartedActivity
        assertEquals("HISTORY_STATUS_VIEW", timeline.getStringExtra("SCREEN"))
        // Stand.start runs the timeline intent so its list can be read.
        val statuses = Stand.start(timeline).findViewById<RecyclerView>(R.id.recycler_view)
        val shown = Stand.await {
            (0 until statuses.childCount).map { statuses.getChildAt(it).findViewById<TextView>(R.id.tvAppealStatus).text.toString() }
                .takeIf { it.size == 2 }
        }
        // The statuses keep messageHistory order, newest first.
        assertEquals(listOf("Done", "In progress"), shown)
    }
}

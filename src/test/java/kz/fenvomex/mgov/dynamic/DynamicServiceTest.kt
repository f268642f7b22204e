/*
 * Runs DynamicContainerActivity from catalog templates under Robolectric, with Jobs' test server
 * answering its requests. The first test types into a form field, submits it, checks the request
 * body, then builds the status activity the form starts and finds the request number in it. The
 * second starts straight on a paid request's status page, taps a toolbar menu item, and checks
 * that the request's state is asked for and that the page is built again exactly once, counted by
 * check-can-vote requests.
 */
package kz.fenvomex.mgov.dynamic

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.google.gson.Gson
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.auth.Jobs
import kz.fenvomex.mgov.common.widgets.MGovEditText
import kz.fenvomex.mgov.core.storage.SecurePrefUtils
import kz.fenvomex.mgov.features.dynamic_services.data.DynamicDataView
import kz.fenvomex.mgov.features.dynamic_services.data.ServiceResponse
import kz.fenvomex.mgov.features.dynamic_services.presentation.DynamicContainerActivity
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
class DynamicServiceTest {

    companion object {
        /**
         * Jobs.useServer runs once before any test in the class, and the templates embed
         * Jobs.server.url().
         */
        @BeforeClass @JvmStatic fun server() { Jobs.useServer() }

        /**
         * Collects text depth first; a view that is neither a TextView nor a ViewGroup adds
         * nothing.
         */
        fun texts(view: View): List<String> = when (view) {
            is TextView -> listOf(view.text.toString())
            is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }

    @Test
    fun fillInAFormPageThenSubmitItAndSeeTheRequestStatus() {
        val server = Jobs.server
        val app = RuntimeEnvironment.getApplication()
        // Stores an SSO ticket in the SECURE preferences before the activity is built, so anything
        // the activity reads from them at start sees it.
        SecurePrefUtils(app.getSharedPreferences("SECURE", 0)).saveSso("TGT-dyn-1")
        // The form as the catalog's template arrives: a page with a text field that sends it, then a status page.
        val template = """{"id":"P1.01","header":{"label":{"en":"Birth registration"}},
          "parameters":[{"id":"childName","type":"string","label":{"en":"Child's name"}}],
          "actions":[{"id":"sendApplication","url":"${server.url()}/e-services/P1.01/rest/app/send",
                      "request":{"method":"post","parameters":[{"id":"childName","externalId":"name"}]}}],
          "pages":[{"id":"fill","blocks":[{"elements":[{"view":"text","parameterId":"childName","label":{"en":"Child's name"}}]}],
                    "submit":{"label":{"en":"Send"}},"navigation":{"type":"next","pageId":"status","actionsIds":["sendApplication"]}},
                   {"id":"status","blocks":[{"elements":[{"view":"label","parameterId":"requestNumber"}]}],"isLastPage":true}]}"""
        // The reply's requestNumber parameter, 002-123, is the text the status page's label must
        // show.
        server.answer("POST", "/e-services/P1.01/rest/app/send",
            """{"data":{"status":"SENT","params":[{"id":"requestNumber","title":"Request number","value":"002-123"}]}}""")
        val intent = Intent(app, DynamicContainerActivity::class.java).putExtra("SCREEN", "DYNAMIC_SERVICE_VIEW")
            .putExtra("serviceId", "501").putExtra("DYNAMIC_VIEW_DATA", Gson().fromJson(template, DynamicDataView::class.java))
        val form = Robolectric.buildActivity(DynamicContainerActivity::class.java, intent).setup().get()

        // The field and the submit button are found by tags: the parameter id and submit.
        form.window.decorView.findViewWithTag<MGovEditText>("childName").setText("Alikhan")
        form.window.decorView.findViewWithTag<View>("submit").performClick()

        // peekNextStartedActivity does not take the start off the queue; the failure message lists
        // every request the server saw.
        Jobs.waitFor("the status page: " + server.requests()) { shadowOf(form).peekNextStartedActivity() != null }
        // childName is sent under its externalId, so the body must hold "name":"Alikhan".
        assertTrue(server.last("POST", "/e-services/P1.01/rest/app/send").body.contains("\"name\":\"Alikhan\""))
        // nextStartedActivity takes the start off the queue; it must ask for the same
        // DYNAMIC_SERVICE_VIEW screen.
        val next = shadowOf(form).nextStartedActivity
        assertEquals("DYNAMIC_SERVICE_VIEW", next.getStringExtra("SCREEN"))
        val status = Robolectric.buildActivity(DynamicContainerActivity::class.java, next).setup().get()
        // The status page's texts are also the failure message.
        assertTrue(texts(status.window.decorView).toString(), texts(status.window.decorView).contains("002-123"))
    }

    /** The reload button on a paid request's status page asks for that request's state again and shows it once. */
    @Test
    fun reloadOnAPaidRequestsStatusPageAsksForItsStateAgain() {
        val server = Jobs.server
        val app = RuntimeEnvironment.getApplication()
        SecurePrefUtils(app.getSharedPreferences("SECURE", 0)).saveSso("TGT-dyn-2")
        val template = """{"id":"P1.01","header":{"label":{"en":"Birth registration"}},
          "pages":[{"id":"status","blocks":[{"elements":[{"view":"label","parameterId":"requestNumber"}]}],"isLastPage":true}]}"""
        // The paid reply holds an updateLink parameter and the request number the page keeps
        // showing.
        val paid = """{"data":{"status":"PAID","params":[{"id":"status","title":"Status","value":"PAID"},
          {"id":"update","type":"updateLink","value":"${server.url()}/e-services/P1.01/rest/app/status/002-123"},
          {"id":"requestNumber","title":"Request number","value":"002-123"}]}}"""
        // check-can-vote has no answer: the page is rebuilt once for the new state, not again and again.
        server.answer("GET", "/egovmobile/egov/requestStates/P1.01/002-123",
            """{"data":{"status":"COMPLETED","params":[{"id":"status","title":"Status","value":"COMPLETED"}]}}""")
        // No serviceId extra is given; the page's state comes from service_status_data, a
        // ServiceResponse parsed from the paid reply.
        val intent = Intent(app, DynamicContainerActivity::class.java).putExtra("SCREEN", "DYNAMIC_SERVICE_VIEW")
            .putExtra("DYNAMIC_VIEW_DATA", Gson().fromJson(template, DynamicDataView::class.java))
            .putExtra("service_status_data", Gson().fromJson(paid, ServiceResponse::class.java))
        val status = Robolectric.buildActivity(DynamicContainerActivity::class.java, intent).setup().get()

        // Triggers toolbar menu item 8 as if it were tapped.
        status.findViewById<Toolbar>(R.id.appCompatToolbar).menu.performIdentifierAction(8, 0)
        Jobs.waitFor("the request's state asked again: " + server.requests()) {
            server.requests().any { it.method == "GET" && it.path == "/egovmobile/egov/requestStates/P1.01/002-123" }
        }
        // Two check-can-vote requests are the first build plus one rebuild after the new state
        // arrives.
        Jobs.waitFor("the page shown again") { server.requests().count { it.path == "/feedback/check-can-vote" } >= 2 }
        // Ten passes, each a Jobs.waitFor whose condition is already true followed by a 50 ms
        // sleep, give about half a second for any further rebuild to send another check-can-vote
        // before the exact count is checked.
        repeat(10) { Jobs.waitFor("the page") { true }; Thread.sleep(50) }
        assertEquals(2, server.requests().count { it.path == "/feedback/check-can-vote" })
    }
}

/*
 * Walks one administrative fine from the profile list to its detail. The list request returns a
 * single fine, and tapping it opens the detail. The file row downloads the PDF and opens it, and
 * pay asks the server for a payment link that opens in a web view. Finally, the wrong-data button
 * looks up the correction service through GraphQL and sends the current-user request for it. The
 * server and helpers come from ProfileTab.
 */
package kz.fenvomex.mgov.profile

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.profile.ProfileTab.await
import kz.fenvomex.mgov.profile.ProfileTab.server
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AdministrativePenaltyTest {

    companion object {
        /**
         * Only reads ProfileTab.server before the test.
         */
        @BeforeClass @JvmStatic
        fun server() { server }
    }

    @Test
    fun aFineOpensItsPdfAndPaysThroughTheEpaLink() {
        // originalId 9001 keys the PDF path, the cached file name and the payment URL below, and
        // kbk 204101 must reappear in the payment-link request body.
        server.answer("GET", "/mobile/profile/penalties", """[{"originalId":9001,"iin":"${ProfileTab.IIN}",
            "qualification":"Speeding","offenceOrg":"Police Astana","actNumber":"A-17","penaltySize":7500.0,
            "balanceSize":7500.0,"kbk":"204101","kno":"620301","knp":"911"}]""")
        // The PDF is answered with a raw MockResponse, so its body text can be compared with the
        // cached file.
        server.answer("GET", "/mobile/profile/penalties/9001/pdf") { MockResponse().setBody("%PDF-1.4 fine 9001") }
        // The payment-link answer is the bare URL that the pay button opens.
        server.answer("POST", "/mobile/profile/penalties/epa-link", "${server.url()}/epay/9001")
        val screen = ProfileTab.open(R.id.administrativePenalty, "ADMINISTRATIVE_PENALTY")

        val fines = screen.findViewById<RecyclerView>(R.id.rvPenalties)
        // Waits until the adapter holds exactly the one fine before reading row 0.
        await { fines.adapter?.itemCount == 1 }
        val fine = ProfileTab.row(fines, 0)
        assertEquals("Speeding", fine.findViewById<TextView>(R.id.tvTitle).text)
        fine.findViewById<View>(R.id.clContainer).performClick()

        val detail = ProfileTab.start(shadowOf(screen).nextStartedActivity)
        // Idling lets the detail screen fill its views before the organisation title is read.
        ProfileTab.idle()
        assertEquals("Police Astana", detail.findViewById<TextView>(R.id.tvFirstTitle).text)

        detail.findViewById<View>(R.id.llFile).performClick()
        val pdf = await { shadowOf(detail).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, pdf.action)
        // The PDF was saved in the cache directory as penalty/9001.pdf, named by originalId, and
        // an ACTION_VIEW intent opened it.
        assertEquals("%PDF-1.4 fine 9001", File(RuntimeEnvironment.getApplication().cacheDir, "penalty/9001.pdf").readText())

        detail.findViewById<View>(R.id.btn_pay).performClick()
        val pay = await { shadowOf(detail).nextStartedActivity }
        assertEquals("BASE_WEB_VIEW", pay.getStringExtra("SCREEN"))
        assertEquals("${server.url()}/epay/9001", pay.getStringExtra("url"))
        // The payment-link request body is JSON containing the fine's kbk.
        assertTrue(server.last("POST", "/mobile/profile/penalties/epa-link").body.contains("\"kbk\":\"204101\""))

        // Wrong data: the correction service is found in its category and the user's access to it asked at the server.
        server.answer("POST", "/graphql#GetCategoryServices", """{"data":{"services":[{"__typename":"Service","id":"3850","title":"Correction",
            "icon":null,"service_code":"P3.21","mobile_template":"dynamic","service_link":null,"is_mobile":true,"category":null,
            "_technical_pause_services_list":[]}]}}""")
        // The current-user answer has null data; only the request body is checked.
        server.answer("POST", "/mobileapi/portal/current-user", """{"data":null}""")
        screen.findViewById<View>(R.id.wrongDataAdmPenalty).performClick()
        val asked = await { server.requests().lastOrNull { it.path == "/mobileapi/portal/current-user" } }
        // The service_code P3.21 from the GraphQL answer is what the current-user request names as
        // its service.
        assertTrue(asked.body, asked.body.contains("\"service\":\"P3.21\""))
    }
}

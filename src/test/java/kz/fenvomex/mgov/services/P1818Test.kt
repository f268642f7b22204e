package kz.fenvomex.mgov.services

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.widgets.IINEditText
import kz.fenvomex.mgov.common.widgets.PhoneEditText
import kz.fenvomex.mgov.features.services.p1818.presentation.view.P1818Activity
import kz.fenvomex.mgov.features.services.p1818.presentation.view.P1818SelectorFragment
import kz.fenvomex.mgov.features.services.p1818.presentation.view.P1818StatusFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StandInServer

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class P1818Test {

    companion object {
        @BeforeClass @JvmStatic fun server() { ServiceRun.server }

        private const val API = "/egovmobile/egov"

        private fun list(title: String, vararg rows: Pair<String, String>) = """{"data":{"params":[{"id":"list","title":"$title",
            "payload":[${rows.joinToString(",") { """{"id":"${it.first}","title":"${it.second}","value":"${it.first}"}""" }}]}]}}"""
    }

    @Test
    fun applyToJoinTheHousingNeedList() {
        val server = ServiceRun.server
        val dictionaries = StandInServer.Rule { request ->
            StandInServer.json(200, when {
                "parentId" in request.body -> list("Sub-category", "MnogoL2_" to "Four or more children")
                "RefApplicantCategory" in request.body -> list("Category", "BigFamL1" to "Large families")
                "RefApplicationApplyReason" in request.body -> list("Reason", "NoHome__" to "No home of one's own")
                "Relationships" in request.body -> list("Relation", "childIins" to "Child")
                else -> """{"data":{"params":[]}}"""
            })
        }
        server.answer("POST", "$API/linear/P18.18", dictionaries)
        server.answer("POST", "$API/linear-static/P18.18", dictionaries)
        server.answer("POST", "$API/personsGbdfl/P18.18/", """{"data":{"params":[{"id":"person","title":"Aibekova Aru",
            "payload":[{"id":"iin","title":"IIN","value":"150505600123","type":"text"}]}]}}""")
        server.answer("POST", "$API/verificationTypes/P18.18", """{"data":{"params":[{"id":"sign","value":"EDS"}]}}""")
        server.answer("POST", "$API/generateXML/P18.18/", """{"data":{"params":[{"id":"xml","value":"<application><iin>${ServiceRun.IIN}</iin></application>"}]}}""")
        server.answer("POST", "$API/sendEds/P18.18/", """{"data":{"params":[{"id":"requestNumber","value":"002241234567","payload":[]}]}}""")
        server.answer("POST", "$API/requestStates/P18.18/", """{"data":{"params":[{"id":"statusView","title":"Application accepted",
            "value":"IN_PROCESSING","payload":[]}]}}""")
        ServiceRun.signIn()
        ServiceRun.storePinAndKey()

        val screen = ServiceRun.open("P18.18", P1818Activity::class.java).get()
        ServiceRun.await("the dictionaries") { server.requests().count { "/linear" in it.path } >= 5 }
        for ((chooser, expect) in listOf(R.id.chooserButtonCategory to "parentId", R.id.chooserButtonSubCategory to null,
                R.id.chooserButtonBase to null, R.id.chooserButtonFamilyCategory to null)) {
            screen.findViewById<View>(chooser).performClick()
            ServiceRun.pickFirst(screen, P1818SelectorFragment::class.java)
            expect?.let { ServiceRun.await("the sub-categories") { server.requests().any { r -> it in r.body } } }
        }
        screen.findViewById<IINEditText>(R.id.familyMemberIIN).setText("150505600123")
        screen.findViewById<TextView>(R.id.familyMemberIINAdd).performClick()
        ServiceRun.await("the family member") { screen.findViewById<RecyclerView>(R.id.recyclerViewFamilyMembers).adapter?.itemCount == 1 }
        screen.findViewById<PhoneEditText>(R.id.phoneInput).setText("7011234567")
        screen.findViewById<EditText>(R.id.editTextEmail).setText("daniyar@example.kz")

        screen.findViewById<TextView>(R.id.next_bnt).performClick()
        ServiceRun.await("the XML to sign") { shadowOf(screen).peekNextStartedActivityForResult() != null }
        ServiceRun.signWithPin(screen)
        val statusIntent = ServiceRun.awaitStarted(screen, "P1818_STATUS")

        val application = server.last("POST", "$API/generateXML/P18.18/").body
        for (value in listOf("BigFamL1", "MnogoL2_", "NoHome__", "150505600123", "daniyar@example.kz")) assertTrue(value, value in application)
        val signed = server.last("POST", "$API/sendEds/P18.18/").body
        assertTrue(signed, "SignatureValue" in signed && "X509Certificate" in signed)

        val status = Robolectric.buildActivity(P1818Activity::class.java, statusIntent).setup().get()
        ServiceRun.await("the status") { status.supportFragmentManager.fragments.any { it is P1818StatusFragment } &&
            status.findViewById<TextView>(R.id.p1818_status_title)?.text?.toString() == "Application accepted" }
        assertEquals("""{"requestNumber":"002241234567"}""", server.last("POST", "$API/requestStates/P18.18/").body)
    }

    @Test
    fun anApplicationWithoutACategoryIsNotSent() {
        val server = ServiceRun.server
        server.answer("POST", "$API/linear/P18.18", """{"data":{"params":[]}}""")
        ServiceRun.signIn()

        val screen = ServiceRun.open("P18.18", P1818Activity::class.java).get()
        val before = server.requests().size
        screen.findViewById<TextView>(R.id.next_bnt).performClick()
        ServiceRun.await("the message") { screen.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }

        assertEquals(screen.getString(R.string.p1818_category_requered),
            screen.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        assertTrue(server.requests().drop(before).none { it.path == "$API/verificationTypes/P18.18" })
    }
}

/*
 * Drives P1818Activity against the test server and checks what the app puts into the generated
 * application XML and the signed request. One rule answers every dictionary request by looking for
 * a marker in the request body; the other endpoints get fixed answers. Each test opens the form
 * through ServiceRun, waits for the dictionary loads, picks the first item in each chooser through
 * the selector fragment, fills fields and presses next. One test goes on through signing to the
 * status screen. Others check job, home and file uploads through the app's file explorer, that a
 * checked job survives picking a reason, and that a missing category stops the application.
 */
package kz.fenvomex.mgov.services

import android.os.Environment
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import kz.fenvomex.mgov.R
import java.io.File
import kz.fenvomex.mgov.common.widgets.CheckView
import kz.fenvomex.mgov.common.widgets.GeneralSelectorButton
import kz.fenvomex.mgov.common.widgets.IINEditText
import kz.fenvomex.mgov.common.widgets.PhoneEditText
import kz.fenvomex.mgov.features.file_explorer.FileExplorerActivity
import kz.fenvomex.mgov.features.file_explorer.FileExplorerAdapter
import kz.fenvomex.mgov.features.services.p1818.presentation.view.P1818Activity
import kz.fenvomex.mgov.features.services.p1818.presentation.view.P1818Fragment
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
        /**
         * Reads ServiceRun.server once before the class's tests so the shared server exists before
         * answers are registered.
         */
        @BeforeClass @JvmStatic fun server() { ServiceRun.server }

        /**
         * Path prefix shared by every endpoint the form calls.
         */
        private const val API = "/egovmobile/egov"

        /**
         * Builds a dictionary answer with one param, id list, and one payload entry per pair,
         * using the code as id and value and the label as title. For example, list("Reason",
         * "NoHome__" to "No home of one's own") gives one entry whose id and value are both
         * NoHome__.
         */
        private fun list(title: String, vararg rows: Pair<String, String>) = """{"data":{"params":[{"id":"list","title":"$title",
            "payload":[${rows.joinToString(",") { """{"id":"${it.first}","title":"${it.second}","value":"${it.first}"}""" }}]}]}}"""
    }

    @Test
    fun applyToJoinTheHousingNeedList() {
        val server = ServiceRun.server
        // The first matching marker wins, so a body that contains parentId gets the sub-category
        // list even if it also holds another marker. Unknown bodies get an empty list.
        val dictionaries = StandInServer.Rule { request ->
            StandInServer.json(200, when {
                "parentId" in request.body -> list("Sub-category", "MnogoL2_" to "Four or more children")
                "RefApplicantCategory" in request.body -> list("Category", "BigFamL1" to "Large families")
                "RefApplicationApplyReason" in request.body -> list("Reason", "NoHome__" to "No home of one's own")
                "Relationships" in request.body -> list("Relation", "childIins" to "Child")
                else -> """{"data":{"params":[]}}"""
            })
        }
        // Both dictionary endpoints use the same rule, so the form's static and dynamic lists come
        // from one place.
        server.answer("POST", "$API/linear/P18.18", dictionaries)
        server.answer("POST", "$API/linear-static/P18.18", dictionaries)
        // The person lookup answers with the IIN the test enters for the family member below.
        server.answer("POST", "$API/personsGbdfl/P18.18/", """{"data":{"params":[{"id":"person","title":"Aibekova Aru",
            "payload":[{"id":"iin","title":"IIN","value":"150505600123","type":"text"}]}]}}""")
        server.answer("POST", "$API/verificationTypes/P18.18", """{"data":{"params":[{"id":"sign","value":"EDS"}]}}""")
        server.answer("POST", "$API/generateXML/P18.18/", """{"data":{"params":[{"id":"xml","value":"<application><iin>${ServiceRun.IIN}</iin></application>"}]}}""")
        // requestNumber is what the status screen later sends to requestStates, checked exactly at
        // the end.
        server.answer("POST", "$API/sendEds/P18.18/", """{"data":{"params":[{"id":"requestNumber","value":"002241234567","payload":[]}]}}""")
        server.answer("POST", "$API/requestStates/P18.18/", """{"data":{"params":[{"id":"statusView","title":"Application accepted",
            "value":"IN_PROCESSING","payload":[]}]}}""")
        ServiceRun.signIn()
        ServiceRun.storePinAndKey()
        // Requests are counted from here so the waits and checks ignore earlier traffic on the
        // shared server.
        val before = server.requests().size

        val screen = ServiceRun.open("P18.18", P1818Activity::class.java).get()
        // Opening the form must issue at least five /linear requests. Waiting for them ensures the
        // choosers have their lists before any is clicked.
        ServiceRun.await("the dictionaries") { server.requests().drop(before).count { "/linear" in it.path } >= 5 }
        // Each chooser is clicked and its first item picked. Only the category carries parentId,
        // because picking it loads the sub-categories, so only after it does the loop wait for
        // that request.
        for ((chooser, expect) in listOf(R.id.chooserButtonCategory to "parentId", R.id.chooserButtonSubCategory to null,
                R.id.chooserButtonBase to null, R.id.chooserButtonFamilyCategory to null)) {
            screen.findViewById<View>(chooser).performClick()
            ServiceRun.pickFirst(screen, P1818SelectorFragment::class.java)
            expect?.let { ServiceRun.await("the sub-categories") { server.requests().drop(before).any { r -> it in r.body } } }
        }
        screen.findViewById<IINEditText>(R.id.familyMemberIIN).setText("150505600123")
        screen.findViewById<TextView>(R.id.familyMemberIINAdd).performClick()
        // Adding the IIN triggers the person lookup, and the family list must show exactly one
        // member afterwards.
        ServiceRun.await("the family member") { screen.findViewById<RecyclerView>(R.id.recyclerViewFamilyMembers).adapter?.itemCount == 1 }
        screen.findViewById<PhoneEditText>(R.id.phoneInput).setText("7011234567")
        screen.findViewById<EditText>(R.id.editTextEmail).setText("daniyar@example.kz")

        screen.findViewById<TextView>(R.id.next_bnt).performClick()
        // Next generates the XML and then starts the PIN screen for a result. peek leaves that
        // intent in place for signWithPin to take.
        ServiceRun.await("the XML to sign") { shadowOf(screen).peekNextStartedActivityForResult() != null }
        ServiceRun.signWithPin(screen)
        // Signing must end with the status screen started, passed as the P1818_STATUS screen.
        val statusIntent = ServiceRun.awaitStarted(screen, "P1818_STATUS")

        val application = server.last("POST", "$API/generateXML/P18.18/").body
        // The generated application must carry each picked code, the member's IIN and the email.
        for (value in listOf("BigFamL1", "MnogoL2_", "NoHome__", "150505600123", "daniyar@example.kz")) assertTrue(value, value in application)
        val signed = server.last("POST", "$API/sendEds/P18.18/").body
        // The sendEds body must carry an XML signature with its certificate.
        assertTrue(signed, "SignatureValue" in signed && "X509Certificate" in signed)

        val status = Robolectric.buildActivity(P1818Activity::class.java, statusIntent).setup().get()
        // The status screen shows P1818StatusFragment with the title from requestStates once its
        // request returns.
        ServiceRun.await("the status") { status.supportFragmentManager.fragments.any { it is P1818StatusFragment } &&
            status.findViewById<TextView>(R.id.p1818_status_title)?.text?.toString() == "Application accepted" }
        assertEquals("""{"requestNumber":"002241234567"}""", server.last("POST", "$API/requestStates/P18.18/").body)
    }

    /** The app's own file explorer, opened by the upload button [button]: Download, then the test's [file]; the path goes back to the form. */
    private fun attach(screen: P1818Activity, button: Int, file: File) {
        screen.findViewById<View>(button).performClick()
        // The upload button starts the file explorer for a result, taken here so its intent can be
        // used to build the explorer.
        val started = shadowOf(screen).nextStartedActivityForResult
        val explorer = Robolectric.buildActivity(FileExplorerActivity::class.java, started.intent).setup().get()
        // Two clicks per file: first the Download folder, then the file inside it.
        for (name in listOf("Download", file.name)) {
            ServiceRun.await(name) {
                // The last fragment is the current folder's page, whose adapter data is searched
                // by name.
                val list = explorer.supportFragmentManager.fragments.last().requireView().findViewById<RecyclerView>(R.id.recycler_view)
                val position = (list.adapter as FileExplorerAdapter).data.indexOfFirst { it.name == name }
                // The list is measured and laid out by hand at 1080 by 5000 on each attempt, so a
                // view holder exists for the wanted row. Without a layout,
                // findViewHolderForAdapterPosition returns null.
                list.measure(0, 0); list.layout(0, 0, 1080, 5000)
                // True only once the row exists and was clicked. Otherwise the wait runs the
                // looper and tries again.
                position >= 0 && list.findViewHolderForAdapterPosition(position)?.itemView?.performClick() != null
            }
        }
        ServiceRun.await("the chosen file") { explorer.isFinishing }
        // The explorer's result, carrying the chosen path, is relayed back to the form, which then
        // uploads the file.
        shadowOf(screen).receiveResult(started.intent, shadowOf(explorer).resultCode, shadowOf(explorer).resultIntent)
    }

    @Test
    fun incomeJobHomeAndUploadsGoIntoTheApplication() {
        val server = ServiceRun.server
        val dictionaries = StandInServer.Rule { request ->
            StandInServer.json(200, when {
                "parentId" in request.body -> list("Sub-category", "MnogoL2_" to "Four or more children")
                "RefApplicantCategory" in request.body -> list("Category", "BigFamL1" to "Large families")
                "RefApplicationApplyReason" in request.body -> list("Reason", "ApSanitr" to "Home unfit to live in")
                "RefJobOpf" in request.body -> list("Form", "TOO_____" to "Limited partnership")
                "RefAdditionalIncome" in request.body -> list("Income", "Pension_" to "Pension")
                else -> """{"data":{"params":[]}}"""
            })
        }
        server.answer("POST", "$API/linear/P18.18", dictionaries)
        server.answer("POST", "$API/linear-static/P18.18", dictionaries)
        server.answer("POST", "$API/gbdulOrganizations/P18.18/", """{"data":{"params":[{"id":"bin","value":"120340012345"},
            {"id":"organization","title":"Astana Build LLP"}]}}""")
        server.answer("POST", "$API/getestates/P18.18/", """{"data":{"params":[{"id":"estate","payload":[
            {"id":"cadastralNumber","value":"21320100123","type":"text"},{"id":"location","value":"Astana, Abai 10-5","type":"text"}]}]}}""")
        // Counts upload calls, and each answer returns a fresh id: DOC-1 for the first and DOC-2
        // for the second. The application must carry both ids.
        val uploads = java.util.concurrent.atomic.AtomicInteger()
        server.answer("POST", "$API/hedUpload/P18.18/", StandInServer.Rule {
            StandInServer.json(200, """{"data":{"params":[{"id":"file","payload":[{"id":"id","value":"DOC-${uploads.incrementAndGet()}"}]}]}}""")
        })
        server.answer("POST", "$API/verificationTypes/P18.18", """{"data":{"params":[{"id":"sign","value":"EDS"}]}}""")
        server.answer("POST", "$API/generateXML/P18.18/", """{"data":{"params":[{"id":"xml","value":"<application/>"}]}}""")
        // The files are written under external storage's Download directory, the folder attach
        // navigates into.
        val download = File(Environment.getExternalStorageDirectory(), "Download").apply { mkdirs() }
        val sanitary = File(download, "sanitary.pdf").apply { writeText("%PDF-1.4 sanitary conclusion") }
        val attestat = File(download, "attestat.pdf").apply { writeText("%PDF-1.4 building attestation") }
        ServiceRun.signIn()
        val before = server.requests().size
        fun sent() = server.requests().drop(before)

        val screen = ServiceRun.open("P18.18", P1818Activity::class.java).get()
        ServiceRun.await("the dictionaries") { sent().count { "/linear" in it.path } >= 5 }
        for (chooser in listOf(R.id.chooserButtonCategory, R.id.chooserButtonSubCategory, R.id.chooserButtonBase)) {
            // The sub-category chooser has a list only after the parentId request that picking the
            // category triggers.
            if (chooser == R.id.chooserButtonSubCategory) ServiceRun.await("the sub-categories") { sent().any { "parentId" in it.body } }
            screen.findViewById<View>(chooser).performClick()
            ServiceRun.pickFirst(screen, P1818SelectorFragment::class.java)
        }

        // Checking this box shows the additional-income part. Its type chooser is clicked through
        // P1818Fragment and then the item is picked in the selector.
        screen.findViewById<View>(R.id.checkView5).performClick()                                      // additional income
        ServiceRun.pickFirst(screen, P1818Fragment::class.java, R.id.chooserAdditionalIncomeType)
        ServiceRun.pickFirst(screen, P1818SelectorFragment::class.java)
        screen.findViewById<EditText>(R.id.edittextAdditionalIncomeAmount).setText("250000")

        screen.findViewById<View>(R.id.checkView7).performClick()                                      // job
        screen.findViewById<View>(R.id.chooserButtonRightsForm).performClick()
        ServiceRun.pickFirst(screen, P1818SelectorFragment::class.java)
        screen.findViewById<IINEditText>(R.id.organizationIIN).setText("120340012345")
        // Entering the organisation's number triggers the employer lookup, whose title must appear
        // as the workplace name.
        ServiceRun.await("the employer") { screen.findViewById<TextView>(R.id.textview_view_p1818_step_2_workplace_name).text.toString() == "Astana Build LLP" }

        screen.findViewById<EditText>(R.id.edittextCadastralNumber).setText("21320100123")         // home
        screen.findViewById<View>(R.id.homeInformationSend).performClick()
        // Sending the cadastral number triggers the estate lookup, and the location from its
        // payload must appear as the address.
        ServiceRun.await("the home") { screen.findViewById<TextView>(R.id.homeInformationAddress).text.toString() == "Astana, Abai 10-5" }

        attach(screen, R.id.homeInformationSanitaryFile, sanitary)                                   // uploads
        // Waiting for both the counter and the button text ensures the first upload was answered
        // before the second attach begins.
        ServiceRun.await("the first upload") { uploads.get() == 1 && screen.findViewById<GeneralSelectorButton>(R.id.homeInformationSanitaryFile).getText() == "sanitary.pdf" }
        attach(screen, R.id.homeInformationBuildAttestatFile, attestat)
        ServiceRun.await("the second upload") { uploads.get() == 2 && screen.findViewById<GeneralSelectorButton>(R.id.homeInformationBuildAttestatFile).getText() == "attestat.pdf" }
        screen.findViewById<PhoneEditText>(R.id.phoneInput).setText("7011234567")
        screen.findViewById<EditText>(R.id.editTextEmail).setText("daniyar@example.kz")
        screen.findViewById<TextView>(R.id.next_bnt).performClick()

        // No key is stored in this test, so it checks only the generateXML request that next
        // sends.
        ServiceRun.await("the application") { sent().any { it.path == "$API/generateXML/P18.18/" } }
        val application = server.last("POST", "$API/generateXML/P18.18/").body
        for (value in listOf("ApSanitr", "Pension_", "250000", "TOO_____", "120340012345", "21320100123", "Astana, Abai 10-5", "DOC-1", "DOC-2"))
            assertTrue(value, value in application)
        // The upload request body must contain the attestation file's content.
        assertTrue(sent().any { it.path == "$API/hedUpload/P18.18/" && "building attestation" in it.body })
    }

    @Test
    fun theCheckedJobStaysWhenTheReasonIsPickedAfterIt() {
        val server = ServiceRun.server
        val dictionaries = StandInServer.Rule { request ->
            StandInServer.json(200, when {
                "parentId" in request.body -> list("Sub-category", "MnogoL2_" to "Four or more children")
                "RefApplicantCategory" in request.body -> list("Category", "BigFamL1" to "Large families")
                "RefApplicationApplyReason" in request.body -> list("Reason", "NoHome__" to "No home of one's own")
                else -> """{"data":{"params":[]}}"""
            })
        }
        server.answer("POST", "$API/linear/P18.18", dictionaries)
        server.answer("POST", "$API/linear-static/P18.18", dictionaries)
        ServiceRun.signIn()
        val before = server.requests().size
        fun sent() = server.requests().drop(before)

        val screen = ServiceRun.open("P18.18", P1818Activity::class.java).get()
        ServiceRun.await("the dictionaries") { sent().count { "/linear" in it.path } >= 5 }
        screen.findViewById<View>(R.id.chooserButtonCategory).performClick()
        ServiceRun.pickFirst(screen, P1818SelectorFragment::class.java)
        ServiceRun.await("the sub-categories") { sent().any { "parentId" in it.body } }
        screen.findViewById<View>(R.id.chooserButtonSubCategory).performClick()
        ServiceRun.pickFirst(screen, P1818SelectorFragment::class.java)

        // The job box is checked before the reason is picked. The assertions below require picking
        // the reason to leave it checked and its section visible.
        screen.findViewById<View>(R.id.checkView7).performClick()                                      // job
        screen.findViewById<View>(R.id.chooserButtonBase).performClick()                               // then the reason
        ServiceRun.pickFirst(screen, P1818SelectorFragment::class.java)

        assertTrue(screen.findViewById<CheckView>(R.id.checkView7).isChecked())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.constraintWorkplaceInformation).visibility)
    }

    @Test
    fun anApplicationWithoutACategoryIsNotSent() {
        val server = ServiceRun.server
        // With an empty dictionary no category can be picked, so next runs with none chosen.
        server.answer("POST", "$API/linear/P18.18", """{"data":{"params":[]}}""")
        ServiceRun.signIn()

        val screen = ServiceRun.open("P18.18", P1818Activity::class.java).get()
        // Requests are counted only after opening, so the dictionary loads do not count toward the
        // check below.
        val before = server.requests().size
        screen.findViewById<TextView>(R.id.next_bnt).performClick()
        // The refusal appears as a snackbar, found through its Material text id.
        ServiceRun.await("the message") { screen.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }

        assertEquals(screen.getString(R.string.p1818_category_requered),
            screen.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        // No request reached the verification step, which shows the application stopped before
        // sending.
        assertTrue(server.requests().drop(before).none { it.path == "$API/verificationTypes/P18.18" })
    }
}

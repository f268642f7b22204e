/*
 * Drives the dynamic form screen end to end under Robolectric, with ServiceRun's test server
 * answering every request. A JSON template is parsed with Gson into DynamicDataView, parcelled as
 * a real launch would be, and opened in DynamicContainerActivity. The companion's helpers find the
 * form fragment, run each screen the form starts for a result and hand that screen's result back,
 * and find views or laid-out RecyclerView rows by their text. The first test fills a dictionary, a
 * QR-scanned number, an IIN lookup and an uploaded file, submits the form and pays with a saved
 * card; the second reports a dictionary that fails to load. Each server answer is registered
 * before the tap that sends its request.
 */
package kz.fenvomex.mgov.dynamic

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Environment
import android.os.Parcel
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import java.io.File
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.widgets.BottomIinFragment
import kz.fenvomex.mgov.common.widgets.MGovEditText
import kz.fenvomex.mgov.features.dynamic_services.data.DynamicDataView
import kz.fenvomex.mgov.features.dynamic_services.presentation.DynamicContainerActivity
import kz.fenvomex.mgov.features.dynamic_services.presentation.DynamicViewFragment
import kz.fenvomex.mgov.features.file_explorer.FileExplorerActivity
import kz.fenvomex.mgov.features.profile.presentation.my_cards.card_chooser.CardChooserDialog
import kz.fenvomex.mgov.features.file_explorer.FileExplorerAdapter
import kz.fenvomex.mgov.features.scanner.QrCodeScannerActivity
import kz.fenvomex.mgov.services.ServiceRun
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
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DynamicFieldsTest {

    companion object {
        /**
         * Reads ServiceRun.server once before any test in the class runs; the tests later build
         * their action urls from its url().
         */
        @BeforeClass @JvmStatic fun server() { ServiceRun.server }

        /** A form as the catalog hands it to DynamicContainerActivity (DYNAMIC_SERVICE_VIEW). */
        fun open(template: String): DynamicContainerActivity {
            val app = RuntimeEnvironment.getApplication()
            // The serviceId and SCREEN extras go to the activity as they are; the template object
            // travels as DYNAMIC_VIEW_DATA.
            val intent = Intent(app, DynamicContainerActivity::class.java).putExtra("SCREEN", "DYNAMIC_SERVICE_VIEW")
                .putExtra("serviceId", "502").putExtra("DYNAMIC_VIEW_DATA", Gson().fromJson(template, DynamicDataView::class.java))
            // setup() takes the activity through create, start and resume, so the form fragment
            // exists when this returns.
            return Robolectric.buildActivity(DynamicContainerActivity::class.java, delivered(intent)).setup().get()
        }

        /** The intent as the system hands it to the new activity: its extras parcelled (Serializable ones written and read back). */
        fun delivered(intent: Intent): Intent {
            val parcel = Parcel.obtain()
            try {
                intent.writeToParcel(parcel, 0)
                // Writing leaves the position at the end of the data, so it is rewound to 0 before
                // reading; without this the read would start past the written bytes.
                parcel.setDataPosition(0)
                return Intent.CREATOR.createFromParcel(parcel)
            } finally { parcel.recycle() }
        }

        /**
         * Takes the last DynamicViewFragment the activity holds; last() throws if there is none.
         */
        fun form(screen: DynamicContainerActivity) =
            screen.supportFragmentManager.fragments.filterIsInstance<DynamicViewFragment>().last()

        /** The screen the form started for a result, run to its result, which goes back to the form. */
        fun <T : Activity> answered(form: Activity, type: Class<T>, work: (T) -> Unit) {
            // nextStartedActivityForResult takes the recorded start off the queue, so each call of
            // answered consumes exactly one started screen.
            val started = shadowOf(form).nextStartedActivityForResult
            assertEquals(type.name, started.intent.component?.className)
            val screen = Robolectric.buildActivity(type, started.intent).setup().get()
            work(screen)
            // The result code and intent are read only after the started screen is finishing, so
            // whatever it set before finishing is what goes back to the form.
            ServiceRun.await("${type.simpleName} to finish") { screen.isFinishing }
            shadowOf(form).receiveResult(started.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        }

        /**
         * Walks depth first: this view first, then each child in index order, so a ViewGroup that
         * matches is listed and its children are still searched.
         */
        fun <T : View> View.all(type: Class<T>): List<T> =
            (if (type.isInstance(this)) listOf(type.cast(this)!!) else emptyList()) +
                ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all(type) } } ?: emptyList())

        /**
         * EditText and Button extend TextView, so typed input and button labels are collected too.
         */
        fun texts(view: View) = view.all(TextView::class.java).map { it.text.toString() }

        /** A laid-out row that holds [text] in a list under [root]. */
        fun row(text: String, root: () -> View?): View {
            // found keeps a match from an earlier poll, and root is called again on each poll, so
            // a list or dialog that appears later is still searched.
            var found: View? = null
            ServiceRun.await("a row '$text'") {
                // measure(0, 0) uses unspecified sizes, and layout at 1080 by 5000 binds view
                // holders with no window; positions that get no holder return null and are dropped
                // by mapNotNull.
                root()?.all(RecyclerView::class.java)?.forEach { list ->
                    list.measure(0, 0); list.layout(0, 0, 1080, 5000)
                    (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
                        .firstOrNull { text in texts(it) }?.let { found = it }
                }
                found != null
            }
            return found!!
        }
    }

    @Test
    fun fillDictionaryQrAndFileFieldsThenPayWithASavedCard() {
        val server = ServiceRun.server
        val app = RuntimeEnvironment.getApplication()
        ServiceRun.signIn()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
        // Creates Download/passport.pdf in external storage so the file explorer can list the
        // folder and then the file; its text is looked for later in the upload body.
        val scan = File(Environment.getExternalStorageDirectory(), "Download").apply { mkdirs() }
            .resolve("passport.pdf").apply { writeText("%PDF-1.4 passport") }
        // The send action maps region to regionCode and passportScan to documentId, while
        // requestNumber keeps its own id; the pay page's webView shows the payment parameter that
        // the send reply supplies.
        val template = """{"id":"P5.02","header":{"label":{"en":"Duplicate certificate"}},
          "parameters":[{"id":"region","type":"dictionary","label":{"en":"Region"}},
                        {"id":"requestNumber","type":"string","label":{"en":"Number from the QR code"}},
                        {"id":"passportScan","type":"file","label":{"en":"Passport scan"}},
                        {"id":"recipient","type":"string","label":{"en":"Recipient"}}],
          "actions":[{"id":"regions","url":"${server.url()}/e-services/SR.06/rest/dictionary/regions","request":{"method":"get"}},
                     {"id":"send","url":"${server.url()}/e-services/P5.02/rest/app/send","request":{"method":"post","parameters":[
                        {"id":"region","externalId":"regionCode"},{"id":"requestNumber"},{"id":"passportScan","externalId":"documentId"}]}}],
          "pages":[{"id":"fill","blocks":[{"elements":[
                        {"view":"selectableList","parameterId":"region","event":{"type":"click","navigation":{"actionsIds":["regions"]}}},
                        {"view":"text","parameterId":"requestNumber"},
                        {"view":"documentAdding","parameterId":"passportScan"},
                        {"view":"checkView","parameterId":"recipient"}]}],
                    "submit":{"label":{"en":"Send"}},"navigation":{"type":"next","pageId":"pay","actionsIds":["send"]}},
                   {"id":"pay","blocks":[{"elements":[{"view":"webView","parameterId":"payment"}]}],"navigation":{"type":"next","pageId":"done"}},
                   {"id":"done","isLastPage":true}]}"""
        // The row labelled Astana carries value 71, which is the regionCode the send body must
        // hold after that row is tapped.
        server.answer("GET", "/e-services/SR.06/rest/dictionary/regions", """{"data":{"params":[{"id":"regions","title":"Region",
            "payload":[{"id":"r1","title":"Almaty","value":"75"},{"id":"r2","title":"Astana","value":"71"}]}]}}""")
        // The upload reply's documentId DOC-77 is the value the send body must hold as documentId.
        server.answer("POST", "/e-services/S001/rest/hed/upload/", """{"documentId":"DOC-77"}""")
        // The payment value is the link that the pay page's web view must load with the chosen
        // card appended.
        server.answer("POST", "/e-services/P5.02/rest/app/send", """{"data":{"status":"WAITING_FOR_PAYMENT","params":[
            {"id":"payment","value":"https://epay.example/pay?order=9","payload":[{"id":"link","value":"/requestStates/P5.02/002-909"}]}]}}""")
        // abonentId 77 and cardID c-5 are what the decoded rq1click order must contain after the
        // card with this mask is picked.
        server.answer("GET", "/cabinet/cards", """{"userCards":{"request":{"abonentId":"77"},"cards":{"item":[
            {"cardID":"c-5","merchantID":"m-1","cardMask":"440043******1234"}]}}}""")
        val screen = open(template)
        val form = form(screen)

        // Dictionary: the list screen loads the server's dictionary; a tap hands its value back.
        (form.layoutElements["region"] as View).performClick()
        // The tap opens a second DynamicContainerActivity holding the dictionary; the Astana row's
        // R.id.text child is tapped there, and its result is handed back to the form.
        answered(screen, DynamicContainerActivity::class.java) { list -> row("Astana") { list.window.decorView }.findViewById<View>(R.id.text).performClick() }
        assertTrue(texts(form.requireView()).contains("Astana"))

        // QR: the scanner hands the decoded text back as "result"; its second line is the number.
        val number = screen.window.decorView.findViewWithTag<MGovEditText>("requestNumber")
        // single() fails unless exactly one ImageView inside the field is visible, and that one is
        // tapped to start the scanner.
        number.all(ImageView::class.java).single { it.visibility == View.VISIBLE }.performClick()
        val scanner = shadowOf(screen).nextStartedActivityForResult
        assertEquals(QrCodeScannerActivity::class.java.name, scanner.intent.component?.className)
        // The scanner activity is never built; its result is handed straight back, and the field
        // keeps the text after the line break, 002-555.
        shadowOf(screen).receiveResult(scanner.intent, Activity.RESULT_OK, Intent().putExtra("result", "EGOV\r\n002-555"))
        assertEquals("002-555", number.text)

        // IIN: the sheet asks the server for the person behind the typed IIN and names them on the field.
        server.answer("POST", "/egovmobile/egov/personsGbdfl/P3.061", """{"data":{"params":[{"id":"person","title":"Aibekova Aru","value":true}]}}""")
        // The organization lookup is answered with null data.
        server.answer("POST", "/egovmobile/egov/gbdulOrganizations/p30.02", """{"data":null}""")
        (form.layoutElements["recipient"] as View).performClick()
        // The sheet is looked up by the tag BottomIinFragment once it has been added.
        ServiceRun.await("the IIN sheet") { screen.supportFragmentManager.findFragmentByTag("BottomIinFragment") != null }
        val sheet = screen.supportFragmentManager.findFragmentByTag("BottomIinFragment") as BottomIinFragment
        sheet.requireDialog().findViewById<EditText>(R.id.inputText).setText("870202400321")
        // Waits until the sheet's name view shows the name from the P3.061 answer.
        ServiceRun.await("the person's name") { sheet.requireDialog().findViewById<TextView>(R.id.name).text.toString() == "Aibekova Aru" }
        sheet.requireDialog().findViewById<View>(R.id.doneButton).performClick()
        assertTrue(texts(form.requireView()).contains("Aibekova Aru"))
        // The typed IIN must appear in the body of the last P3.061 request.
        assertTrue(server.last("POST", "/egovmobile/egov/personsGbdfl/P3.061").body.contains("870202400321"))

        // File: the app's own explorer, the file the user picked is uploaded and named on the field.
        form.requireView().findViewById<View>(R.id.btnAddDocument).performClick()
        answered(screen, FileExplorerActivity::class.java) { explorer ->
            for (name in listOf("Download", "passport.pdf")) ServiceRun.await("the row $name") {
                val list = explorer.supportFragmentManager.fragments.last().view?.findViewById<RecyclerView>(R.id.recycler_view)
                val at = (list?.adapter as? FileExplorerAdapter)?.data?.indexOfFirst { it.name == name } ?: -1
                // Only the list that holds the entry is laid out, and performClick returns true
                // only once a click listener has run, so polling goes on until the tap is handled.
                if (at >= 0) { list!!.measure(0, 0); list.layout(0, 0, 1080, 5000) }
                at >= 0 && list!!.findViewHolderForAdapterPosition(at)?.itemView?.performClick() == true
            }
        }
        // Waits until the field shows the file's name, which the test takes as the end of the
        // upload.
        ServiceRun.await("the upload") { texts(form.requireView()).contains("passport.pdf") }
        assertTrue(server.last("POST", "/e-services/S001/rest/hed/upload/").body.contains("%PDF-1.4 passport"))

        // The submit button carries the tag submit.
        screen.window.decorView.findViewWithTag<View>("submit").performClick()
        // peekNextStartedActivityForResult leaves the start on the queue for the payment step to
        // take below.
        ServiceRun.await("the payment page") { shadowOf(screen).peekNextStartedActivityForResult() != null }
        val sent = server.last("POST", "/e-services/P5.02/rest/app/send").body
        // Traces the values: the Astana row gives 71 as regionCode, the scan gives 002-555, the
        // upload gives DOC-77; the body is the failure message.
        for (value in listOf("\"regionCode\":\"71\"", "\"requestNumber\":\"002-555\"", "\"documentId\":\"DOC-77\"")) assertTrue(sent, value in sent)

        // Payment card: the user's saved cards are offered; the chosen one goes into the epay link.
        val pay = Robolectric.buildActivity(DynamicContainerActivity::class.java, shadowOf(screen).nextStartedActivityForResult.intent).setup().get()
        // The card rows are searched in the CardChooserDialog's view, read again on each poll
        // until the dialog is shown.
        row("440043******1234") { pay.supportFragmentManager.fragments.filterIsInstance<CardChooserDialog>().firstOrNull()?.view }.performClick()
        val web = pay.window.decorView.all(android.webkit.WebView::class.java).single()
        val link = shadowOf(web).lastLoadedUrl
        // The loaded link must be the payment value followed by &rq1click= and a Base64 blob.
        assertTrue(link, link.startsWith("https://epay.example/pay?order=9&rq1click="))
        val order = String(Base64.decode(link.substringAfter("rq1click="), Base64.DEFAULT))
        // The decoded blob must hold the abonent id and card id from the cards answer.
        assertTrue(order, order.contains("abonent_id=\"77\"") && order.contains("card_id=\"c-5\""))
    }

    @Test
    fun aDictionaryThatFailsToLoadIsReportedAndItsListCloses() {
        val server = ServiceRun.server
        ServiceRun.signIn()
        val template = """{"id":"P5.02","header":{"label":{"en":"Duplicate certificate"}},
          "parameters":[{"id":"region","type":"dictionary","label":{"en":"Region"}}],
          "actions":[{"id":"regions","url":"${server.url()}/e-services/SR.06/rest/dictionary/regions","request":{"method":"get"}}],
          "pages":[{"id":"fill","blocks":[{"elements":[
                        {"view":"selectableList","parameterId":"region","event":{"type":"click","navigation":{"actionsIds":["regions"]}}}]}],
                    "submit":{"label":{"en":"Send"}},"navigation":{"type":"next","pageId":"done"}},
                   {"id":"done","isLastPage":true}]}"""
        // The dictionary request fails with status 500 and an empty JSON body.
        server.answer("GET", "/e-services/SR.06/rest/dictionary/regions", 500, "{}")
        val screen = open(template)

        (form(screen).layoutElements["region"] as View).performClick()
        // answered still waits for the list to finish after the negative button, so the test fails
        // unless that button closes the list.
        answered(screen, DynamicContainerActivity::class.java) { _ ->
            ServiceRun.await("the error dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
            val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
            // The dialog's message view must hold some text; its wording is not checked.
            assertTrue(dialog.findViewById<TextView>(android.R.id.message)!!.text.isNotEmpty())
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        }
    }
}

/*
 * Drives the buyer's side of the REG01 flow in Robolectric against the shared test server from
 * ServiceRun. Each test registers JSON answers by method and path, signs in, and opens the sale
 * through openFromRequestHistory. That helper builds ContainerActivity on the history screen and
 * taps its service button. The Reg01Activity it starts is then built from the intent that
 * ServiceRun.awaitStarted finds. Steps move on by clicks and by ServiceRun.await, which idles the
 * main looper until a fragment or view is ready, and list choices go through choose, which hands
 * the chooser's result back to the step. Checks read on-screen texts and the last request body the
 * server recorded for a path.
 */
package kz.fenvomex.mgov.services

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import java.io.Serializable
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.common.widgets.MGovEditText
import kz.fenvomex.mgov.common.widgets.PhoneEditText
import kz.fenvomex.mgov.core.di.modules.SECURE
import kz.fenvomex.mgov.core.storage.SecurePrefUtils
import kz.fenvomex.mgov.features.request_history.data.InboxData
import kz.fenvomex.mgov.features.request_history.data.RequestHistoryInfo
import kz.fenvomex.mgov.features.services.reg01.presentation.BuyerFourthStepFragment
import kz.fenvomex.mgov.features.services.reg01.presentation.BuyerSecondStepFragment
import kz.fenvomex.mgov.features.services.reg01.presentation.BuyerStatusFragment
import kz.fenvomex.mgov.features.services.reg01.presentation.BuyerThirdStepFragment
import kz.fenvomex.mgov.features.services.reg01.presentation.PaymentFragment
import kz.fenvomex.mgov.features.services.reg01.presentation.Reg01Activity
import kz.fenvomex.mgov.features.services.reg01.presentation.Reg01ViewModel
import kz.fenvomex.mgov.features.services.reg01.presentation.widgets.CommonHierarchicalList
import kz.fenvomex.mgov.features.services.reg01.presentation.widgets.CommonSelectableList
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
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import stubs.server.StandInServer

/** The buyer's side of REG01: the sale the seller sent shows in the buyer's request history and opens from there. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class Reg01BuyerTest {

    companion object {
        /**
         * Reading ServiceRun.server here runs its lazy start before any activity is built: it
         * installs the test key store, starts the server and puts its URL into the
         * AppSettings.SERVER system property, which the app reads afterwards.
         */
        @BeforeClass @JvmStatic fun server() { ServiceRun.server }

        /**
         * Two path prefixes: requestStates is answered under both, with a different status under
         * each, so which prefix the app asks decides the status it sees.
         */
        private const val EGOV = "/egovmobile/egov"
        private const val API = "/mobile/api"
        /**
         * The sale's request number. It goes into the history records and request paths, and the
         * tests expect it back in the submitted buyer data, the approval XML and the payment body.
         */
        private const val NUMBER = "003301234567"
        /**
         * Differs from ServiceRun.IIN, so the signed-in user is not the declarant;
         * theSellerCannotOpenTheBuyersSide puts ServiceRun.IIN there instead and expects a
         * refusal.
         */
        private const val SELLER = "870202400321"
        private const val NAME = "Государственная регистрация транспортных средств "

        /**
         * Joins already serialized JSON rows verbatim into the envelope most answers use, so each
         * row must be valid JSON by itself. For example, params("""{"id":"a"}""",
         * """{"id":"b"}""") gives {"data":{"params":[{"id":"a"},{"id":"b"}]}}, and no rows gives
         * an empty params array.
         */
        private fun params(vararg rows: String) = """{"data":{"params":[${rows.joinToString(",")}]}}"""
    }

    /** The sale in the request history (as the inbox list hands it on) and the screen opened from it up to ContainerActivity's start of Reg01Activity. */
    private fun openFromRequestHistory(vararg status: String): ContainerActivity {
        // A JSON object, not a string: it is spliced unquoted as the serviceName value of both
        // records below.
        val title = """{"ruText":"$NAME","enText":"$NAME","kkText":"$NAME"}"""
        val gson = Gson()
        // Built with Gson, as the history list would deliver it: id 77, the shared request number,
        // the signed-in IIN as applicant and one IN_PROCESSING message.
        val info = gson.fromJson("""{"id":77,"number":"$NUMBER","serviceName":$title,"serviceCode":"REG01","applicantFullname":"AIBEKOV DANIYAR",
            "applicantIinbin":"${ServiceRun.IIN}","messageHistory":[{"id":1,"date":1700000000000,"statusCode":"IN_PROCESSING",
            "unifiedStatus":"IN_PROCESSING","status":{"ruText":"Waiting","enText":"Waiting","kkText":"Waiting"}}]}""", RequestHistoryInfo::class.java)
        // The inbox entry carries the same id and number as the request record, so both extras
        // describe one sale.
        val inbox = gson.fromJson("""{"id":77,"inboxType":"REQUEST","read":true,"archived":false,"content":{"id":77,"number":"$NUMBER",
            "date":1700000000000,"unifiedStatus":"IN_PROCESSING","serviceName":$title}}""", InboxData::class.java)
        ServiceRun.server.answer("POST", "$EGOV/current-user", """{"data":{"person":{"fullName":"Aibekov Daniyar","iin":"${ServiceRun.IIN}",
            "availability":{"available":true}}}}""")
        // The status rows the test passes in are spread into this answer; they decide which REG01
        // screen the tests then wait for.
        ServiceRun.server.answer("GET", "$EGOV/requestStates/REG01/$NUMBER", params(*status))
        // The casts pick putExtra's Serializable overload; the history screen reads the records
        // under these two keys.
        val intent = Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java)
            .putExtra("SCREEN", "HISTORY_INFO").putExtra("request_data", info as Serializable).putExtra("service_data", inbox as Serializable)
        val history = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        // The history screen loads the states in the background, so the button is only tapped once
        // it is actually shown.
        ServiceRun.await("the service button") { history.findViewById<View>(R.id.btn_go_to_service).isShown }
        history.findViewById<View>(R.id.btn_go_to_service).performClick()
        // The history activity is returned so the caller can look for the Reg01Activity start it
        // recorded.
        return history
    }

    /** The list screen the step opened for a result (Reg01Activity with a list key): taps its first row and hands the choice back. */
    private fun choose(step: Activity, list: Class<*>) {
        var found: ShadowActivity.IntentForResult? = null
        ServiceRun.await("the list screen") {
            // Drains the recorded for-result starts until one whose SCREEN begins with COMMON_
            // turns up. Starts read before it are consumed and dropped, and the loop retries on
            // the next await pass if none has appeared yet.
            found = generateSequence { shadowOf(step).nextStartedActivityForResult }
                .firstOrNull { it.intent.getStringExtra("SCREEN")?.startsWith("COMMON_") == true }
            found != null
        }
        // Non-null here, because await throws on timeout instead of returning.
        val started = found!!
        val chooser = Robolectric.buildActivity(Reg01Activity::class.java, started.intent).setup().get()
        // Taps the first row's R.id.text view on the given list fragment; the chooser then
        // finishes with its result.
        ServiceRun.pickFirst(chooser, list, R.id.text)
        ServiceRun.await("the choice") { chooser.isFinishing }
        // Delivers the chooser's result code and intent to the step, as the system would; without
        // this the step never learns the choice.
        shadowOf(step).receiveResult(started.intent, shadowOf(chooser).resultCode, shadowOf(chooser).resultIntent)
    }

    /**
     * The whole buyer path: buyer check, office, address, phone, a plate from the list, summary,
     * submission, status and the payment page.
     */
    @Test
    fun buyerTakesTheSaleFromRequestHistoryChoosesAPlateAndPays() {
        val server = ServiceRun.server
        // The sale details shown on the first step; bodyNum JTN123456 must reappear in the
        // submitted data.
        server.answer("GET", "$EGOV/requestStatesApplication/REG01/$NUMBER", params(
            """{"id":"requestStatesApplication","title":"Sale","value":"$NUMBER"}""",
            """{"id":"buyerIin","title":"Buyer IIN","value":"${ServiceRun.IIN}"}""",
            """{"id":"carCost","title":"Price","value":"5000000"}""",
            """{"id":"autoModel","title":"Model","value":"Toyota Camry"}""",
            """{"id":"bodyNum","title":"Body number","value":"JTN123456"}"""))
        // checkBuyer true with a passing item; the test waits for the first step's next button to
        // become enabled.
        server.answer("GET", "$EGOV/validateBuyer/REG01/${ServiceRun.IIN}", params(
            """{"id":"checkBuyer","value":true,"payload":[{"id":"debts","title":"No unpaid fines","value":"success"}]}"""))
        // A single registration office; its value RED01 is expected later in the plate search
        // request body.
        server.answer("GET", "$EGOV/reo/REG01", params("""{"id":"reo","title":"Registration office","payload":[{"id":"1","title":"Astana RED","value":"RED01"}]}"""))
        // Only a request whose body has an empty parentId, the top level, gets the Astana region;
        // any deeper request gets an empty payload, so the region is the last level to pick.
        server.answer("POST", "$EGOV/hierarchical/REG01", StandInServer.Rule { request ->
            StandInServer.json(200, if ("\"parentId\":\"\"" in request.body)
                params("""{"id":"kato","title":"Region","payload":[{"id":"71","title":"Astana","value":"710000000"}]}""")
            else params("""{"id":"kato","title":"Region","payload":[]}"""))
        })
        server.answer("POST", "$EGOV/numbers/REG01", params("""{"id":"numbers","payload":[{"id":"1","title":"123ABC01","value":"123ABC01"}]}"""))
        // A bare body of 7, not JSON; the submitted data must then contain "registration":"7".
        server.answer("GET", "/services/REG01/rest/app/get-reg-code", "7")
        server.answer("POST", "$EGOV/submitBuyerData/REG01", params("""{"id":"submitted","value":true}"""))
        // The status read after submitting: its title, Waiting for payment, is what the status
        // screen is asserted to show.
        server.answer("GET", "$API/requestStates/REG01/$NUMBER", params(
            """{"id":"statusView","title":"Waiting for payment","value":"GO_TO_PAYMENT_STEP"}""",
            """{"id":"declarantSubject","title":"Sultanov Arman","value":"$SELLER"}"""))
        server.answer("POST", "$API/payInfo/REG01", params(
            """{"id":"amount","title":"Amount","value":"11000"}""", """{"id":"payerName","title":"Payer","value":"Aibekov Daniyar"}""",
            """{"id":"kbk","title":"KBK","value":"108126"}""", """{"id":"kno","title":"KNO","value":"6201"}""", """{"id":"knp","title":"KNP","value":"911"}"""))
        // The pay URL points back at the test server; the payment WebView is expected to load
        // exactly it.
        server.answer("POST", "$API/sendPay/REG01", params("""{"id":"url","value":"${server.url()}/pay/page"}"""))
        ServiceRun.signIn()

        // The sale waits for a buyer and the declarant is the seller's IIN, so the buyer's first
        // step is expected to start.
        val history = openFromRequestHistory("""{"id":"statusView","title":"Waiting for the buyer","value":"WAITING_FOR_BUYER"}""",
            """{"id":"declarantSubject","title":"Sultanov Arman","value":"$SELLER"}""")
        val screen = Robolectric.buildActivity(Reg01Activity::class.java, ServiceRun.awaitStarted(history, "REG01_BUYER_FIRST_STEP")).setup().get()
        ServiceRun.await("the buyer check") { screen.findViewById<View>(R.id.next_bnt).isEnabled }
        screen.findViewById<View>(R.id.next_bnt).performClick()

        ServiceRun.await("the second step") { screen.supportFragmentManager.fragments.any { it is BuyerSecondStepFragment && it.view != null } }
        screen.findViewById<View>(R.id.orgCode).performClick()
        choose(screen, CommonSelectableList::class.java)
        screen.findViewById<View>(R.id.regAddress).performClick()
        choose(screen, CommonHierarchicalList::class.java)
        // Typed without the country code: "7011234567" must reach the server as "+77011234567".
        screen.findViewById<PhoneEditText>(R.id.phone).setText("7011234567")
        screen.findViewById<View>(R.id.next_bnt).performClick()

        // The third step's plate list lives in the step itself, so no chooser activity is
        // involved; the first row is 123ABC01.
        ServiceRun.pickFirst(screen, BuyerThirdStepFragment::class.java)
        screen.findViewById<View>(R.id.next_bnt).performClick()
        // the summary asks for the registration code as it opens and shows nothing of it: wait until that call has ended
        ServiceRun.await("the summary with its registration code") { screen.supportFragmentManager.fragments.any { it is BuyerFourthStepFragment && it.view != null } &&
            ViewModelProvider(screen)[Reg01ViewModel::class.java].liveData.value == Reg01ViewModel.Reg01Result.HideLoading }
        screen.findViewById<CheckBox>(R.id.agreement).isChecked = true
        screen.findViewById<View>(R.id.next_bnt).performClick()

        ServiceRun.await("the status") { screen.supportFragmentManager.fragments.any { it is BuyerStatusFragment && it.view != null } }
        assertEquals("Waiting for payment", screen.findViewById<TextView>(R.id.status_title).text.toString())
        // server.last gives the body of the most recent request for that method and path, here the
        // buyer data just submitted.
        val submitted = server.last("POST", "$EGOV/submitBuyerData/REG01").body
        // Each value is checked as a substring, with the whole body as the failure message:
        // number, plate, region, phone, body number and registration code.
        for (value in listOf(NUMBER, "123ABC01", "710000000", "+77011234567", "JTN123456", "\"registration\":\"7\"")) assertTrue(submitted, value in submitted)
        assertTrue(server.last("POST", "$EGOV/numbers/REG01").body.contains("RED01"))

        // The pay button starts a separate Reg01Activity for the payment step, which is built from
        // its recorded start.
        screen.findViewById<View>(R.id.pay_btn).performClick()
        val payment = Robolectric.buildActivity(Reg01Activity::class.java, ServiceRun.awaitStarted(screen, "REG01_BUYER_PAYMENT_STEP")).setup().get()
        payment.findViewById<View>(R.id.next_bnt).performClick()
        ServiceRun.await("the payment page") { payment.supportFragmentManager.fragments.any { it is PaymentFragment && it.view != null } }
        // lastLoadedUrl comes from Robolectric's WebView shadow; nothing is loaded over the
        // network.
        assertEquals("${server.url()}/pay/page", shadowOf(payment.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        // An exact match: the payment request sends only the request number.
        assertEquals("""{"requestNumber":"$NUMBER"}""", server.last("POST", "$API/sendPay/REG01").body)
    }

    /** A plate the buyer types and has confirmed, in place of one from the list, is the number sent with the buyer's data. */
    @Test
    fun buyerSendsATypedConfirmedPlate() {
        val server = ServiceRun.server
        server.answer("GET", "$EGOV/requestStatesApplication/REG01/$NUMBER", params(
            """{"id":"requestStatesApplication","title":"Sale","value":"$NUMBER"}""",
            """{"id":"buyerIin","title":"Buyer IIN","value":"${ServiceRun.IIN}"}""",
            """{"id":"carCost","title":"Price","value":"5000000"}""",
            """{"id":"autoModel","title":"Model","value":"Toyota Camry"}""",
            """{"id":"bodyNum","title":"Body number","value":"JTN123456"}"""))
        server.answer("GET", "$EGOV/validateBuyer/REG01/${ServiceRun.IIN}", params(
            """{"id":"checkBuyer","value":true,"payload":[{"id":"debts","title":"No unpaid fines","value":"success"}]}"""))
        server.answer("GET", "$EGOV/reo/REG01", params("""{"id":"reo","title":"Registration office","payload":[{"id":"1","title":"Astana RED","value":"RED01"}]}"""))
        server.answer("POST", "$EGOV/hierarchical/REG01", StandInServer.Rule { request ->
            StandInServer.json(200, if ("\"parentId\":\"\"" in request.body)
                params("""{"id":"kato","title":"Region","payload":[{"id":"71","title":"Astana","value":"710000000"}]}""")
            else params("""{"id":"kato","title":"Region","payload":[]}"""))
        })
        server.answer("POST", "$EGOV/numbers/REG01", params("""{"id":"numbers","payload":[{"id":"1","title":"123ABC01","value":"123ABC01"}]}"""))
        // The typed-plate check: this answer reports the plate as existing.
        server.answer("POST", "/services/REG01/rest/app/grnzStorage", """{"exist":true}""")
        server.answer("GET", "/services/REG01/rest/app/get-reg-code", "7")
        server.answer("POST", "$EGOV/submitBuyerData/REG01", params("""{"id":"submitted","value":true}"""))
        server.answer("GET", "$API/requestStates/REG01/$NUMBER", params(
            """{"id":"statusView","title":"Waiting for payment","value":"GO_TO_PAYMENT_STEP"}""",
            """{"id":"declarantSubject","title":"Sultanov Arman","value":"$SELLER"}"""))
        ServiceRun.signIn()

        val history = openFromRequestHistory("""{"id":"statusView","title":"Waiting for the buyer","value":"WAITING_FOR_BUYER"}""",
            """{"id":"declarantSubject","title":"Sultanov Arman","value":"$SELLER"}""")
        val screen = Robolectric.buildActivity(Reg01Activity::class.java, ServiceRun.awaitStarted(history, "REG01_BUYER_FIRST_STEP")).setup().get()
        ServiceRun.await("the buyer check") { screen.findViewById<View>(R.id.next_bnt).isEnabled }
        screen.findViewById<View>(R.id.next_bnt).performClick()

        ServiceRun.await("the second step") { screen.supportFragmentManager.fragments.any { it is BuyerSecondStepFragment && it.view != null } }
        screen.findViewById<View>(R.id.orgCode).performClick()
        choose(screen, CommonSelectableList::class.java)
        screen.findViewById<View>(R.id.regAddress).performClick()
        choose(screen, CommonHierarchicalList::class.java)
        screen.findViewById<PhoneEditText>(R.id.phone).setText("7011234567")
        screen.findViewById<View>(R.id.next_bnt).performClick()

        // The plate views belong to the third step, so it must be showing before they are touched.
        ServiceRun.await("the third step") { screen.supportFragmentManager.fragments.any { it is BuyerThirdStepFragment && it.view != null } }
        val viewModel = ViewModelProvider(screen)[Reg01ViewModel::class.java]
        // Checking haveNomer switches the step to a typed plate in place of the list.
        screen.findViewById<CheckBox>(R.id.haveNomer).isChecked = true
        screen.findViewById<MGovEditText>(R.id.numberPlate).setText("777XYZ02")
        screen.findViewById<View>(R.id.findNumberBtn).performClick()
        // Waiting on the recorded request as well as HideLoading matters: the live data can
        // already hold HideLoading from earlier steps before the check is even sent.
        ServiceRun.await("the plate check") { server.requests().any { it.path == "/services/REG01/rest/app/grnzStorage" } &&
            viewModel.liveData.value == Reg01ViewModel.Reg01Result.HideLoading }
        screen.findViewById<View>(R.id.next_bnt).performClick()
        ServiceRun.await("the summary with its registration code") { screen.supportFragmentManager.fragments.any { it is BuyerFourthStepFragment && it.view != null } &&
            viewModel.liveData.value == Reg01ViewModel.Reg01Result.HideLoading }
        screen.findViewById<CheckBox>(R.id.agreement).isChecked = true
        screen.findViewById<View>(R.id.next_bnt).performClick()

        ServiceRun.await("the status") { screen.supportFragmentManager.fragments.any { it is BuyerStatusFragment && it.view != null } }
        val submitted = server.last("POST", "$EGOV/submitBuyerData/REG01").body
        // Only the number field is checked; the list plate 123ABC01 must not take the typed
        // plate's place.
        assertTrue(submitted, "\"number\":\"777XYZ02\"" in submitted)
    }

    /**
     * A paid sale waiting for the buyer's approval, signed with the stored key after PIN entry.
     */
    @Test
    fun buyerApprovesThePaidSaleWithASignature() {
        val server = ServiceRun.server
        server.answer("POST", "$API/generateXMLApproval/REG01", """{"xml":"<approval><status>APPROVED</status></approval>"}""")
        server.answer("POST", "$API/sendEdsApproval/REG01", params("""{"id":"statusView","title":"Registered","value":"IN_PROCESSING"}"""))
        ServiceRun.signIn()
        // Writes the encrypted PIN, the encrypted signing password and a PKCS12 key under
        // files/p12, which signing after PIN entry reads.
        ServiceRun.storePinAndKey()
        // Saves the E_SIGN auth level in the same SECURE preferences that signIn writes to.
        SecurePrefUtils(RuntimeEnvironment.getApplication().getSharedPreferences(SECURE, Context.MODE_PRIVATE)).saveAuthLevel("E_SIGN")

        // approvalRequestNumber is the second request number the approval XML must carry besides
        // the sale's.
        val history = openFromRequestHistory("""{"id":"statusView","title":"Waiting for your approval","value":"WAITING_FOR_APPROVAL_FINISH"}""",
            """{"id":"declarantSubject","title":"Sultanov Arman","value":"$SELLER"}""",
            """{"id":"approvalRequestNumber","value":"004401234567"}""")
        val screen = Robolectric.buildActivity(Reg01Activity::class.java, ServiceRun.awaitStarted(history, "REG01_BUYER_STATUS_STEP")).setup().get()
        // The safe call covers the time before the status layout holds the button, when
        // findViewById returns null.
        ServiceRun.await("the approve button") { screen.findViewById<View>(R.id.approve_btn)?.isShown == true }
        screen.findViewById<View>(R.id.approve_btn).performClick()
        // Takes the PinCodeActivity start, types 1234 and returns its result to this screen.
        ServiceRun.signWithPin(screen)

        ServiceRun.await("the new status") { screen.findViewById<TextView>(R.id.status_title).text.toString() == "Registered" }
        val approval = server.last("POST", "$API/generateXMLApproval/REG01").body
        for (value in listOf("004401234567", NUMBER, "APPROVED", ServiceRun.IIN)) assertTrue(approval, value in approval)
        // SignatureValue is the XML-DSig element, so the sent body holds a signed document and not
        // the bare XML.
        assertTrue(server.last("POST", "$API/sendEdsApproval/REG01").body.contains("SignatureValue"))
    }

    @Test
    fun theSellerCannotOpenTheBuyersSide() {
        ServiceRun.signIn()
        // The declarant is the signed-in IIN, which makes the user the seller of this sale.
        val history = openFromRequestHistory("""{"id":"statusView","title":"Waiting for the buyer","value":"WAITING_FOR_BUYER"}""",
            """{"id":"declarantSubject","title":"Aibekov Daniyar","value":"${ServiceRun.IIN}"}""")

        // Null until an AlertDialog with a message view has been shown.
        fun message() = (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text?.toString()
        ServiceRun.await("the message") { message() != null }
        assertEquals("Действие недоступно для продавца", message())
        // No screen may have started: the refusal dialog is the only outcome.
        assertEquals(null, shadowOf(history).nextStartedActivity)
    }
}

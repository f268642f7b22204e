package kz.fenvomex.mgov.smart_contract

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.util.Base64
import android.webkit.CookieManager
import android.webkit.WebView
import com.google.gson.JsonParser
import java.net.URLEncoder
import java.time.Duration
import java.util.Locale
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.auth.PinCodeTest
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.docs.Stand
import kz.fenvomex.mgov.features.auth.presentation.pin.PinCodeActivity
import kz.fenvomex.mgov.features.services.reg01.presentation.Reg01Activity
import kz.fenvomex.mgov.features.smart_contract.SmartContractPwaFragment
import kz.fenvomex.mgov.router.HomeRouter
import okhttp3.mockwebserver.MockResponse
import okio.Buffer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StandInServer

/** The vehicle-sale smart contract: the home page's contract link, the contract PDF, signing the contract XML. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SmartContractTest {

    /**
     * Started in openContract from the router's intent; tests read the activities it starts
     * through its Robolectric shadow.
     */
    private lateinit var container: ContainerActivity
    private lateinit var webView: WebView

    @Before
    fun openContract() {
        // Sign-in comes first, and the last check of this method expects the page's cookie to
        // carry the "sso-ticket" SSO value.
        HomeRouter.signIn()
        val pageUrl = "${server.url()}/smartcontract/#/contracts"
        val intent = HomeRouter.follow(HomeRouter.open(), pageUrl)
        // The followed link must resolve to the PWA_SMART_CONTRACT screen, which the container
        // shows as the SmartContractPwaFragment checked next.
        assertEquals("PWA_SMART_CONTRACT", intent.getStringExtra("SCREEN"))
        container = HomeRouter.start(ContainerActivity::class.java, intent)
        assertTrue(HomeRouter.fragmentIn(container) is SmartContractPwaFragment)
        webView = container.findViewById(R.id.mainServiceWebView)
        // The fragment must load exactly the followed URL, "#/contracts" fragment included.
        assertEquals(pageUrl, shadowOf(webView).lastLoadedUrl)
        assertTrue(CookieManager.getInstance().getCookie(pageUrl).orEmpty().contains("SSO=sso-ticket"))
    }

    /** The page's "pdf" link downloads the contract with the session and opens it in a PDF viewer. */
    @Test
    fun viewsTheContractPdf() {
        // The path embeds the default locale's language code, so with an English locale it is
        // /v1/documents/generated/C-77/en/contract.pdf; the final check builds it the same way.
        server.answer("GET", "/v1/documents/generated/C-77/${Locale.getDefault().language}/contract.pdf") {
            MockResponse().setHeader("Content-Type", "application/pdf").setBody(Buffer().writeUtf8("%PDF-1.4 contract"))
        }

        HomeRouter.navigate(webView, "${server.url()}/smartcontract/?page=pdf&id=C-77")

        var viewer: Intent? = null
        // The viewer starts only after the PDF arrives, so the test polls the container's started
        // activities and keeps the first one found.
        HomeRouter.await { shadowOf(container).nextStartedActivity?.also { viewer = it } != null }
        assertEquals(Intent.ACTION_VIEW, viewer!!.action)
        assertEquals("application/pdf", viewer!!.type)
        // The download must send the session's SSO ticket in an "sso" request header.
        assertEquals("sso-ticket", server.last("GET", "/v1/documents/generated/C-77/${Locale.getDefault().language}/contract.pdf").header("sso"))
    }

    /** An ordinary link of the page (no page, id or XML to sign) is left to the web view, which opens it. */
    @Test
    fun followsAnOrdinaryLink() {
        // A false result means the fragment did not take over the URL and the web view loads it
        // itself.
        assertFalse(HomeRouter.navigate(webView, "${server.url()}/smartcontract/#/contracts/C-77"))
    }

    /** The page's contract XML goes to the PIN signing screen; the signature comes back into the page. */
    @Test
    fun signsTheContract() {
        val xml = "<contract><id>C-77</id><price>4500000</price></contract>"
        // Built the way the page passes XML: URL-encoded as UTF-8, then Base64 without line
        // breaks. The xml_for_sign extra must equal the raw XML, so both layers have to be undone.
        val encoded = Base64.encodeToString(URLEncoder.encode(xml, "UTF-8").toByteArray(), Base64.NO_WRAP)
        HomeRouter.navigate(webView, "${server.url()}/smartcontract/?encoded_xml=$encoded")

        // The signing screen is started for a result, which lets the test hand a result back to
        // the container below.
        val signing = shadowOf(container).nextStartedActivityForResult.intent
        assertEquals(PinCodeActivity::class.java.name, signing.component?.className)
        assertEquals("PIN_CODE_SIGN", signing.getStringExtra("SCREEN"))
        assertEquals(xml, signing.getStringExtra("xml_for_sign"))

        shadowOf(container).receiveResult(signing, Activity.RESULT_OK,
            Intent().putExtra("xml_for_sign", "<signed/>").putExtra("public_key", "PK1"))
        // Idling the main looper lets the container handle the result before the JavaScript call
        // is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // The signed XML and the public key go back into the page as two template-literal
        // arguments of webv.insertXml.
        assertEquals("webv.insertXml(`<signed/>`, `PK1`)", shadowOf(webView).lastEvaluatedJavascript)
    }

    /** The page's sign link with a contract id: the PIN signs the contract's XML, and the signature goes to the contract's start. */
    @Test
    fun signsTheContractByItsIdWithThePin() {
        // The keys are installed under the PIN that is tapped on the real PIN screen below.
        Stand.installKeys("1357", "Key-pass1")
        // Both endpoints must be answered before navigating: the contract's XML is fetched by id,
        // and the signature is posted to its start.
        server.answer("GET", "/contracts/C-78/for_signature", "<contract><id>C-78</id></contract>")
        server.answer("POST", "/contracts/C-78/start", "{}")
        HomeRouter.navigate(webView, "${server.url()}/smartcontract/?page=sign&id=C-78")

        val signing = shadowOf(container).nextStartedActivityForResult.intent
        assertEquals("C-78", signing.getStringExtra("document_id"))
        // Unlike signsTheContract, the result is not faked: the started intent runs a real PIN
        // screen built by Robolectric.
        val pin = Robolectric.buildActivity(PinCodeActivity::class.java, signing).setup().get()
        PinCodeTest.tap(pin, "1357")
        HomeRouter.await { pin.isFinishing }
        assertEquals("C-78", shadowOf(pin).resultIntent.getStringExtra("document_id"))
        // The start request's JSON body holds initiatorSignature.signature, which must contain the
        // contract's own XML and an XML signature's SignatureValue.
        val signed = JsonParser.parseString(server.last("POST", "/contracts/C-78/start").body).asJsonObject["initiatorSignature"].asJsonObject
        assertTrue(signed.toString(), signed["signature"].asString.let { it.contains("<id>C-78</id>") && it.contains("SignatureValue") })
    }

    /**
     * The page hands a signed sale to the REG01 steps: the seller's next step with the contract's
     * values; for the buyer, the request's state (asked with the contract) and then its data.
     */
    @Test
    fun handsTheSaleToTheReg01Steps() {
        // "mobapp" is the name under which the fragment exposes its bridge to the page; the test
        // calls its methods by reflection, as the page would.
        val bridge = shadowOf(webView).getJavascriptInterface("mobapp")
        fun call(name: String, vararg args: Any) {
            // single() needs exactly one public method with that name, so an overload would fail
            // the lookup; idle() then runs whatever the call posted.
            bridge.javaClass.methods.single { it.name == name }.invoke(bridge, *args)
            HomeRouter.idle()
        }
        // The first argument reaches the seller screen as buyerIin and the last as CONTRACT_ID;
        // only those two extras are checked.
        call("showReg01NextSteps", "870202400321", "42", "5000000", "777ABC02", "9", "C-77")
        val seller = shadowOf(container).nextStartedActivity
        assertEquals(Reg01Activity::class.java.name, seller.component?.className)
        assertEquals("REG01_SELLER_SECOND_STEP", seller.getStringExtra("SCREEN"))
        assertEquals("870202400321", seller.getStringExtra("buyerIin"))
        assertEquals("C-77", seller.getStringExtra("CONTRACT_ID"))

        // Both request-state endpoints for this request number are answered before the call, since
        // the buyer screen starts only after the lookups.
        server.answer("GET", "/egovmobile/egov/requestStates/REG01/003301234567", """{"data":{"params":[{"id":"status","value":"NEW"}]}}""")
        server.answer("GET", "/egovmobile/egov/requestStatesApplication/REG01/003301234567", """{"data":{"params":[{"id":"autoRegNum","value":"777ABC02"}]}}""")
        call("showStatusPage", "003301234567", "C-77", false)
        var buyer: Intent? = null
        HomeRouter.await { shadowOf(container).nextStartedActivity?.also { buyer = it } != null }
        // The state lookup must carry the contract id in a "contract" header.
        assertEquals("C-77", server.last("GET", "/egovmobile/egov/requestStates/REG01/003301234567").header("contract"))
        assertEquals("REG01_BUYER_FIRST_STEP", buyer!!.getStringExtra("SCREEN"))
        assertEquals("003301234567", buyer!!.getStringExtra("request_number"))
    }

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic
        fun startServer() { server = HomeRouter.startServer() }

        @AfterClass @JvmStatic
        fun stopServer() = HomeRouter.stopServer(server)
    }
}

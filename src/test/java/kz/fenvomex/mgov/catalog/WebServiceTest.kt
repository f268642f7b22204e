/*
 * Drives the web service screen as the catalog opens it. openWebService builds
 * WebViewContainerActivity with the service extras, and bridge pulls the "mobapp" JS interface off
 * its WebView. Tests call bridge methods directly, as page script would. The first test checks
 * signing, sharing and the date picker. The second checks the session cookie for a signed-in user.
 * The third follows a payment from the card chooser through the payment screen to the service's
 * result page, and checks that the result comes back. ServiceRatingTest reuses both helpers.
 */
package kz.fenvomex.mgov.catalog

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import kz.fenvomex.mgov.Program
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.auth.Jobs
import kz.fenvomex.mgov.common.presentation.WebViewContainerActivity
import kz.fenvomex.mgov.features.auth.presentation.pin.PinCodeActivity
import kz.fenvomex.mgov.features.payment.PaymentActivityContainer
import kz.fenvomex.mgov.features.service_catalog.presentation.web.WebServicesFragment
import kz.fenvomex.mgov.router.HomeRouter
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
class WebServiceTest {

    companion object {
        @BeforeClass @JvmStatic fun server() { Jobs.useServer() }

        /** The web service screen as the catalog opens a service whose template is "web". */
        fun openWebService(code: String): WebViewContainerActivity {
            // The screen posts to check-can-vote with the service code, so the answer is
            // registered before the activity is built.
            Jobs.server.answer("POST", "/feedback/check-can-vote", """{"responseStatus":"success","responseData":true}""")
            val intent = Intent(RuntimeEnvironment.getApplication(), WebViewContainerActivity::class.java)
                .putExtra("SCREEN", "WEB_SERVICES_FRAGMENT").putExtra("web_service_page", "service_page")
                .putExtra("serviceId", "501").putExtra("service_code", code)
            return Robolectric.buildActivity(WebViewContainerActivity::class.java, intent).setup().get()
        }

        /**
         * getJavascriptInterface returns the object registered under "mobapp". The cast to
         * ServicesJSInterface lets tests call its methods, and it throws if another type is
         * registered.
         */
        fun bridge(activity: WebViewContainerActivity) =
            shadowOf(activity.findViewById<WebView>(R.id.serviceWebView)).getJavascriptInterface("mobapp")
                as WebServicesFragment.ServicesJSInterface
    }

    @Test
    fun runAWebServiceThroughItsJsBridge() {
        val activity = openWebService("P1.01")
        // The page address is the server base plus /m-services/ plus the service code.
        assertEquals(Jobs.server.url() + "/m-services/P1.01",
            shadowOf(activity.findViewById<WebView>(R.id.serviceWebView)).lastLoadedUrl)
        val mobapp = bridge(activity)

        mobapp.sign("<request><iin>900101300123</iin></request>")
        // Signing starts the PIN screen asynchronously, so the test waits by peeking and then
        // takes the intent on the next line.
        Jobs.waitFor("the PIN signing screen") { shadowOf(activity).peekNextStartedActivity() != null }
        val pin = shadowOf(activity).nextStartedActivity
        assertEquals(PinCodeActivity::class.java.name, pin.component?.className)
        assertEquals("PIN_CODE_SIGN", pin.getStringExtra("SCREEN"))

        mobapp.openSharing("https://share.example/s/1")
        // The share intent is read without waiting, so openSharing must start it before it
        // returns.
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("https://share.example/s/1", share.getStringExtra(Intent.EXTRA_TEXT))

        mobapp.openDatePicker("birthDate")
        // Only the type of the latest dialog is checked, not its contents.
        Jobs.waitFor("the date picker") { ShadowDialog.getLatestDialog() is DatePickerDialog }
        assertTrue(Jobs.server.requests().any { it.path == "/feedback/check-can-vote" && it.body.contains("P1.01") })
    }

    /** Signed in, the service's page opens with the session cookie for its own address. */
    @Test
    fun aSignedInServicePageOpensWithTheSession() {
        // Program.signIn leaves the SSO ticket "ticket-1", which the cookie check below looks for.
        Program.signIn()
        val page = shadowOf(openWebService("P1.02").findViewById<WebView>(R.id.serviceWebView)).lastLoadedUrl
        // orEmpty turns a missing cookie into an empty string, so the check fails on contains
        // rather than on null.
        assertTrue(CookieManager.getInstance().getCookie(page).orEmpty().contains("SSO=ticket-1"))
    }

    @Test
    fun payFromAWebServiceAndComeBackToItsPageWithTheResult() {
        // The cards reply holds no cards, and the test leaves the chooser through the other-way
        // button.
        Jobs.server.answer("GET", "/cabinet/cards", """{"userCards":{"request":{"abonentId":"77"},"cards":{"item":[]}}}""")
        val service = openWebService("P3.03")
        // The invoice id 000901 ties the pay URL, the back URL and the result URL below to one
        // payment.
        val payUrl = Jobs.server.url() + "/epay/pay?invoiceId=000901"
        val backUrl = Jobs.server.url() + "/m-services/P3.03/status/000901"

        bridge(service).pay(payUrl, backUrl)
        val chooser = { service.supportFragmentManager.findFragmentByTag("select_card_payment")?.view }
        Jobs.waitFor("the card chooser") { chooser() != null }
        chooser()!!.findViewById<View>(R.id.another_way_pay).performClick()

        // The payment screen is started for a result as the button is clicked, and it is read
        // without waiting.
        val toPayment = shadowOf(service).nextStartedActivityForResult
        assertEquals(PaymentActivityContainer::class.java.name, toPayment.intent.component?.className)
        assertEquals("PAYMENT_EPAY", toPayment.intent.getStringExtra("SCREEN"))
        val payment = Robolectric.buildActivity(PaymentActivityContainer::class.java, toPayment.intent).setup().get()
        val epay = payment.findViewById<WebView>(R.id.epayWebView)
        // The payment WebView must load the pay URL passed to the bridge.
        assertEquals(payUrl, shadowOf(epay).lastLoadedUrl)

        // epay redirects to its result: the service's own page for this payment opens
        assertTrue(HomeRouter.navigate(epay, "https://epay.localhost/result?status=successful&invoiceId=000901"))
        // The navigate call is expected to start the service page for a result from the payment
        // screen.
        val toPage = shadowOf(payment).nextStartedActivityForResult
        val page = Robolectric.buildActivity(WebViewContainerActivity::class.java, toPage.intent).setup().get()
        assertEquals(backUrl, shadowOf(page.findViewById<WebView>(R.id.serviceWebView)).lastLoadedUrl)
        // The URL's status=successful is expected to appear as status "success" in the page's
        // result, already set once the page opens.
        assertEquals("success", shadowOf(page).resultIntent.getStringExtra("status"))

        // closing it hands the result back through the payment screen to the service
        shadowOf(payment).receiveResult(toPage.intent, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        // After receiving the page's result, the payment screen finishes and repeats that result
        // to its own caller.
        assertTrue(payment.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(payment).resultCode)
        assertEquals("success", shadowOf(payment).resultIntent.getStringExtra("status"))
    }
}

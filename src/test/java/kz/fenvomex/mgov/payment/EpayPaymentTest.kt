/*
 * Tests the payment container opened from a home-screen payment link. The link becomes an intent
 * for PaymentActivityContainer, whose web view loads the payment page. Navigating that web view to
 * the provider's result or error URL then swaps in the status screen with the matching texts. Each
 * test signs in first, and a HomeRouter server is started and stopped around the class.
 */
package kz.fenvomex.mgov.payment

import android.webkit.WebView
import android.widget.TextView
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.features.payment.PaymentActivityContainer
import kz.fenvomex.mgov.features.payment.PaymentStatusFragment
import kz.fenvomex.mgov.router.HomeRouter
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StandInServer

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class EpayPaymentTest {

    @Before
    fun signIn() = HomeRouter.signIn()

    /** The home page's epay link opens the payment web view; epay's "successful" redirect shows the result. */
    @Test
    fun paysThroughEpayToItsResult() {
        // The invoiceId in the link reaches the payment page URL unchanged.
        val payUrl = "https://epay.localhost/payment?invoiceId=000123"
        val intent = HomeRouter.follow(HomeRouter.open(), payUrl)
        assertEquals(PaymentActivityContainer::class.java.name, intent.component?.className)

        val payment = HomeRouter.start(PaymentActivityContainer::class.java, intent)
        val webView = payment.findViewById<WebView>(R.id.epayWebView)
        assertEquals(payUrl, shadowOf(webView).lastLoadedUrl)

        // Navigating to the result URL with status=successful must be reported as handled, and it
        // ends on PaymentStatusFragment with the success title.
        assertTrue(HomeRouter.navigate(webView, "https://epay.localhost/result?status=successful&invoiceId=000123"))

        assertTrue(HomeRouter.fragmentIn(payment) is PaymentStatusFragment)
        assertEquals(payment.getString(R.string.payment_success_status),
            payment.findViewById<TextView>(R.id.title_status).text.toString())
    }

    /** A payment epay refuses (err_process) ends on the failure page with its explanation. */
    @Test
    fun refusedPaymentShowsTheError() {
        val intent = HomeRouter.follow(HomeRouter.open(), "https://epay.localhost/payment?invoiceId=000124")
        val payment = HomeRouter.start(PaymentActivityContainer::class.java, intent)

        // err_process with code 05 leads to the error title and the general errors_payment_text;
        // both are fixed resource strings, independent of the code.
        HomeRouter.navigate(payment.findViewById(R.id.epayWebView), "https://epay.localhost/err_process?code=05")

        assertEquals(payment.getString(R.string.payment_error_status),
            payment.findViewById<TextView>(R.id.title_status).text.toString())
        assertEquals(payment.getString(R.string.errors_payment_text),
            payment.findViewById<TextView>(R.id.description_failed).text.toString())
    }

    companion object {
        /**
         * Set by startServer before the tests and stopped by stopServer after them.
         */
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic
        fun startServer() { server = HomeRouter.startServer() }

        @AfterClass @JvmStatic
        fun stopServer() = HomeRouter.stopServer(server)
    }
}

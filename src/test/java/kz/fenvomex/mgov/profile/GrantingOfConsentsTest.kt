/*
 * Tests the consents screen, which loads a page into serviceWebView and exposes a JavaScript
 * bridge named mobapp. The first test checks the access page URL, calls the bridge's pay method by
 * reflection and picks the one saved card from the select_card_payment fragment. It then checks
 * that the PAYMENT_EPAY intent carries the pay URL with an rq1click parameter built from that
 * card. The second test starts ContainerActivity directly with status-page extras. It checks the
 * loaded URL and that the SSO cookie is set for it.
 */
package kz.fenvomex.mgov.profile

import android.content.Intent
import android.util.Base64
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.profile.ProfileTab.await
import kz.fenvomex.mgov.profile.ProfileTab.server
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class GrantingOfConsentsTest {

    /**
     * Reads ProfileTab.server before the tests so the shared server exists.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun server() { server }
    }

    @Test
    fun theConsentsPageLoadsAndItsPaymentChoosesASavedCard() {
        // The cards answer supplies abonentId 77, merchantID m-9 and cardID c-1, which reappear in
        // the decoded rq1click document.
        server.answer("GET", "/cabinet/cards", """{"userCards":{"request":{"abonentId":"77"},"cards":{"item":[
            {"merchantID":"m-9","cardID":"c-1","cardMask":"440043******1234"}]}}}""")
        val screen = ProfileTab.open(R.id.grantingOfConsents, "GRANTING_OF_CONSENTS_FRAGMENT")
        ProfileTab.idle()

        val page = shadowOf(screen.findViewById<WebView>(R.id.serviceWebView))
        // The page address is built on server.url(), so the loaded URL can be compared exactly.
        assertEquals("${server.url()}/m-services/digidocs/access", page.lastLoadedUrl)

        val bridge = page.getJavascriptInterface("mobapp")
        // getJavascriptInterface returns a plain Object, so pay(String, String) is reached through
        // reflection.
        bridge.javaClass.getMethod("pay", String::class.java, String::class.java)
            .invoke(bridge, "${server.url()}/epay?order=5", "${server.url()}/back")
        // The card list lives in a fragment that appears after the bridge call. await keeps
        // checking until the fragment, its view and one adapter row exist, then returns that list.
        val cards = await { screen.supportFragmentManager.findFragmentByTag("select_card_payment")?.view
            ?.findViewById<RecyclerView>(R.id.card_list)?.takeIf { it.adapter?.itemCount == 1 } }
        ProfileTab.shownRow(cards, 0).performClick()

        val payment = shadowOf(screen).nextStartedActivity
        assertEquals("PAYMENT_EPAY", payment.getStringExtra("SCREEN"))
        val url = payment.getStringExtra("url")!!
        // The pay URL already has a query, so rq1click is appended after an ampersand.
        assertTrue(url.startsWith("${server.url()}/epay?order=5&rq1click="))
        // The decoded parameter is an XML document with merchantID as idSystemInAcquire, abonentId
        // as abonent_id and cardID as card_id.
        val rq1 = String(Base64.decode(url.substringAfter("rq1click="), Base64.DEFAULT))
        assertEquals("<document regCardInAcquire=\"KKB\" idSystemInAcquire=\"m-9\" abonent_id=\"77\" card_id=\"c-1\"/>", rq1)
        assertEquals("${server.url()}/back", payment.getStringExtra("backUrl"))
    }

    @Test
    fun theStatusPageOpensTheRequestUnderTheServicesAddress() {
        // This test starts ContainerActivity itself rather than going through open, so signIn is
        // called first.
        ProfileTab.signIn()
        val screen = ProfileTab.start(Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java)
            .putExtra("SCREEN", "GRANTING_OF_CONSENTS_FRAGMENT").putExtra("web_service_page", "status_page")
            .putExtra("service_code", "P1.01").putExtra("request_number", "R-7"))
        ProfileTab.idle()

        val page = shadowOf(screen.findViewById<WebView>(R.id.serviceWebView))
        // For the status page, the URL is m-services followed by the service_code and
        // request_number extras, here P1.01 and R-7.
        assertEquals("${server.url()}/m-services/P1.01/R-7", page.lastLoadedUrl)
        // The cookie for that URL must contain SSO set to ProfileTab.SSO. orEmpty makes a missing
        // cookie fail the check rather than throw.
        assertTrue(CookieManager.getInstance().getCookie(page.lastLoadedUrl).orEmpty().contains("SSO=${ProfileTab.SSO}"))
    }
}

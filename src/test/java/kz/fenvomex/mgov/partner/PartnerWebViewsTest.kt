/*
 * Checks how links from the home screen open partner pages in the app's web views and how each
 * page receives the session. Some pages get it as cookies under different names (sso_token, SSO,
 * sso_data); others first get an authorization code from the IDP. Each test follows a link from a
 * MenuActivity opened after signing in with the fixed SSO value. It checks the host activity and
 * SCREEN extra of the resulting intent, starts that activity, and inspects its web view's last
 * loaded URL and the CookieManager cookies for that URL. Further tests cover a page's JavaScript
 * signing bridge, a downloaded document and a notification link.
 */
package kz.fenvomex.mgov.partner

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.preference.PreferenceManager
import android.view.MotionEvent
import android.view.View
import android.webkit.CookieManager
import android.widget.TextView
import java.net.URLDecoder
import java.time.Duration
import android.webkit.WebView
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.common.presentation.WebViewContainerActivity
import kz.fenvomex.mgov.features.menu.presentation.MenuActivity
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

/**
 * The partner pages the home page's links open in the app's web views, each handed the session
 * (SSO) the way the partner expects it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PartnerWebViewsTest {

    /**
     * Set again by home() before each test; every helper starts from this activity.
     */
    private lateinit var menu: MenuActivity

    @Before
    fun home() {
        // Signing in with SSO before opening the menu lets every cookie and header check compare
        // against that one constant.
        HomeRouter.signIn(SSO)
        menu = HomeRouter.open()
    }

    /** Follows the home link; returns the partner page's web view in the screen the router opened. */
    private fun open(link: String, host: Class<out Activity>, screen: String, webViewId: Int): WebView {
        // open and authCodeFor both end in show, so every test checks the host class and SCREEN
        // extra the same way.
        val intent = HomeRouter.follow(menu, link)
        return show(intent, host, screen, webViewId)
    }

    /**
     * Asserts that the intent targets host by class name and carries the given SCREEN extra, then
     * starts host with it and returns the view found by webViewId.
     */
    private fun show(intent: Intent, host: Class<out Activity>, screen: String, webViewId: Int): WebView {
        assertEquals(host.name, intent.component?.className)
        assertEquals(screen, intent.getStringExtra("SCREEN"))
        return HomeRouter.start(host, intent).findViewById(webViewId)
    }

    /**
     * The last URL passed to loadUrl, as recorded by the Robolectric shadow.
     */
    private fun WebView.loaded() = shadowOf(this).lastLoadedUrl

    /**
     * getCookie returns null when no cookie is set for url; orEmpty turns that into an empty
     * string, so the contains checks fail as assertions rather than throwing.
     */
    private fun cookies(url: String) = CookieManager.getInstance().getCookie(url).orEmpty()

    /** The IDP's authorization code for a partner (approvals, then the code). */
    private fun authCodeFor(link: String, host: Class<out Activity>, screen: String, webViewId: Int): WebView {
        // The two scopes in the approvals answer must come back in the code request joined with a
        // space, as asserted below.
        server.answer("POST", "/idp/auth/oauth/approvals", """{"scope":["user:basic:read","user:email:read"]}""")
        server.answer("POST", "/idp/auth/oauth/code", """{"code":"AC-1"}""")
        // The link is clicked rather than followed because the intent only appears after the two
        // IDP calls, so the next line waits for it on the menu.
        HomeRouter.click(menu, link)
        var intent: Intent? = null
        // Keeps the first started activity in intent; the block returns true once there is one.
        HomeRouter.await { shadowOf(menu).nextStartedActivity?.also { intent = it } != null }
        // The code is asked for with the session and the scope the user approved.
        val code = URLDecoder.decode(server.last("POST", "/idp/auth/oauth/code").body, "UTF-8")
        assertTrue(code, code.contains("sso=$SSO") && code.contains("scope=user:basic:read user:email:read"))
        // The AC-1 from the code answer travels in the auth_code extra.
        assertEquals("AC-1", intent!!.getStringExtra("auth_code"))
        return show(intent!!, host, screen, webViewId)
    }

    @Test
    fun covidPageGetsTheSession() {
        val url = "${server.url()}/coronavirus/info"
        val page = open(url, WebViewContainerActivity::class.java, "COVID", R.id.covidWebView)
        assertEquals(url, page.loaded())
        assertTrue(cookies(url).contains("sso_token=$SSO"))
    }

    @Test
    fun eHealthOpensWithAnAuthorizationCode() {
        // E_HEALTH opens in ContainerActivity, and the code AC-1 is put into its page URL as the
        // authcode query parameter. The code request names client_id e-health.
        val page = authCodeFor("https://mgov.eisz.kz/", ContainerActivity::class.java, "E_HEALTH", R.id.eHealthWebView)
        assertEquals("https://mgov.eisz.kz/home/index?authcode=AC-1", page.loaded())
        assertTrue(server.last("POST", "/idp/auth/oauth/code").body.contains("client_id=e-health"))

        // A document link on the page is downloaded with the session and shown from the file.
        server.answer("GET", "/ehealth/records/1.html") { StandInServer.json(200, "<html>record 1</html>") }
        // Navigating the page to the record URL starts a download instead of loading it in place,
        // and the result appears as a new activity started from the page's activity.
        HomeRouter.navigate(page, "${server.url()}/ehealth/records/1.html")
        var document: Intent? = null
        // page.context is the hosting activity, whose next started activity is the document
        // screen.
        HomeRouter.await { shadowOf(page.context as Activity).nextStartedActivity?.also { document = it } != null }
        assertEquals(SSO, server.last("GET", "/ehealth/records/1.html").header("sso"))
        val shown = show(document!!, ContainerActivity::class.java, "E_HEALTH_DOCUMENT", R.id.eHealthWebView)
        assertEquals("<html>record 1</html>", java.io.File(shown.loaded().removePrefix("file://")).readText())
    }

    @Test
    fun labourPortalOpensWithAnAuthorizationCode() {
        // Uses the same code flow, but in WebViewContainerActivity with the eHealthWebView id. The
        // code lands in the redirect URL, and the session also goes into an SSO cookie for that
        // URL.
        val page = authCodeFor("https://www.enbek.kz/ru", WebViewContainerActivity::class.java, "ENBEK", R.id.eHealthWebView)
        assertEquals("https://www.enbek.kz/ru/mgov/redirect?authcode=AC-1", page.loaded())
        assertTrue(cookies(page.loaded()).contains("SSO=$SSO"))
    }

    @Test
    fun postPageGetsTheSession() {
        // The page is opened from a deeper path, but the loaded URL is the site root. Its cookies
        // carry device=android plus the session under both sso_token and SSO.
        val page = open("https://mgov.post.kz/parcels", ContainerActivity::class.java, "POST_KZ", R.id.postKzWebView)
        assertEquals("https://mgov.post.kz/", page.loaded())
        assertTrue(cookies("https://mgov.post.kz/").contains("device=android"))
        assertTrue(cookies("https://mgov.post.kz/").contains("sso_token=$SSO"))
        assertTrue(cookies("https://mgov.post.kz/").contains("SSO=$SSO"))
    }

    @Test
    fun eLicensingPageGetsTheSession() {
        val url = "${server.url()}/websign/appeal"
        // This page keeps its own URL and gets the session as the sso_data cookie.
        val page = open(url, WebViewContainerActivity::class.java, "EL_INTEGRATION_SCREEN", R.id.elWebView)
        assertEquals(url, page.loaded())
        assertTrue(cookies(url).contains("sso_data=$SSO"))
    }

    @Test
    fun oauthPartnerOpensTheIdpAuthorizationPage() {
        val url = "${server.url()}/esalyq/www/index.html"
        // The partner page is not loaded directly. The web view goes to the IDP authorize endpoint
        // with the partner's client_id, the partner URL as redirect_uri, and en as both lang and
        // state; the assertion message shows the loaded URL when it differs.
        val page = open(url, ContainerActivity::class.java, "OAUTH_SERVICE", R.id.oauthWebView)
        assertTrue(page.loaded(), page.loaded().endsWith("/idp/oauth/authorize?response_type=code&client_id=esalyq&redirect_uri=$url&lang=en&state=lang:en"))
        assertTrue(cookies(page.loaded()).contains("SSO=$SSO"))
    }

    /**
     * Any other partner page opens in the general web view with the session; its sign request
     * (mobapp.signXmlList) goes to the PIN signing screen and the signed list comes back to its callback.
     */
    @Test
    fun otherPartnerPageSignsThroughThePin() {
        val url = "${server.url()}/partner/app"
        val page = open(url, WebViewContainerActivity::class.java, "GENERAL_URL_OPENER", R.id.covidWebView)
        assertEquals(url, page.loaded())
        assertTrue(cookies(url).contains("SSO=$SSO"))

        // The bridge object's class is not known here, so signXmlList is looked up and called by
        // reflection with the JSON list and the callback name onSigned.
        val bridge = shadowOf(page).getJavascriptInterface("mobapp")
        bridge.javaClass.getMethod("signXmlList", String::class.java, String::class.java).invoke(bridge,
            """{"documentsToSign":[{"id":1,"documentXml":"<a/>"}],"signMethod":"XML"}""", "onSigned")
        // Idling runs the posted work that starts the PIN screen for a result.
        HomeRouter.idle()
        val screen = page.context as Activity
        val pin = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals("PIN_CODE_SIGN", pin.getStringExtra("SCREEN"))
        assertEquals("XML", pin.getStringExtra("sign_method"))

        // The PIN screen leaves the signed list where the app's session keeps it.
        PreferenceManager.getDefaultSharedPreferences(screen).edit()
            .putString("signed_data", """{"documentsToSign":[{"id":1,"documentXml":"<a><Signature/></a>"}],"signMethod":"XML"}""").commit()
        shadowOf(screen).receiveResult(pin, Activity.RESULT_OK, Intent())
        // After RESULT_OK, one second of main-looper time lets delayed work run before the page's
        // evaluated JavaScript is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The callback is invoked as javascript:onSigned({...}) with the signed list, and the next
        // assertion finds the Signature element in it.
        assertTrue(shadowOf(page).lastEvaluatedJavascript, shadowOf(page).lastEvaluatedJavascript.startsWith("javascript:onSigned({"))
        assertTrue(shadowOf(page).lastEvaluatedJavascript.contains("Signature"))
    }

    /** A Suraqtar (or e-Otinish) link opens the partner page in the signing web view with the session. */
    @Test
    fun suraqtarPageOpensInTheSigningWebViewWithTheSession() {
        val url = "${server.url()}/suraqtar/survey"
        // This page goes to UNIVERSAL_WEB_SIGN_FRAGMENT in WebViewContainerActivity and gets the
        // session as sso_data.
        val page = open(url, WebViewContainerActivity::class.java, "UNIVERSAL_WEB_SIGN_FRAGMENT", R.id.cmsSignWebView)
        assertEquals(url, page.loaded())
        assertTrue(cookies(url).contains("sso_data=$SSO"))
    }

    /** A notification's link to a shared document opens it in the digital-locker page with the session. */
    @Test
    fun digitalLockerOpensADocumentFromANotification() {
        // The notification content is HTML whose only link uses the dl scheme, pointing to
        // share/abc.
        server.answer("GET", "/oinbox-v2-notification/5", """{"responseInfo":null,"notification":{"archived":false,"id":5,"read":false,
            "eventDate":1700000000000,"sentDate":1700000000000,"govAgency":null,"category":{"id":1,"name":{"enText":"Docs"},"unreadCount":0},
            "title":{"enText":"A document was shared"},"content":{"enText":"<a href=\"dl://share/abc\">Open the document</a>","kkText":"","ruText":""}}}""")
        val push = Intent(menu, MenuActivity::class.java).putExtra("notificationType", "LK_NOTIFICATION").putExtra("notification_id", "5")
        // An LK_NOTIFICATION push with notification_id 5 makes the menu start the notification
        // detail, which is then started here in ContainerActivity.
        val detail = HomeRouter.start(ContainerActivity::class.java, shadowOf(HomeRouter.open(push)).nextStartedActivity)
        val text = detail.findViewById<TextView>(R.id.status)
        // Waits until the HTML content has been rendered into the status text.
        HomeRouter.await { text.text.contains("Open the document") }

        // The finger lifts over the link (the whole text).
        text.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), 0)
        text.layout(0, 0, 1000, text.measuredHeight)
        // LinkMovementMethod clicks a link on ACTION_UP, so a single up event is enough to follow
        // it.
        text.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5f, 5f, 0))

        // (The link's own dl:// address goes to the system too, which has no app for it.)
        val opened = generateSequence { shadowOf(detail).nextStartedActivity }.first { it.component != null }
        val page = show(opened, ContainerActivity::class.java, "DIGI_LOCKER_SCANNED", R.id.digiLockerWebView)
        assertEquals("https://m.egov.kz/digilocker-app/share/abc", page.loaded())
        assertTrue(cookies(page.loaded()).contains("SSO=$SSO"))
    }

    companion object {
        /**
         * The session value used at sign-in and looked for in every cookie and header check.
         */
        private const val SSO = "sso-partner"
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic
        fun startServer() { server = HomeRouter.startServer() }

        @AfterClass @JvmStatic
        fun stopServer() = HomeRouter.stopServer(server)
    }
}

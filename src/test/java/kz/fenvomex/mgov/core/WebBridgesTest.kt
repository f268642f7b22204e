/*
 * Exercises the JavaScript bridges added to the app's web views by calling their methods the way a
 * page script would, through Robolectric's record of added interfaces. The first test follows a
 * redirect link from the home web view into a WebViewContainerActivity. It then checks that sign
 * opens the PIN screen for a result, sessionExpired opens the session-expire screen and
 * onBackNavigation finishes the host. The second test loads the service page directly, moves the
 * web view to another site and checks that sign then starts no PIN screen.
 */
package kz.fenvomex.mgov.core

import android.content.Intent
import android.util.Base64
import android.webkit.WebView
import kz.fenvomex.mgov.Program
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.base_webview.UniversalWebViewFragment
import kz.fenvomex.mgov.common.presentation.WebViewContainerActivity
import kz.fenvomex.mgov.features.auth.presentation.pin.PinCodeActivity
import kz.fenvomex.mgov.features.auth.presentation.session_expire.SessionExpireActivity
import kz.fenvomex.mgov.features.main.MainServicesFragment
import kz.fenvomex.mgov.router.HomeRouter
import kz.fenvomex.mgov.storeProfile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class WebBridgesTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun backEnds() {
            Program.serve()
        }
    }

    /** What the page's script does: window.<name>.<method>(args). */
    private fun WebView.js(name: String, method: String, vararg args: String) {
        val bridge = shadowOf(this).getJavascriptInterface(name)
        // Picks the first public method with that name, whatever its parameters, and invokes it
        // reflectively, so the number of args must match that method. The 300 ms settle lets the
        // work posted by the bridge run.
        bridge.javaClass.methods.first { it.name == method }.also { it.isAccessible = true }.invoke(bridge, *args)
        Program.settle(300)
    }

    @Test
    fun aServicePageSignsThroughThePinScreenEndsAnExpiredSessionAndGoesBack() {
        Program.pastFirstLaunch()
        Program.signIn()
        Program.storeProfile()
        val menu = Program.launch().get()
        val home = menu.supportFragmentManager.findFragmentByTag("main_service") as MainServicesFragment
        val homeWeb = home.requireView().findViewById<WebView>(R.id.mainServiceWebView)
        // The target URL is Base64-encoded without line breaks into the url query parameter; the
        // host is expected to decode it and load it, as the lastLoadedUrl check below confirms.
        val link = Base64.encodeToString(Program.server.url().plus("/enis/page").toByteArray(), Base64.NO_WRAP)
        shadowOf(homeWeb).webViewClient.shouldOverrideUrlLoading(homeWeb, "https://m.portal.example/r?url=$link")

        val host = Robolectric.buildActivity(WebViewContainerActivity::class.java,
            Program.next(WebViewContainerActivity::class.java)).setup().get()
        Program.settle()
        val page = host.supportFragmentManager.findFragmentById(R.id.base_container) as UniversalWebViewFragment
        val web = page.requireView().findViewById<WebView>(R.id.webView)
        assertEquals(Program.server.url() + "/enis/page", shadowOf(web).lastLoadedUrl)

        web.js("Android", "sign", "<doc/>")
        val pin = shadowOf(host).nextStartedActivityForResult
        assertEquals(PinCodeActivity::class.java.name, pin.intent.component?.className)
        assertEquals("PIN_CODE_SIGN", pin.intent.getStringExtra("SCREEN"))

        // The interface names differ in case: sign is reached on Android, while the session and
        // back calls go to android.
        web.js("android", "sessionExpired")
        assertEquals(SessionExpireActivity::class.java.name, shadowOf(host).nextStartedActivity.component?.className)

        web.js("android", "onBackNavigation")
        assertTrue(host.isFinishing)
    }

    /** The service page follows a link to another site: that site's script gets no signing from the bridge. */
    @Test
    fun anotherSitesPageCannotSignThroughTheBridge() {
        Program.pastFirstLaunch()
        Program.signIn()
        val intent = Intent(Program.app, WebViewContainerActivity::class.java)
            .putExtra("SCREEN", "UNIVERSAL_WEBVIEW_FRAGMENT").putExtra("UNIVERSAL_URL", Program.server.url() + "/enis/page")
        val host = Robolectric.buildActivity(WebViewContainerActivity::class.java, intent).setup().get()
        Program.settle()
        val page = host.supportFragmentManager.findFragmentById(R.id.base_container) as UniversalWebViewFragment
        val web = page.requireView().findViewById<WebView>(R.id.webView)
        // Runs the client's page-started and page-finished callbacks for the service page before
        // HomeRouter moves the view to another site.
        shadowOf(web).performSuccessfulPageLoadClientCallbacks()
        HomeRouter.navigate(web, "https://other.example/page")

        web.js("Android", "sign", "<doc/>")
        // Drains every started-for-result intent and requires that none of them targets the PIN
        // screen.
        assertTrue(generateSequence { shadowOf(host).nextStartedActivityForResult }.none { it.intent.component?.className == PinCodeActivity::class.java.name })
    }
}

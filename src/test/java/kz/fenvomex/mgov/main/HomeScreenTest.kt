/*
 * Tests the home tab of MenuActivity: the header name, the technical-pause banners fetched over
 * GraphQL, and the WebView's handling of redirect links whose target is Base64-encoded in a url
 * parameter. @BeforeClass starts Program's server and registers the pause and OAuth answers that
 * every test uses, and one test adds its own service answers. home() takes a signed-in user with a
 * stored profile through launch and returns the menu with the MainServicesFragment's view. Link
 * tests call the WebView client's shouldOverrideUrlLoading directly and then read which activity
 * was started and with which extras.
 */
package kz.fenvomex.mgov.main

import android.util.Base64
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import kz.fenvomex.mgov.Program
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.features.dynamic_services.data.DynamicDataView
import kz.fenvomex.mgov.features.dynamic_services.presentation.DynamicContainerActivity
import kz.fenvomex.mgov.features.main.MainServicesFragment
import kz.fenvomex.mgov.features.menu.presentation.MenuActivity
import kz.fenvomex.mgov.storeProfile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class HomeScreenTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun backEnds() {
            // Two pauses are answered: one that spans the present and is not a total shutdown, and
            // one that ended long ago and is; only the present one is expected as a banner.
            Program.serve().answer("POST", "/graphql#GetTechnicalPauses", """{"data": {"technical_pause": [
                {"__typename": "TechnicalPause", "start": "2020-01-01T00:00:00Z", "end": "2099-12-31T23:59:00Z",
                 "is_total_off": false, "message": "Works %@.%@ %@:%@ - %@.%@ %@:%@", "type": {"__typename": "T", "code": "info"}},
                {"__typename": "TechnicalPause", "start": "2000-01-01T00:00:00Z", "end": "2000-01-02T00:00:00Z",
                 "is_total_off": true, "message": "Past", "type": {"__typename": "T", "code": "warn"}}]}}""")
            // The approval answer supplies the two scopes that the code request is expected to
            // send back.
            Program.server.answer("POST", "/idp/auth/oauth/approvals", """{"scope": ["user:basic:read", "user:med:read"]}""")
            // The code "code-42" returned here is expected in the E_HEALTH screen's auth_code
            // extra.
            Program.server.answer("POST", "/idp/auth/oauth/code", """{"code": "code-42"}""")
        }
    }

    private fun home(): Pair<MenuActivity, View> {
        // The order matters: past the first launch, signed in and with a stored profile before
        // launch, so the menu opens straight onto the home tab.
        Program.pastFirstLaunch()
        Program.signIn()
        Program.storeProfile()
        val menu = Program.launch().get()
        // The home tab is found by its fragment tag "main_service".
        val home = menu.supportFragmentManager.findFragmentByTag("main_service") as MainServicesFragment
        return menu to home.requireView()
    }

    @Test
    fun headerShowsTheSignedInNameAndTheCurrentTechnicalPauseFromGraphQL() {
        val (_, view) = home()
        val banners = view.findViewById<LinearLayout>(R.id.technical_pauses_list)
        // Banners are added after the GraphQL answer arrives, so the test waits until the first
        // one appears.
        Program.settle { banners.childCount > 0 }

        assertEquals("BEKOVA AIDA", view.findViewById<TextView>(R.id.tvName).text.toString())
        // Exactly one banner: the pause that already ended is not shown.
        assertEquals(1, banners.childCount)
        val text = banners.getChildAt(0).findViewById<TextView>(R.id.title).text.toString()
        // Each "%@" in the message is expected to become two digits, giving day.month hour:minute
        // for the start and for the end.
        assertTrue(text, text.matches(Regex("Works \\d\\d\\.\\d\\d \\d\\d:\\d\\d - \\d\\d\\.\\d\\d \\d\\d:\\d\\d")))
        val query = Program.server.requests().last { it.body.contains("GetTechnicalPauses") }
        // The GraphQL request must carry this exact Basic authorization value.
        assertEquals("Basic YXBwOnNlY3JldA==", query.header("Authorization"))
    }

    @Test
    fun theRouterOpensALinksScreenExchangesTheOAuthCodeAndOpensTheWallet() {
        val (menu, view) = home()
        val web = view.findViewById<WebView>(R.id.mainServiceWebView)
        val client = shadowOf(web).webViewClient
        // The target is Base64-encoded without line breaks into the url parameter of a redirect
        // link; the returned boolean is the client's answer, and true means the WebView does not
        // load the link itself.
        fun click(target: String) = client.shouldOverrideUrlLoading(web, "https://m.portal.example/redirect?url=" +
            Base64.encodeToString(target.toByteArray(), Base64.NO_WRAP))

        // This target is taken over by the router and opens the ASHYQ screen in ContainerActivity.
        assertTrue(click("https://ashyq.valrinix.kz/login"))
        val ashyq = Program.next(ContainerActivity::class.java)
        assertEquals("ASHYQ", ashyq.getStringExtra("SCREEN"))

        // For this target the router first asks for an OAuth code from the server, so the screen
        // starts only after that call and the test waits for it.
        click("https://mgov.eisz.kz/")
        Program.settle { shadowOf(Program.app).peekNextStartedActivity() != null }
        val health = Program.next(ContainerActivity::class.java)
        assertEquals("E_HEALTH", health.getStringExtra("SCREEN"))
        assertEquals("code-42", health.getStringExtra("auth_code"))
        val codeRequest = Program.server.last("POST", "/idp/auth/oauth/code")
        // The code request is form-encoded, so the scopes "user:basic:read user:med:read" travel
        // as user%3Abasic%3Aread%20user%3Amed%3Aread, alongside client_id=e-health.
        assertTrue(codeRequest.body, codeRequest.body.contains("client_id=e-health") &&
            codeRequest.body.contains("scope=user%3Abasic%3Aread%20user%3Amed%3Aread"))

        // The wallet is started from the menu activity itself rather than through the application,
        // so it is read from the menu's shadow.
        click("https://wallet.example/web-app.scw/main")
        val wallet = shadowOf(menu).nextStartedActivity
        assertEquals("com.example.social_wallet.SocialWalletActivity", wallet.component?.className)
        // The SSO extra carries the session ticket, "ticket-1", that signIn sets up.
        assertEquals("ticket-1", wallet.getStringExtra("SSO"))
        assertEquals(1060091, wallet.getIntExtra("buildVersion", 0))
    }

    /** A service link asks who the user is for that service, fetches its form and opens it with the link's IIN filled in. */
    @Test
    fun aServiceLinkOpensItsFormWithTheLinksIin() {
        // This test adds a person answer for the current-user call and a form template with a
        // single "iin" parameter.
        Program.server.answer("POST", "/mobile/current-user", """{"data":{"person":{"fullName":"BEKOVA AIDA","iin":"900101300123","availability":{"available":true}}}}""")
        Program.server.answer("POST", "/graphql#GetServiceTemplateById", """{"data":{"mobile_templates":[{"__typename":"mobile_templates",
            "template":"{\"id\":\"child-benefit\",\"pages\":[],\"parameters\":[{\"id\":\"iin\",\"type\":\"text\"}]}","service":null}]}}""")
        val (menu, view) = home()
        val web = view.findViewById<WebView>(R.id.mainServiceWebView)
        fun b64(s: String) = Base64.encodeToString(s.toByteArray(), Base64.NO_WRAP)
        // objectId and serviceId are Base64-encoded inside the link, while graphQLId and iin are
        // plain.
        val link = "https://mgov.fenvomex.kz/service?objectId=${b64("42")}&serviceId=${b64("P3.02")}&graphQLId=7002&iin=140101600111"
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://m.portal.example/redirect?url=" + b64(link))

        // The form opens only after the current-user and template calls return, so the wait allows
        // up to 5000 ms.
        Program.settle(5000) { shadowOf(Program.app).peekNextStartedActivity() != null }
        val form = Program.next(DynamicContainerActivity::class.java)
        assertEquals("DYNAMIC_SERVICE_VIEW", form.getStringExtra("SCREEN"))
        val data = form.getSerializableExtra("DYNAMIC_VIEW_DATA") as DynamicDataView
        assertEquals("child-benefit", data.id)
        // The single parameter holds the link's IIN (140101600111), not the signed-in person's.
        assertEquals("140101600111", data.parameters!!.single().value)
        // The current-user request names the service by its decoded serviceId, "P3.02".
        assertTrue(Program.server.last("POST", "/mobile/current-user").body.contains("\"service\":\"P3.02\""))
        // The template query filters on the link's graphQLId, 7002.
        assertTrue(Program.server.last("POST", "/graphql").body.contains("eq:7002"))
    }
}

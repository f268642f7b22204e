/*
 * Robolectric tests that follow links from the home screen into the life-situations and
 * all-services screens, then check what those screens load and request. One test server is started
 * for the class and shared by both tests, and each test signs in through HomeRouter before it
 * runs. Each test registers its server answers before the step that triggers the request, then
 * reads the recorded requests back to check what the app sent.
 */
package kz.fenvomex.mgov.all_services

import android.util.Base64
import android.webkit.WebView
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.features.all_services.ApplicationsMainContainer
import kz.fenvomex.mgov.features.dynamic_services.data.DynamicDataView
import kz.fenvomex.mgov.features.dynamic_services.presentation.DynamicContainerActivity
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
class LifeSituationsTest {

    @Before
    fun signIn() = HomeRouter.signIn()

    /**
     * The home page's life-situations link opens the situations page; a service link there asks who
     * the user is for that service, fetches the service's form template and opens the form.
     */
    @Test
    fun opensAServiceFromALifeSituation() {
        // Answered before the link is opened: the tap further down sends this request, and its
        // body is checked at the end for the decoded service id.
        server.answer("POST", "/egovmobile/egov/current-user",
            """{"data":{"person":{"fullName":"SERIKOVA AIGUL","iin":"${HomeRouter.IIN}","availability":{"available":true}}}}""")
        // The template field is itself a JSON string, hence the escaped quotes; its id is what the
        // opened form's DynamicDataView must carry.
        server.answer("POST", "/graphql#GetServiceTemplateById", """{"data":{"mobile_templates":[{"__typename":"mobile_templates",
            "template":"{\"id\":\"birth-registration\",\"pages\":[],\"parameters\":[]}","service":null}]}}""")

        val situationsUrl = "${server.url()}/m-services/life-situations/birth"
        val intent = HomeRouter.follow(HomeRouter.open(), situationsUrl)
        assertEquals("LIFE_SITUATION", intent.getStringExtra("SCREEN"))
        val container = HomeRouter.start(ContainerActivity::class.java, intent)
        assertTrue(HomeRouter.fragmentIn(container) is ApplicationsMainContainer)
        val webView = container.findViewById<WebView>(R.id.situationsWebView)
        assertEquals(situationsUrl, shadowOf(webView).lastLoadedUrl)

        // NO_WRAP keeps the encoded value free of line breaks, so it can sit inside the query
        // string of the action link.
        fun b64(s: String) = Base64.encodeToString(s.toByteArray(), Base64.NO_WRAP)
        HomeRouter.navigate(webView, "action://page/module?objectId=${b64("42")}&serviceId=${b64("P3.01")}&graphQLId=7001")

        // The started activity is captured inside the wait, so the assertions below read the same
        // intent the condition saw; the wait ends as soon as one appears.
        var opened: android.content.Intent? = null
        HomeRouter.await { shadowOf(container).nextStartedActivity?.also { opened = it } != null }
        assertEquals(DynamicContainerActivity::class.java.name, opened!!.component?.className)
        assertEquals("DYNAMIC_SERVICE_VIEW", opened!!.getStringExtra("SCREEN"))
        assertEquals("birth-registration", (opened!!.getSerializableExtra("DYNAMIC_VIEW_DATA") as DynamicDataView).id)
        // The service id reached the app base64-encoded in the link, so finding it plain here
        // shows it was decoded before this request was sent.
        assertTrue(server.last("POST", "/egovmobile/egov/current-user").body.contains("\"service\":\"P3.01\""))
        assertTrue(server.last("POST", "/graphql").body.contains("eq:7001"))
    }

    /** The home page's "all services" link opens the services page with the session. */
    @Test
    fun opensAllServicesWithTheSession() {
        val intent = HomeRouter.follow(HomeRouter.open(), "${server.url()}/services-page")
        assertEquals("SERVICES_PAGE", intent.getStringExtra("SCREEN"))
        val page = HomeRouter.start(ContainerActivity::class.java, intent).findViewById<WebView>(R.id.applicationWebView)
        // The services page loads a fixed address rather than the followed link, and the header
        // checked below carries the session.
        assertEquals("https://m.egov.kz/m-services/", shadowOf(page).lastLoadedUrl)
        assertEquals("sso-ticket", shadowOf(page).lastAdditionalHttpHeaders["X-Egov-Mobile-Sso"])
    }

    companion object {
        /**
         * lateinit: touching server before startServer has run throws, and JUnit runs startServer
         * before either test.
         */
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic
        fun startServer() { server = HomeRouter.startServer() }

        @AfterClass @JvmStatic
        fun stopServer() = HomeRouter.stopServer(server)
    }
}

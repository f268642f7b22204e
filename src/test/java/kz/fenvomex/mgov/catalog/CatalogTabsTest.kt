/*
 * Robolectric tests of the service catalog's tabs. Before each test, catalog signs in and answers
 * the category queries with one e-licensing category (id 21) and one video service (VC7). openTab
 * opens the catalog on a tab, waits for that tab's single row and lays the list out so a row can
 * be clicked. Each test then clicks row 0 and follows every started intent into the next activity.
 * The e-licensing path runs from category to services to a web view loading the service link, and
 * the video path runs from the list to the service passport to the call widget, with and without a
 * stored profile.
 */
package kz.fenvomex.mgov.catalog

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import kz.fenvomex.mgov.Program
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.auth.Jobs
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.common.presentation.WebViewContainerActivity
import kz.fenvomex.mgov.features.service_catalog.presentation.MainServiceCatalogContainerFragment
import kz.fenvomex.mgov.features.service_catalog.presentation.category.CategoryElListFragment
import kz.fenvomex.mgov.features.service_catalog.presentation.service.CategoryVideoconListFragment
import kz.fenvomex.mgov.storeProfile
import kz.weldatra.widget.webview.core.ui.components.WebView
import kz.weldatra.widget.webview.core.ui.presentation.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CatalogTabsTest {

    companion object {
        @BeforeClass @JvmStatic fun server() { Jobs.useServer() }
    }

    /**
     * A getter, so each use reads Jobs.server at that moment instead of a value captured when the
     * test instance was built.
     */
    private val server get() = Jobs.server

    @Before
    fun catalog() {
        // Runs before each test, so every catalog here is opened as a signed-in user.
        Program.signIn()
        // The main tab gets no categories, and each other tab gets exactly one row, matching the
        // single-row wait in openTab.
        server.answer("POST", "/graphql#GetCategories", """{"data":{"categories":[]}}""")
        server.answer("POST", "/graphql#GetCategoriesEl", """{"data":{"categories":[
            {"__typename":"Category","id":"21","name":"Construction","icon_service":null,"faq_url":null}]}}""")
        server.answer("POST", "/graphql#GetServiceListVideoCon", """{"data":{"uslugi_video_con":[
            {"__typename":"Uslugi_video_con","code":"VC7","name":"Pension consultation"}]}}""")
    }

    /** The catalog as the app opens it, on the tab at [position]; the tab's list once it shows one row. */
    private fun <F : Fragment> openTab(position: Int, type: Class<F>): Pair<ContainerActivity, RecyclerView> {
        val app = RuntimeEnvironment.getApplication()
        val catalog = Robolectric.buildActivity(ContainerActivity::class.java, Intent(app, ContainerActivity::class.java)
            .putExtra("SCREEN", "MAIN_SERVICE_CATALOG_CONTAINER_FRAGMENT")).setup().get()
        // single() fails unless exactly one catalog container fragment is attached.
        val container = catalog.supportFragmentManager.fragments.filterIsInstance<MainServiceCatalogContainerFragment>().single()
        container.requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(position)!!.select()
        // Confirms that selecting the tab actually moved the pager to the same page.
        assertEquals(position, container.requireView().findViewById<ViewPager>(R.id.view_pager).currentItem)
        // A lambda rather than a value, because the tab's fragment and its view may not exist
        // until the pager creates them, so each poll looks them up again.
        val list = { container.childFragmentManager.fragments.filterIsInstance(type).single().view?.findViewById<RecyclerView>(R.id.recycler_view) }
        // A missing list or adapter counts as 0 rows, so the wait keeps polling until the single
        // row arrives.
        Jobs.waitFor("the tab's list: " + server.requests()) { (list()?.adapter?.itemCount ?: 0) == 1 }
        // Measuring and laying out the list at 1000×2000 gives it bound rows, so callers can get
        // row 0 from findViewHolderForAdapterPosition.
        return catalog to list()!!.apply { measure(0, 0); layout(0, 0, 1000, 2000) }
    }

    @Test
    fun eLicensingTabListsItsCategoriesAndOpensAService() {
        // service_link points at the test server, so the URL the web view finally loads can be
        // compared exactly.
        server.answer("POST", "/graphql#GetCategoryServicesEl", """{"data":{"services":[
            {"__typename":"Service","id":"801","title":"Building permit","icon":null,"service_code":"EL.12",
             "mobile_template":null,"service_link":"${server.url()}/el/EL.12","is_mobile":true,
             "category":{"__typename":"Category","name":"Construction"},"_technical_pause_services_list":[]}]}}""")
        // Tab 1 holds the e-licensing categories.
        val (catalog, categories) = openTab(1, CategoryElListFragment::class.java)
        categories.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val next = shadowOf(catalog).nextStartedActivity
        assertEquals("SUB_SERVICE_EL_CONTAINER_CONTAINER", next.getStringExtra("SCREEN"))
        val services = Robolectric.buildActivity(ContainerActivity::class.java, next).setup().get()
        val list = { services.findViewById<RecyclerView>(R.id.recycler_view) }
        Jobs.waitFor("the e-licensing services") { (list()?.adapter?.itemCount ?: 0) == 1 }
        // The services query must filter on the category id 21 from the category answer.
        assertTrue(server.requests().any { it.body.contains("GetCategoryServicesEl") && it.body.contains("eq:21") })
        // The services list is laid out the same way before its row 0 is clicked.
        list().apply { measure(0, 0); layout(0, 0, 1000, 2000) }.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val page = shadowOf(services).nextStartedActivity
        assertEquals(WebViewContainerActivity::class.java.name, page.component?.className)
        assertEquals("BASE_EL_WEB_VIEW", page.getStringExtra("SCREEN"))
        val web = Robolectric.buildActivity(WebViewContainerActivity::class.java, page).setup().get()
        // Polls the shadow's last loaded URL, which stays null until the page starts loading.
        Jobs.waitFor("the service page") { shadowOf(web.findViewById<android.webkit.WebView>(R.id.baseWebView)).lastLoadedUrl != null }
        assertEquals("${server.url()}/el/EL.12", shadowOf(web.findViewById<android.webkit.WebView>(R.id.baseWebView)).lastLoadedUrl)
    }

    @Test
    fun videoConsultationTabOpensAPassportUpToTheVideoCallWidget() {
        // A full profile with name, phone and birthday, unlike the last test, which stores none.
        Program.storeProfile("""{"iin":"900101300123","firstname":"Aida","lastname":"Bekova","phone":"77010000000","birthday":"01.01.1990"}""")
        server.answer("POST", "/graphql#GetServiceInfoVideoCon", """{"data":{"uslugi_video_con":[{"__typename":"Uslugi_video_con",
            "name":"Pension consultation","video_con":"<p>Talk to a specialist.</p>","userTypes":[],"organization":[],
            "places":[],"additionalinfo":null,"faq":[]}]}}""")
        // Answers the client request with customer id 42, which the wait below requires to have
        // been made.
        server.answer("POST", "/mobile/video-call/client", """{"data":{"customer":{"id":42}},"_success":"true"}""")
        // Tab 2 holds the video consultation services.
        val (catalog, services) = openTab(2, CategoryVideoconListFragment::class.java)
        services.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val next = shadowOf(catalog).nextStartedActivity
        assertEquals("VIDEOCON_SERVICE_PASSPORT_FRAGMENT", next.getStringExtra("SCREEN"))
        // The service code VC7 from the list answer is passed on as "serviceId".
        assertEquals("VC7", next.getStringExtra("serviceId"))
        val passport = Robolectric.buildActivity(ContainerActivity::class.java, next).setup().get()
        // Waits for both the passport's title and the client request, so the call button is
        // pressed only after both are done.
        Jobs.waitFor("the passport and the caller's client id") {
            passport.findViewById<TextView>(R.id.tvFullTitle).text.isNotEmpty() &&
                server.requests().any { it.path == "/mobile/video-call/client" }
        }
        Program.settle(300)
        assertEquals("Pension consultation", passport.findViewById<TextView>(R.id.tvFullTitle).text.toString())
        passport.findViewById<View>(R.id.callBtn).performClick()

        val widget = shadowOf(passport).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, widget.component?.className)
        val call = Robolectric.buildActivity(WebViewActivity::class.java, widget).setup().get()
        // The widget's WebView is the single WebView among the direct children of the content
        // root's first child.
        val webView = (call.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup)
            .children.filterIsInstance<WebView>().single()
        val url = Uri.parse(shadowOf(webView).lastLoadedUrl)
        // Clearing the query compares only the widget's base address on the test server.
        assertEquals(server.url() + "/widget/video-call", url.buildUpon().clearQuery().build().toString())
        // The "dynamic_attrs" query parameter is a JSON object carrying the service code.
        assertEquals("VC7", org.json.JSONObject(url.getQueryParameter("dynamic_attrs")!!).getString("service_code"))
    }

    @Test
    fun videoConsultationCallOpensTheWidgetWithoutAStoredProfile() {
        // The same passport answer as the previous test, but with no profile stored first.
        server.answer("POST", "/graphql#GetServiceInfoVideoCon", """{"data":{"uslugi_video_con":[{"__typename":"Uslugi_video_con",
            "name":"Pension consultation","video_con":"<p>Talk to a specialist.</p>","userTypes":[],"organization":[],
            "places":[],"additionalinfo":null,"faq":[]}]}}""")
        val (catalog, services) = openTab(2, CategoryVideoconListFragment::class.java)
        services.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val passport = Robolectric.buildActivity(ContainerActivity::class.java, shadowOf(catalog).nextStartedActivity).setup().get()
        // Only the title is awaited here, since this test registers no client answer of its own.
        Jobs.waitFor("the passport") { passport.findViewById<TextView>(R.id.tvFullTitle).text.isNotEmpty() }
        passport.findViewById<View>(R.id.callBtn).performClick()

        val widget = shadowOf(passport).nextStartedActivity
        // Tapping call still has to open the widget activity when there is no stored profile.
        assertEquals(WebViewActivity::class.java.name, widget.component?.className)
    }
}

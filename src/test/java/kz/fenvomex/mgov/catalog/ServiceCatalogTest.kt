/*
 * Robolectric test that browses the main catalog tab from a category into its services. It answers
 * the main tab with two categories and the other tabs with empty lists, then waits for both rows
 * and clicks the first. It follows the started intent into the services screen, waits for its
 * single service, and checks that a services query carried the category id.
 */
package kz.fenvomex.mgov.catalog

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.auth.Jobs
import kz.fenvomex.mgov.common.presentation.ContainerActivity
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

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ServiceCatalogTest {

    companion object {
        /**
         * Runs once before the class's test, so the answers below go to the shared Jobs server.
         */
        @BeforeClass @JvmStatic fun server() { Jobs.useServer() }
    }

    @Test
    fun browseTheCatalogFromACategoryToItsServices() {
        val server = Jobs.server
        // Two categories, ids 11 and 12, so the wait below looks for exactly 2 rows.
        server.answer("POST", "/graphql#GetCategories", """{"data":{"categories":[
            {"__typename":"Category","id":"11","name":"Family","icon_service":null,"faq_url":null},
            {"__typename":"Category","id":"12","name":"Housing","icon_service":null,"faq_url":null}]}}""")
        // Empty answers for the e-licensing and video tabs' queries.
        server.answer("POST", "/graphql#GetCategoriesEl", """{"data":{"categories":[]}}""")
        server.answer("POST", "/graphql#GetServiceListVideoCon", """{"data":{"uslugi_video_con":[]}}""")
        server.answer("POST", "/graphql#GetCategoryServices", """{"data":{"services":[
            {"__typename":"Service","id":"501","title":"Birth registration","icon":null,"service_code":"P1.01",
             "mobile_template":null,"service_link":null,"is_mobile":true,
             "category":{"__typename":"Category","name":"Family"},"_technical_pause_services_list":[]}]}}""")
        val app = RuntimeEnvironment.getApplication()
        val catalog = Robolectric.buildActivity(ContainerActivity::class.java, Intent(app, ContainerActivity::class.java)
            .putExtra("SCREEN", "MAIN_SERVICE_CATALOG_CONTAINER_FRAGMENT")).setup().get()

        // A lambda, so each poll finds the list again once it exists.
        val categories = { catalog.findViewById<RecyclerView>(R.id.recycler_view) }
        Jobs.waitFor("the categories: " + server.requests()) { (categories()?.adapter?.itemCount ?: 0) == 2 }
        val list = categories()
        // Measuring and laying out at 1000×2000 gives the list bound rows, so row 0 can be
        // clicked.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // Row 0 is the first category, "Family", with id 11.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val next = shadowOf(catalog).nextStartedActivity
        assertEquals("SUB_SERVICE_CONTAINER_CONTAINER", next.getStringExtra("SCREEN"))
        // The clicked category's id travels in the "category_id" extra.
        assertEquals("11", next.getStringExtra("category_id"))
        val services = Robolectric.buildActivity(ContainerActivity::class.java, next).setup().get()
        Jobs.waitFor("the services") { (services.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount ?: 0) == 1 }
        // The message lists every services query if none mentions 11, and the check only needs
        // "11" somewhere in a GetCategoryServices body.
        assertTrue(server.requests().filter { it.body.contains("GetCategoryServices") }.toString(),
            server.requests().any { it.body.contains("GetCategoryServices") && it.body.contains("11") })
    }
}

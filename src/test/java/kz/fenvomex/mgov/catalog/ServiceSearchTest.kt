/*
 * Opens the service search screen, types a query into its toolbar search view and waits for the
 * result list to fill. The reply is a canned SearchServiceByName1 answer with one service. The
 * final check is on the request the server recorded, which must carry the operation name and a
 * filter built from the typed text.
 */
package kz.fenvomex.mgov.catalog

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.auth.Jobs
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.common.widgets.MGovToolbarSearch
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ServiceSearchTest {

    companion object {
        @BeforeClass @JvmStatic fun server() { Jobs.useServer() }
    }

    @Test
    fun searchServicesByName() {
        val server = Jobs.server
        server.answer("POST", "/graphql#SearchServiceByName1", """{"data":{"services":[
            {"__typename":"Service","id":"501","title":"Birth registration","icon":null,"service_code":"P1.01",
             "mobile_template":null,"service_link":null,"is_mobile":true,
             "category":{"__typename":"Category","name":"Family"},"_technical_pause_services_list":[]}]}}""")
        val app = RuntimeEnvironment.getApplication()
        // The SCREEN extra SEARCH_SERVICES selects the search fragment within ContainerActivity.
        val search = Robolectric.buildActivity(ContainerActivity::class.java, Intent(app, ContainerActivity::class.java)
            .putExtra("SCREEN", "SEARCH_SERVICES")).setup().get()

        // The query is set with submit false, so the search must be started by the text change
        // alone.
        search.findViewById<MGovToolbarSearch>(R.id.mGovToolbarSearch).searchView.setQuery("Birth", false)

        // The count is re-read on each poll because the adapter is filled once the reply arrives
        // off the main thread.
        Jobs.waitFor("the results: " + server.requests()) {
            (search.findViewById<RecyclerView>(R.id.recycler_view).adapter?.itemCount ?: 0) == 1
        }
        // The typed word is expected in the request as "contains:Birth".
        assertTrue(server.requests().any { it.body.contains("SearchServiceByName1") && it.body.contains("contains:Birth") })
    }
}

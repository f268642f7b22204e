/*
 * Walks the real estate section. It checks the accommodation queue place, opens the detail screen
 * of the one property, and then opens the screen of its one registered resident. Each screen is a
 * ContainerActivity built from the intent the previous click started.
 */
package kz.fenvomex.mgov.profile

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.widgets.LabelCustomView
import kz.fenvomex.mgov.common.widgets.LabelCustomViewCopy
import kz.fenvomex.mgov.profile.ProfileTab.await
import kz.fenvomex.mgov.profile.ProfileTab.server
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PropertyTest {

    companion object {
        @BeforeClass @JvmStatic
        fun server() { server }
    }

    @Test
    fun realEstateQueuePlaceAndTheResidentsOfAProperty() {
        // Property id 42 matches the residences path answered below,
        // /mobile/profile/residences/42, so the two answers must agree.
        server.answer("GET", "/mobile/profile/realties", ProfileTab.section(""""realtyList":[{"id":42,
            "address":{"ruText":"Astana, Abay 1, kv 5"},"cadastralNumber":"21-320-001-123","rca":"0201000123"}]"""))
        server.answer("GET", "/mobile/profile/accommodation-queues", ProfileTab.section(""""accommodationQueues":{
            "queueList":[{"queueName":{"ruText":"Astana akimat"},"queuePosition":17}]}"""))
        // This answer is plain JSON, without the section wrapper.
        server.answer("GET", "/mobile/profile/residences/42",
            """{"registeredPersons":[{"iin":"150505500789","fio":"Ivanov Alan Ivanovich"}],"visible":true}""")
        val screen = ProfileTab.open(R.id.propertySection, "REAL_ESTATE_AND_PROPERTY")

        val queue = screen.findViewById<RecyclerView>(R.id.recycler_queue_property)
        await { queue.adapter?.itemCount == 1 }
        // Although sign-in chose English, the queue row's text is expected in Russian, with
        // queuePosition 17 appended.
        assertEquals("Место в очереди: 17", ProfileTab.row(queue, 0).findViewById<TextView>(R.id.cadastralProperty).text)

        val realties = screen.findViewById<RecyclerView>(R.id.recycler_possession_property)
        await { realties.adapter?.itemCount == 1 }
        ProfileTab.row(realties, 0).findViewById<View>(R.id.customLabel).performClick()
        val detail = ProfileTab.start(shadowOf(screen).nextStartedActivity)
        assertEquals("21-320-001-123", detail.findViewById<LabelCustomViewCopy>(R.id.cadastral_number).getValueText())

        val residents = detail.findViewById<RecyclerView>(R.id.recycler_registered_people)
        await { residents.adapter?.itemCount == 1 }
        // Both lists open their detail through the customLabel of a row bound by row(), whose
        // click does not need a laid-out holder.
        ProfileTab.row(residents, 0).findViewById<View>(R.id.customLabel).performClick()
        val resident = ProfileTab.start(shadowOf(detail).nextStartedActivity)
        // The resident's name is checked after one idle pass, with no wait for a network answer.
        ProfileTab.idle()
        assertEquals("Ivanov Alan Ivanovich", resident.findViewById<LabelCustomView>(R.id.fioResidence).valueText)
    }
}

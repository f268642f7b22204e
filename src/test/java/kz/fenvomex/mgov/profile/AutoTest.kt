/*
 * Tests the vehicles section of the profile under Robolectric at API 35. The stubbed server
 * returns two cars for the autos endpoint, and ProfileTab opens the section. The test waits for
 * the list to fill, then clicks the first row. That click must start an activity whose SCREEN
 * extra is AUTO_INFO. The test launches that intent and checks that the first car's model, number
 * and VIN appear.
 */
package kz.fenvomex.mgov.profile

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kz.fenvomex.mgov.R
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
class AutoTest {

    /**
     * Reads ProfileTab.server once before any test in the class, so any setup that this access
     * triggers is done before the first stub is registered.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun server() { server }
    }

    @Test
    fun vehiclesAreListedAndOneOpensItsDetail() {
        // The stub must be registered before open, because the list is loaded from this answer.
        // The text passed to ProfileTab.section is a fragment, not a full JSON object, and here
        // holds ids 7 and 8.
        server.answer("GET", "/mobile/profile/autos", ProfileTab.section(""""autoList":[{"id":7,"number":"123ABC01",
            "model":"Lada Vesta","year":"2019","vinCode":"XTA000000K0000001","color":"white","techPassportNumber":"AB123456"},
            {"id":8,"number":"456DEF01","model":"Kia Rio","year":"2021","vinCode":"XWE000000M0000002","color":"grey","techPassportNumber":"AB654321"}]"""))
        val screen = ProfileTab.open(R.id.carSection, "AUTO")

        val cars = screen.findViewById<RecyclerView>(R.id.car_list)
        // The adapter fills only after the answer arrives, so the count is awaited rather than
        // read at once. The 2 matches the two stubbed cars.
        await { cars.adapter?.itemCount == 2 }
        // the "no car" notice is for an empty list only
        assertEquals(android.view.View.GONE, screen.findViewById<android.view.View>(R.id.empty_list_cars).visibility)
        // Row 0 is the first stubbed car, so the detail assertions below use its values.
        ProfileTab.row(cars, 0).findViewById<android.view.View>(R.id.customLabel).performClick()

        // nextStartedActivity only records the intent. ProfileTab.start then launches it, and idle
        // lets its work run before the texts are read.
        val detail = shadowOf(screen).nextStartedActivity
        assertEquals("AUTO_INFO", detail.getStringExtra("SCREEN"))
        val info = ProfileTab.start(detail)
        ProfileTab.idle()
        assertEquals("Lada Vesta", info.findViewById<TextView>(R.id.carModel).text)
        assertEquals("123ABC01", info.findViewById<TextView>(R.id.stateNumber).text)
        assertEquals("XTA000000K0000001", info.findViewById<TextView>(R.id.vinCode).text)
    }
}

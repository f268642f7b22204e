/*
 * Runs the housing-queue position service end to end under Robolectric. The queue-info GET reply
 * is registered on the shared test server, then the user signs in and the service screen opens.
 * The test presses next and waits until the status fragment has a view before reading its labels.
 * It then checks both what is shown and what was sent: the IIN as the whole query string and
 * ServiceRun.SSO in the X-Egov-Mobile-Sso header.
 */
package kz.fenvomex.mgov.services

import android.widget.TextView
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.features.services.p18position.P18PositionActivity
import kz.fenvomex.mgov.features.services.p18position.P18PositionStatusFragment
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class P18PositionTest {

    /**
     * Reads ServiceRun.server once before any test in the class, so whatever that access sets up
     * happens before the first reply is registered.
     */
    companion object {
        @BeforeClass @JvmStatic fun server() { ServiceRun.server }
    }

    @Test
    fun myPlaceInTheHousingQueue() {
        val server = ServiceRun.server
        server.answer("GET", "/e-services/P18.POSITION/rest/app/queue/info", """{"iin":"${ServiceRun.IIN}",
            "waitingInfo":{"queueNumber":57,"queuedDate":1577836800000,"queueRegion":{"value":"1","text":"Astana"},
            "queueCategory":{"value":"2","text":"Large families"},"waitingStatus":{"value":"3","text":"In the queue"}},
            "orders":{"orderInfo":[]}}""")
        ServiceRun.signIn()

        val screen = ServiceRun.open("P18.POSITION", P18PositionActivity::class.java).get()
        screen.findViewById<TextView>(R.id.next_bnt).performClick()
        // A fragment can be in the manager before its view exists, and the labels read below live
        // in that view, so the wait also needs it.view to be non-null.
        ServiceRun.await("the status screen") {
            screen.supportFragmentManager.fragments.any { it is P18PositionStatusFragment && it.view != null }
        }

        assertEquals("57", screen.findViewById<TextView>(R.id.tvPositionResult).text.toString())
        assertEquals("Astana", screen.findViewById<TextView>(R.id.regionOblast).text.toString())
        assertEquals("In the queue", screen.findViewById<TextView>(R.id.statusNumber).text.toString())
        val sent = server.last("GET", "/e-services/P18.POSITION/rest/app/queue/info")
        assertEquals("iin=${ServiceRun.IIN}", sent.query)
        assertEquals(ServiceRun.SSO, sent.header("X-Egov-Mobile-Sso"))
    }
}

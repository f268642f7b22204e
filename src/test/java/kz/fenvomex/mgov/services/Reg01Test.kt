/*
 * Drives the seller's side of REG01 in Robolectric against the shared test server. Both tests
 * answer autoSelf twice: GET returns the car list and POST returns one car's details. They sign in
 * and open Reg01Activity through ServiceRun.open, the way the catalogue does. The first test goes
 * from car choice through the sale form to a PIN signature and checks the request bodies. The
 * second puts the activity through the background and foreground with the car list dialog open,
 * then checks that the choice still goes through.
 */
package kz.fenvomex.mgov.services

import android.os.Bundle
import android.os.Parcel
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.widgets.MGovEditText
import kz.fenvomex.mgov.features.services.reg01.presentation.Reg01Activity
import kz.fenvomex.mgov.features.services.reg01.presentation.SellerSecondFragment
import kz.fenvomex.mgov.features.services.reg01.presentation.SellerStatusFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class Reg01Test {

    companion object {
        /**
         * Starts the server and sets its URL before the app is built, as in Reg01BuyerTest.
         */
        @BeforeClass @JvmStatic fun server() { ServiceRun.server }

        private const val API = "/mobile/api"
    }

    @Test
    fun sellerReRegistersASoldVehicle() {
        val server = ServiceRun.server
        server.answer("GET", "$API/autoSelf/REG01", """{"data":{"params":[{"id":"autoRegNum","payload":[{"id":"1","title":"777ABC02 Toyota Camry","value":"777ABC02"}]}]}}""")
        server.answer("POST", "$API/autoSelf/REG01", """{"data":{"params":[{"id":"infoByAuto","payload":[
            {"id":"autoRegNum","title":"Plate","value":"777ABC02"},{"id":"autoModel","title":"Model","value":"Toyota Camry"}]}]}}""")
        // The seller check; its request body is asserted to hold only the chosen plate.
        server.answer("POST", "$API/validateSeller/REG01", """{"data":{"params":[{"id":"checkFiz","payload":[{"id":"arrest","title":"No arrests","value":"true"}]}]}}""")
        // The sale XML returned for signing; its request body must carry the buyer, price, plate
        // and seller IIN.
        server.answer("POST", "$API/generateXML/REG01", """{"xml":"<sale><buyer>870202400321</buyer></sale>"}""")
        server.answer("POST", "$API/sendEds/REG01", """{"data":{"params":[{"id":"requestNumber","value":"003301234567"},
            {"id":"statusView","title":"Sent to the buyer","value":"IN_PROCESSING"}]}}""")
        ServiceRun.signIn()
        // Signing after the sale form needs the stored PIN and key.
        ServiceRun.storePinAndKey()

        val screen = ServiceRun.open("REG01", Reg01Activity::class.java).get()
        // The GET being recorded shows the car list has been asked for; tapping earlier could open
        // an empty chooser.
        ServiceRun.await("my cars") { server.requests().any { it.method == "GET" && it.path == "$API/autoSelf/REG01" } }
        screen.findViewById<View>(R.id.choose_auto_view).performClick()
        // The car list is a dialog fragment tagged bottom_list; its done button is only usable
        // once its view exists.
        ServiceRun.await("the car list") { (screen.supportFragmentManager.findFragmentByTag("bottom_list") as DialogFragment?)?.view != null }
        (screen.supportFragmentManager.findFragmentByTag("bottom_list") as DialogFragment).requireView().findViewById<View>(R.id.doneButton).performClick()
        ServiceRun.await("the car") { screen.findViewById<View>(R.id.next_btn).isEnabled }
        screen.findViewById<View>(R.id.next_btn).performClick()

        ServiceRun.await("the sale form") { screen.supportFragmentManager.fragments.any { it is SellerSecondFragment && it.view != null } }
        screen.findViewById<MGovEditText>(R.id.buyerIin).setText("870202400321")
        screen.findViewById<MGovEditText>(R.id.carCost).setText("5000000")
        screen.findViewById<MGovEditText>(R.id.queryNum).setText("42")
        screen.findViewById<CheckBox>(R.id.isMoneyPaid).isChecked = true
        // Sending the form opens the PIN screen that signWithPin answers.
        screen.findViewById<View>(R.id.next_btn_sec).performClick()
        ServiceRun.signWithPin(screen)

        ServiceRun.await("the status") { screen.supportFragmentManager.fragments.any { it is SellerStatusFragment && it.view != null } }
        assertEquals("Sent to the buyer", screen.findViewById<TextView>(R.id.status_title).text.toString())
        // An exact match: the plate picked from the car list, as the only field.
        assertEquals("""{"autoRegNum":"777ABC02"}""", server.last("POST", "$API/validateSeller/REG01").body)
        val sale = server.last("POST", "$API/generateXML/REG01").body
        for (value in listOf("870202400321", "5000000", "777ABC02", ServiceRun.IIN)) assertTrue(sale, value in sale)
        assertTrue(server.last("POST", "$API/sendEds/REG01").body.contains("SignatureValue"))
    }

    @Test
    fun theCarListStaysOpenWhileTheAppIsInTheBackground() {
        val server = ServiceRun.server
        server.answer("GET", "$API/autoSelf/REG01", """{"data":{"params":[{"id":"autoRegNum","payload":[{"id":"1","title":"777ABC02 Toyota Camry","value":"777ABC02"}]}]}}""")
        server.answer("POST", "$API/autoSelf/REG01", """{"data":{"params":[{"id":"infoByAuto","payload":[
            {"id":"autoRegNum","title":"Plate","value":"777ABC02"},{"id":"autoModel","title":"Model","value":"Toyota Camry"}]}]}}""")
        ServiceRun.signIn()
        // The server records requests across all tests, so only requests after this count are
        // looked at below.
        val before = server.requests().size

        // The controller is kept so that the activity can be driven through pause, stop and resume
        // later.
        val run = ServiceRun.open("REG01", Reg01Activity::class.java)
        val screen = run.get()
        ServiceRun.await("my cars") { server.requests().drop(before).any { it.method == "GET" && it.path == "$API/autoSelf/REG01" } }
        screen.findViewById<View>(R.id.choose_auto_view).performClick()
        ServiceRun.await("the car list") { (screen.supportFragmentManager.findFragmentByTag("bottom_list") as DialogFragment?)?.view != null }

        // The app goes to the background: the system writes the saved state into a parcel.
        val state = Bundle()
        run.pause().stop().saveInstanceState(state)
        // writeBundle throws if any saved value cannot be written, so this line is the actual
        // check; recycle hands the parcel back.
        Parcel.obtain().run { writeBundle(state); recycle() }
        run.start().resume()

        (screen.supportFragmentManager.findFragmentByTag("bottom_list") as DialogFragment).requireView().findViewById<View>(R.id.doneButton).performClick()
        // An enabled next button shows that the car chosen in the restored dialog reached the
        // screen.
        ServiceRun.await("the car") { screen.findViewById<View>(R.id.next_btn).isEnabled }
    }
}

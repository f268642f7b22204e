/*
 * Opens the pension savings section and checks the total shown with the tenge sign. It then
 * presses the six-month button and follows the started activity to the list of contributions for
 * that period.
 */
package kz.fenvomex.mgov.profile

import androidx.recyclerview.widget.RecyclerView
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.widgets.LabelCustomView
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
class PensionTest {

    companion object {
        @BeforeClass @JvmStatic
        fun server() { server }
    }

    @Test
    fun savingsAndTheLastSixMonthsOfContributions() {
        // p8002 carries the savings block; its single indicator amount 1500000 is expected as
        // "1500000 ₸".
        server.answer("GET", "/mobile/profile/pension-savings", ProfileTab.section(""""pensionSavings":{"p8002":{
            "title":{"nameRus":"Savings"},"subtitle":{"nameRus":"On 01.01.2024"},
            "indicators":{"indicator":[{"nameRus":"Total","amount":"1500000"}]}}}"""))
        // The six-month answer echoes the signed-in IIN in iin and holds one payment, so the
        // payments list waits for one item.
        server.answer("GET", "/mobile/profile/pension-savings/6-months", ProfileTab.section(""""gcvpReport601":{
            "p601SyncResponseData":{"status":"001","iin":"${ProfileTab.IIN}","payments":{"payment":[
            {"amount":25000.0,"period":"012024","payerName":"Alpha LLP","payerBin":"123456789012","paymentNo":"9","paymentDate":0}]}}}"""))
        val screen = ProfileTab.open(R.id.pension_savings, "PENSION_SAVINGS")

        val savings = screen.findViewById<RecyclerView>(R.id.summFirst_details)
        // Elvis binds tighter than >, so a missing adapter counts as zero and keeps the wait going
        // instead of failing.
        await { savings.adapter?.itemCount ?: 0 > 0 }
        assertEquals("1500000 ₸", ProfileTab.row(savings, 0).findViewById<LabelCustomView>(R.id.customView).valueText)

        screen.findViewById<android.view.View>(R.id.btn_6mounnt).performClick()
        // start builds the six-month ContainerActivity from the intent the button started.
        val months = ProfileTab.start(shadowOf(screen).nextStartedActivity)
        val payments = months.findViewById<RecyclerView>(R.id.summFirst_details601)
        await { payments.adapter?.itemCount == 1 }
        assertEquals("Alpha LLP", ProfileTab.row(payments, 0).findViewById<LabelCustomView>(R.id.sender_name).valueText)
    }
}

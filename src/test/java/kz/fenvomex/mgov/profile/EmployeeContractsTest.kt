/*
 * Tests the employee contracts section. One stubbed contract is listed, and a click on its row
 * starts a detail activity. The first two rows of the detail list must show the employer name and
 * BIN. The employee IIN in the stub is taken from ProfileTab.IIN.
 */
package kz.fenvomex.mgov.profile

import android.view.View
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
class EmployeeContractsTest {

    /**
     * Reads ProfileTab.server before the tests run so the shared server exists.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun server() { server }
    }

    @Test
    fun contractsAreListedAndOneOpensItsDetail() {
        // All dates are 0. employerNameRu is what row 0 of the detail must show.
        server.answer("GET", "/mobile/profile/employee-contracts", ProfileTab.section(""""laborActivity":{"contract":[{
            "employerDetails":{"employerBIN":"123456789012","employerNameRu":"Alpha LLP","employerNameKz":"Alpha JShS"},
            "employeeDetails":{"employeeIIN":"${ProfileTab.IIN}"},
            "contractInformation":{"contractNumber":"15","contractDate":0,"contractStartDate":0,"contractEndDate":0,
             "contractTermDate":0,"positionRu":"Engineer"}}]}"""))
        val screen = ProfileTab.open(R.id.employee_contracts, "EMPLOYEE_CONTRACTS")

        val contracts = screen.findViewById<RecyclerView>(R.id.employee_contract_list)
        await { contracts.adapter?.itemCount == 1 }
        // The click goes to the customLabel view inside the row, not to the row itself.
        val row = ProfileTab.row(contracts, 0).findViewById<View>(R.id.customLabel)
        row.performClick()

        // The started intent is launched at once, and idle lets the detail bind before its rows
        // are read.
        val detail = ProfileTab.start(shadowOf(screen).nextStartedActivity)
        ProfileTab.idle()
        val info = detail.findViewById<RecyclerView>(R.id.employee_contract_info)
        // Row 0 holds the Russian employer name, and row 1 the employer BIN.
        assertEquals("Alpha LLP", ProfileTab.row(info, 0).findViewById<LabelCustomView>(R.id.customView).valueText)
        assertEquals("123456789012", ProfileTab.row(info, 1).findViewById<LabelCustomView>(R.id.customView).valueText)
    }
}

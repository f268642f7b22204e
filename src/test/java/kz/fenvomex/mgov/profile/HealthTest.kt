/*
 * Tests the health section, where the insurance and medical-record answers fill two lists on one
 * screen. The wrong-data button must find a correction service in its category, then send the
 * user-access request with that service code. The second test drops the insurance status and
 * expects the insurance card to be hidden and the empty view to be shown. Row indexes in the
 * assertions follow the order in which each list shows its fields.
 */
package kz.fenvomex.mgov.profile

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.widgets.LabelCustomView
import kz.fenvomex.mgov.profile.ProfileTab.await
import kz.fenvomex.mgov.profile.ProfileTab.server
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class HealthTest {

    /**
     * Reads ProfileTab.server before any test so the shared server exists.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun server() { server }
    }

    @Test
    fun insuranceStatusAndClinicAttachmentAreShownOnTheirTabs() {
        server.answer("GET", "/mobile/profile/medical-insurance", ProfileTab.section(""""healthInsurance":{
            "status":{"ruText":"Insured"},"senderName":"Employer LLP","payDate":0,"receiptDate":0}"""))
        server.answer("GET", "/mobile/profile/medical-records", ProfileTab.section(""""healthPassport":{"rpnModel":{
            "patientFIO":"Ivanov Ivan Ivanovich","medOrg":{"ruText":"Polyclinic 4"},"birthDate":0}}"""))
        val screen = ProfileTab.open(R.id.healthSection, "HEALTH")

        val insurance = screen.findViewById<RecyclerView>(R.id.medicalInsuranceInfo)
        // The elvis counts a missing adapter as 0, so the wait ends only when rows exist.
        await { insurance.adapter?.itemCount ?: 0 > 0 }
        // Row 0 shows the status ruText, and row 2 the senderName.
        assertEquals("Insured", ProfileTab.row(insurance, 0).findViewById<LabelCustomView>(R.id.customView).valueText)
        assertEquals("Employer LLP", ProfileTab.row(insurance, 2).findViewById<LabelCustomView>(R.id.customView).valueText)

        val records = screen.findViewById<RecyclerView>(R.id.medicalRecordsInfo)
        await { records.adapter?.itemCount ?: 0 > 0 }
        // Row 0 shows patientFIO, and row 3 the medOrg ruText.
        assertEquals("Ivanov Ivan Ivanovich", ProfileTab.row(records, 0).findViewById<LabelCustomView>(R.id.customView).valueText)
        assertEquals("Polyclinic 4", ProfileTab.row(records, 3).findViewById<LabelCustomView>(R.id.customView).valueText)

        // Wrong data: the correction service is found in its category and the user's access to it asked at the server.
        server.answer("POST", "/graphql#GetCategoryServices", """{"data":{"services":[{"__typename":"Service","id":"3176","title":"Correction",
            "icon":null,"service_code":"P3.20","mobile_template":"dynamic","service_link":null,"is_mobile":true,"category":null,
            "_technical_pause_services_list":[]}]}}""")
        // The current-user reply has null data. The test only needs the request to carry P3.20,
        // the service_code from the category stub.
        server.answer("POST", "/egovmobile/egov/current-user", """{"data":null}""")
        screen.findViewById<View>(R.id.btnWrongData).performClick()
        // await returns the last logged current-user request once one exists.
        val asked = await { server.requests().lastOrNull { it.path == "/egovmobile/egov/current-user" } }
        // The body doubles as the failure message, so a mismatch shows what was sent.
        assertTrue(asked.body, asked.body.contains("\"service\":\"P3.20\""))
    }

    @Test
    fun insuranceWithoutStatusShowsTheEmptyView() {
        // Same answers as the first test, but healthInsurance has no status.
        server.answer("GET", "/mobile/profile/medical-insurance", ProfileTab.section(""""healthInsurance":{
            "senderName":"Employer LLP","payDate":0,"receiptDate":0}"""))
        server.answer("GET", "/mobile/profile/medical-records", ProfileTab.section(""""healthPassport":{"rpnModel":{
            "patientFIO":"Ivanov Ivan Ivanovich","medOrg":{"ruText":"Polyclinic 4"},"birthDate":0}}"""))
        val screen = ProfileTab.open(R.id.healthSection, "HEALTH")

        // The hidden card is awaited, and then the empty view must already be visible.
        await { screen.findViewById<View>(R.id.insurance_card_view).visibility == View.GONE }
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.empty_list_insurance).visibility)
    }
}

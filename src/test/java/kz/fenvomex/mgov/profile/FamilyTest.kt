/*
 * Tests the family section, where the marriage and children answers fill separate parts of one
 * screen. The partner's IIN, full name and registry office name come from the marriage stub. The
 * child list must show one row with the child's IIN.
 */
package kz.fenvomex.mgov.profile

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
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class FamilyTest {

    /**
     * Reads ProfileTab.server once before any test so the shared server exists.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun server() { server }
    }

    @Test
    fun marriageAndChildrenAreShownOnTheirTabs() {
        server.answer("GET", "/mobile/profile/marriage", ProfileTab.section(""""marriage":{"id":1,"actNumber":"77",
            "partnerIin":"910202400456","partnerLastname":"Petrova","partnerLastnameAfter":"Ivanova","partnerFirstname":"Anna",
            "partnerPatronymic":"Sergeevna","zagsName":{"ruText":"ZAGS Astana"}}"""))
        server.answer("GET", "/mobile/profile/children", ProfileTab.section(""""children":{"childList":[
            {"id":5,"name":"Alan","surname":"Ivanov","patronymic":"Ivanovich","birthday":0,"registrationDate":0,"iin":"150505500789"}]}"""))
        val screen = ProfileTab.open(R.id.familySection, "FAMILY")

        // The IIN is awaited first because the marriage part fills after its request is answered.
        // The other marriage fields are then read at once.
        val partnerIin = screen.findViewById<LabelCustomViewCopy>(R.id.iin)
        await { partnerIin.getValueText() == "910202400456" }
        // The full name starts with partnerLastnameAfter, not partnerLastname, followed by the
        // first name and patronymic.
        assertEquals("Ivanova Anna Sergeevna", screen.findViewById<LabelCustomView>(R.id.full_name).valueText)
        assertEquals("ZAGS Astana", screen.findViewById<LabelCustomView>(R.id.marriage_zags_name).valueText)

        val children = screen.findViewById<RecyclerView>(R.id.child_list)
        // The children list loads from its own request, so its count is awaited separately.
        await { children.adapter?.itemCount == 1 }
        val child = ProfileTab.row(children, 0)
        assertEquals("150505500789", child.findViewById<LabelCustomViewCopy>(R.id.child_iin_tv).getValueText())
    }
}

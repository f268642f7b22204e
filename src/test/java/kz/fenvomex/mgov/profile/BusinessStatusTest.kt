/*
 * Tests the business section, where the entrepreneur and legal-entities answers each fill their
 * own part of one screen. Both stubs are registered before the screen opens, since each part loads
 * from its own request. The legal entity row must show the stubbed name and BIN. A click on the
 * entrepreneur name must start a detail activity whose list shows the activity name.
 */
package kz.fenvomex.mgov.profile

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
class BusinessStatusTest {

    /**
     * Reads ProfileTab.server ahead of the tests so the shared server exists before stubbing.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun server() { server }
    }

    @Test
    fun entrepreneurRegistrationWithItsDetailAndLegalEntities() {
        server.answer("GET", "/mobile/profile/entrepreneur", ProfileTab.section(""""individualEntrepreneur":{
            "name":{"ruText":"Ivanov Trade"},"blankSeries":"KZ","blankNumber":"0042","deliverDate":0,"registrationDate":0,
            "address":"Astana","activityList":[{"activityName":{"ruText":"Retail"}}]}"""))
        server.answer("GET", "/mobile/profile/legal-entities", ProfileTab.section(""""legalEntityParticipants":[
            {"bin":"123456789012","name":{"ruText":"Alpha LLP"},"participantType":"FOUNDER"}]"""))
        val screen = ProfileTab.open(R.id.businessSection, "BUSINESS")

        val entities = screen.findViewById<RecyclerView>(R.id.legal_entity_list)
        await { entities.adapter?.itemCount == 1 }
        // The BIN view is a LabelCustomViewCopy read through getValueText, while the name uses
        // LabelCustomView.valueText.
        val entity = ProfileTab.row(entities, 0)
        assertEquals("Alpha LLP", entity.findViewById<LabelCustomView>(R.id.organization_name).valueText)
        assertEquals("123456789012", entity.findViewById<LabelCustomViewCopy>(R.id.organization_bin).getValueText())

        val name = screen.findViewById<TextView>(R.id.entrepreneurName)
        // The name comes from the entrepreneur answer's ruText and fills asynchronously, so it is
        // awaited before the click.
        await { name.text == "Ivanov Trade" }
        name.performClick()
        val detail = ProfileTab.start(shadowOf(screen).nextStartedActivity)
        val info = detail.findViewById<RecyclerView>(R.id.entrepreneurRV)
        // The elvis turns a missing adapter into 0, so the wait lasts until rows exist.
        await { info.adapter?.itemCount ?: 0 > 0 }
        // Row 2 is where the name of the first activityList entry is shown.
        assertEquals("Retail", ProfileTab.row(info, 2).findViewById<LabelCustomView>(R.id.customView).valueText)
    }
}

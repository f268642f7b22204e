/*
 * Tests the land section. A region holds a district, which holds plot previews, and each preview
 * is a row that opens a detail activity. The tests cover a plot with an identity document, an
 * empty region list, and a plot with an empty identityDocument array. In the last case, the
 * document number shows the unknown_info string.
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
class LandTest {

    /**
     * Reads ProfileTab.server before the tests so the shared server exists.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun server() { server }
    }

    @Test
    fun landPlotsAreListedAndOneOpensItsDetail() {
        // One name object, inserted by string templates into the region, district and address.
        val name = """{"ru":"Akmola, Kosshy","kz":"Akmola, Kosshy"}"""
        // countObjects is 1 at both the region and the district, matching the single preview.
        server.answer("GET", "/mobile/profile/land", ProfileTab.section(""""gzkCadInfo":{"gzkRegion":[{"countObjects":1,
            "code":"01","name":$name,"gzkDistrict":[{"code":"0101","name":$name,"countObjects":1,"gzkObjectPreview":[
            {"cadNumber":"01-011-022-333","address":{"code":"0301000789","name":$name},"cato":"111","square":0.1,
             "purpose":{"ru":"Housing"},"right":{"code":"1","name":{"ru":"Ownership"}},
             "identityDocument":[{"name":{"ru":"Act"},"issuedOgran":{"ru":"Akimat"},"number":"55","issuedDate":0}]}]}]}]}"""))
        val screen = ProfileTab.open(R.id.land, "LAND")

        val plots = screen.findViewById<RecyclerView>(R.id.land_details)
        await { plots.adapter?.itemCount == 1 }
        // The customLabel view inside row 0 is what starts the detail.
        ProfileTab.row(plots, 0).findViewById<View>(R.id.customLabel).performClick()

        val detail = ProfileTab.start(shadowOf(screen).nextStartedActivity)
        ProfileTab.idle()
        // The cadastral number is a LabelCustomViewCopy. Purpose and rights show the ru texts of
        // purpose and right.
        assertEquals("01-011-022-333", detail.findViewById<LabelCustomViewCopy>(R.id.cadastral_number).getValueText())
        assertEquals("Housing", detail.findViewById<LabelCustomView>(R.id.land_purpose).valueText)
        assertEquals("Ownership", detail.findViewById<LabelCustomView>(R.id.land_rights).valueText)
    }

    @Test
    fun anEmptyRegionListShowsTheEmptyView() {
        // With an empty gzkRegion array there is no row to wait for.
        server.answer("GET", "/mobile/profile/land", ProfileTab.section(""""gzkCadInfo":{"gzkRegion":[]}"""))
        val screen = ProfileTab.open(R.id.land, "LAND")

        val updated = screen.findViewById<TextView>(R.id.btn_update)
        // The update button text starts with the updated string once the answer is handled. That
        // is the only signal to wait on when the list stays empty.
        await { updated.text.startsWith(screen.getString(R.string.updated)) }
        // idle lets the visibility changes after the update settle before they are checked.
        ProfileTab.idle()
        // For an empty region list, land_details is hidden and not_member_of_land is shown.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.land_details).visibility)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.not_member_of_land).visibility)
    }

    @Test
    fun aPlotWithoutIdentityDocumentsOpensItsDetail() {
        val name = """{"ru":"Akmola, Kosshy","kz":"Akmola, Kosshy"}"""
        // Same as the first plot, except identityDocument is an empty array.
        server.answer("GET", "/mobile/profile/land", ProfileTab.section(""""gzkCadInfo":{"gzkRegion":[{"countObjects":1,
            "code":"01","name":$name,"gzkDistrict":[{"code":"0101","name":$name,"countObjects":1,"gzkObjectPreview":[
            {"cadNumber":"01-011-022-333","address":{"code":"0301000789","name":$name},"cato":"111","square":0.1,
             "purpose":{"ru":"Housing"},"right":{"code":"1","name":{"ru":"Ownership"}},"identityDocument":[]}]}]}]}"""))
        val screen = ProfileTab.open(R.id.land, "LAND")

        val plots = screen.findViewById<RecyclerView>(R.id.land_details)
        await { plots.adapter?.itemCount == 1 }
        ProfileTab.row(plots, 0).findViewById<View>(R.id.customLabel).performClick()

        val detail = ProfileTab.start(shadowOf(screen).nextStartedActivity)
        ProfileTab.idle()
        assertEquals("01-011-022-333", detail.findViewById<LabelCustomViewCopy>(R.id.cadastral_number).getValueText())
        // With no document, the number field shows the unknown_info string.
        assertEquals(detail.getString(R.string.unknown_info), detail.findViewById<LabelCustomView>(R.id.land_document_number).valueText)
    }
}

/*
 * Opens the license section from the profile tab with one license answered by the server, and
 * checks that the list fills and that its first row shows the activity type.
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
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LicenseTest {

    companion object {
        @BeforeClass @JvmStatic
        fun server() { server }
    }

    @Test
    fun licencesAreListed() {
        server.answer("GET", "/mobile/profile/licenses", ProfileTab.section(""""licenseCount":1,"licenses":[
            {"globalUniqueNumber":"LIC-0001","activityType":{"ruText":"Pharmacy"},"status":{"ruText":"Active"},
             "licensiar":{"ruText":"Ministry"},"validityStartDate":1500000000000}]"""))
        val screen = ProfileTab.open(R.id.license_section, "LICENSE_STATUS")

        val licences = screen.findViewById<RecyclerView>(R.id.licenseInfo)
        // The answer comes back off the main thread, so await idles the main looper until the
        // adapter holds the one item.
        await { licences.adapter?.itemCount == 1 }
        // row binds its own holder, so no layout pass is needed to read the text.
        assertEquals("Pharmacy", ProfileTab.row(licences, 0).findViewById<TextView>(R.id.name_license).text)
    }
}

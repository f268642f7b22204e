/*
 * Opens the military status section with one status answered and checks the status name and office
 * labels, plus that the request carried the signed-in SSO ticket as an sso header.
 */
package kz.fenvomex.mgov.profile

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.widgets.LabelCustomView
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
class MilitaryStatusTest {

    companion object {
        @BeforeClass @JvmStatic
        fun server() { server }
    }

    @Test
    fun militaryRegistrationStatusIsShown() {
        // The status is nested twice, under militaryStatus and then status; the view shows
        // statusNameRu and movuNameRu.
        server.answer("GET", "/mobile/profile/military", ProfileTab.section(""""militaryStatus":{"status":{"status":"1",
            "statusNameRu":"Liable for service","movuNameRu":"Astana defence office"}}"""))
        val screen = ProfileTab.open(R.id.militaryStatus, "MILITARY_STATUS")

        val status = screen.findViewById<LabelCustomView>(R.id.militaryStatus)
        await { status.valueText == "Liable for service" }
        assertEquals("Astana defence office", screen.findViewById<LabelCustomView>(R.id.militaryAuthorities).valueText)
        // ProfileTab.signIn saved SSO in the secure preferences, so a matching header shows the
        // ticket travelled from the stored session.
        assertEquals(ProfileTab.SSO, server.last("GET", "/mobile/profile/military").header("sso"))
    }
}

/*
 * Robolectric tests of the profile's social-status section, run against the local test server.
 * Each test registers answers for the section's endpoints and opens the section through
 * ProfileTab.open. It then waits for the asynchronous load or update before checking either the
 * listed status name or the error toast. The server is touched once for the whole class in the
 * companion object, before either test registers its answers.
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SocialStatusTest {

    companion object {
        /**
         * The body only reads ProfileTab.server and discards the value, so whatever its
         * initialisation does happens once before the first test.
         */
        @BeforeClass @JvmStatic
        fun server() { server }
    }

    @Test
    fun socialStatusesAreListed() {
        server.answer("GET", "/mobile/profile/social-status", ProfileTab.section(""""lastModifiedDate":0,"id":1,
            "isSubscriptionExist":false,"socialStatusList":[{"id":3,"code":"LARGE_FAMILY","name":{"ruText":"Large family"},
            "issueDate":1500000000000,"expireDate":1815000000000}]"""))
        val screen = ProfileTab.open(R.id.socialStatusSection, "SOCIAL_STATUS")

        val statuses = screen.findViewById<RecyclerView>(R.id.rvStatuses)
        // The list fills only after the request returns, so the test waits for exactly one row,
        // the single entry of socialStatusList above, before reading row 0.
        await { statuses.adapter?.itemCount == 1 }
        assertEquals("Large family", ProfileTab.row(statuses, 0).findViewById<TextView>(R.id.tvStatusName).text)
    }

    @Test
    fun aFailedUpdateIsReportedAsAnError() {
        server.answer("GET", "/mobile/profile/social-status", ProfileTab.section(""""lastModifiedDate":0,"id":1,
            "isSubscriptionExist":false,"socialStatusList":[]"""))
        // A 500 on the update endpoint makes only the update fail, while the initial load still
        // succeeds with the empty status list answered above.
        server.answer("GET", "/mobile/profile/sections/PP_SOCIAL_STATUS", 500, "{}")
        val screen = ProfileTab.open(R.id.socialStatusSection, "SOCIAL_STATUS")

        screen.findViewById<TextView>(R.id.btn_update).performClick()
        // The error appears as a toast only after the failed request returns, so the wait yields
        // the toast's inner TextView, found by the standard R.id.text, and compares its text.
        val shown = await { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.text) }
        assertEquals(screen.getString(R.string.social_staus_update_error), shown.text.toString())
    }
}

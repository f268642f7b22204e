/*
 * Checks that a 401 reply ends the session. The server answers profile/update with 401. The app is
 * set up as a returning, signed-in user with a stored profile and is then launched. The test waits
 * until the SSO ticket is cleared and checks that the stored profile is marked unauthorized.
 */
package kz.fenvomex.mgov.core

import android.content.Context
import kz.fenvomex.mgov.Program
import kz.fenvomex.mgov.core.storage.SecurePrefUtils
import kz.fenvomex.mgov.storeProfile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import androidx.preference.PreferenceManager

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ForcedLogoutTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun backEnds() {
            // This answer carries an explicit 401 status and is registered once before the class
            // runs.
            Program.serve().answer("POST", "/mobile/profile/update", 401, """{"message": "expired"}""")
        }
    }

    @Test
    fun anHttp401EndsTheSession() {
        // These three steps put the stored state of a signed-in returning user in place before
        // launch.
        Program.pastFirstLaunch()
        Program.signIn()
        Program.storeProfile()
        val secure = SecurePrefUtils(Program.app.getSharedPreferences("SECURE", Context.MODE_PRIVATE))

        Program.launch()
        // The wait lasts up to 5000 ms, until the stored ticket is empty.
        Program.settle(5000) { secure.sso.isEmpty() }

        // The request that got the 401 must have carried the ticket in its sso header, which ties
        // the logout to that request.
        assertEquals("ticket-1", Program.server.last("POST", "/mobile/profile/update").header("sso"))
        assertEquals("", secure.sso)
        val profile = PreferenceManager.getDefaultSharedPreferences(Program.app).getString("USER_DATA", "")!!
        // The profile JSON stays stored, but with isAuthorized set to false.
        assertTrue(profile, profile.contains("\"isAuthorized\":false"))
    }
}

/*
 * Checks that the profile auto-sync runs only once for two launches in a row: the default flag
 * lets a profile update go out at most once in five days. The server answers the update call, and
 * updates() counts how many of those requests have reached it so far.
 */
package kz.fenvomex.mgov.main

import kz.fenvomex.mgov.Program
import kz.fenvomex.mgov.storeProfile
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class RemoteFlagsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun backEnds() {
            Program.serve().answer("POST", "/mobile/profile/update", """{"responseInfo": {"code": 100}}""")
        }
    }

    private fun updates() = Program.server.requests().count { it.path == "/mobile/profile/update" }

    @Test
    fun theAutoSyncFlagsDefaultSyncsTheProfileOnceInFiveDays() {
        Program.pastFirstLaunch()
        Program.signIn()
        Program.storeProfile()
        // The count is taken after sign-in and profile storage, so only updates caused by the
        // launches below are measured.
        val before = updates()

        Program.launch()
        // The first launch must send one update, and the wait ends as soon as it arrives or after
        // 2000 ms.
        Program.settle(2000) { updates() > before }
        Program.launch()
        // The second launch gets a fixed 1000 ms; no further update may arrive in that time.
        Program.settle(1000)

        assertEquals(before + 1, updates())
    }
}

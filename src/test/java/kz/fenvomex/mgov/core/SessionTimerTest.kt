/*
 * Checks the session timer started by startCounter by replacing RxJava's computation scheduler
 * with a TestScheduler, so minutes are moved forward by hand instead of waited for.
 * signedInOnTheMainScreen must run first in each test: it installs the scheduler handler before
 * launch and drains the started activities so later assertions see only what the timer starts. The
 * After step resets the plugins. After 19 minutes the sso ticket still holds; after 20 it is
 * cleared and the session-expire screen opens. A stopped timer ends nothing even after 30 minutes.
 */
package kz.fenvomex.mgov.core

import android.content.Context
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import kz.fenvomex.mgov.Program
import kz.fenvomex.mgov.core.storage.SecurePrefUtils
import kz.fenvomex.mgov.features.auth.presentation.session_expire.SessionExpireActivity
import kz.fenvomex.mgov.storeProfile
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SessionTimerTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun backEnds() {
            Program.serve()
        }
    }

    private val clock = TestScheduler()

    @After
    fun resetClock() = RxJavaPlugins.reset()

    private fun signedInOnTheMainScreen(): SecurePrefUtils {
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        Program.pastFirstLaunch()
        Program.signIn()
        Program.storeProfile()
        Program.launch()
        // Counts, and so consumes, every queued started activity; nextStartedActivity returns null
        // once the queue is empty, which ends the sequence.
        generateSequence { shadowOf(Program.app).nextStartedActivity }.count()
        return SecurePrefUtils(Program.app.getSharedPreferences("SECURE", Context.MODE_PRIVATE))
    }

    @Test
    fun twentyMinutesAfterSignInTheSessionEndsOverTheCurrentScreen() {
        val secure = signedInOnTheMainScreen()
        Program.app.startCounter()
        Program.settle(300) // the timer is set on an io thread

        clock.advanceTimeBy(19, TimeUnit.MINUTES)
        Program.settle(200)
        assertEquals("ticket-1", secure.sso)

        clock.advanceTimeBy(1, TimeUnit.MINUTES)
        Program.settle(500)
        assertEquals("", secure.sso)
        assertEquals(SessionExpireActivity::class.java.name, shadowOf(Program.app).nextStartedActivity.component?.className)
    }

    @Test
    fun aStoppedTimerEndsNothing() {
        val secure = signedInOnTheMainScreen()
        Program.app.startCounter()
        Program.settle(300)
        Program.app.startCounter(stop = true)

        clock.advanceTimeBy(30, TimeUnit.MINUTES)
        Program.settle(300)
        assertEquals("ticket-1", secure.sso)
        assertNull(shadowOf(Program.app).nextStartedActivity)
    }
}

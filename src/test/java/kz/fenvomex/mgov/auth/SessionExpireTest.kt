package kz.fenvomex.mgov.auth

import android.content.Intent
import android.view.View
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import kz.fenvomex.mgov.MGovApp
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.core.storage.SecurePrefUtils
import kz.fenvomex.mgov.features.auth.presentation.AuthActivity
import kz.fenvomex.mgov.features.auth.presentation.session_expire.SessionExpireActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SessionExpireTest {

    companion object {
        @BeforeClass @JvmStatic fun server() { Jobs.useServer() }
    }

    @After fun realTime() = RxJavaPlugins.reset()

    @Test
    fun theSessionRunsOutThenTheExpiredScreenLeadsBackToSignIn() {
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val app = RuntimeEnvironment.getApplication() as MGovApp
        val secure = SecurePrefUtils(app.getSharedPreferences("SECURE", 0))
        secure.saveSso("TGT-session-1")
        val screen = Robolectric.buildActivity(AuthActivity::class.java,
            Intent(app, AuthActivity::class.java).putExtra("SCREEN", "STANDARD_AUTH")).setup().get()

        app.startCounter()
        Jobs.waitFor("the expired screen") {
            clock.advanceTimeBy(20, TimeUnit.MINUTES) // the timer is set once its subscription reaches the io thread
            shadowOf(screen).peekNextStartedActivity() != null
        }

        assertEquals("", secure.getSso())
        val expired = shadowOf(screen).nextStartedActivity
        assertEquals(SessionExpireActivity::class.java.name, expired.component?.className)
        val prompt = Robolectric.buildActivity(SessionExpireActivity::class.java, expired).setup().get()
        prompt.findViewById<View>(R.id.reEnterButton).performClick()
        val signIn = shadowOf(prompt).nextStartedActivity
        assertEquals(AuthActivity::class.java.name, signIn.component?.className)
        assertEquals("AUTH_CONTAINER_VIEW", signIn.getStringExtra("SCREEN"))
    }
}

package kz.fenvomex.mgov.services

import android.app.Activity
import android.content.Context
import android.os.Looper
import com.google.gson.Gson
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.AppSettings
import kz.fenvomex.mgov.core.di.modules.SECURE
import kz.fenvomex.mgov.core.model.CurrentUserResponse
import kz.fenvomex.mgov.core.storage.SecurePrefUtils
import kz.fenvomex.mgov.core.utils.SingleServiceChecker
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.StandInServer

/** The service tests' way in: one stand-in server, a signed-in user, a service opened by its code. */
object ServiceRun {

    /** Started before the app builds its graph (call it from a @BeforeClass); the IIN header's AES key is a test key. */
    val server: StandInServer by lazy {
        System.setProperty("mgov.aes_key", "00112233445566778899aabbccddeeff")
        StandInServer().also { System.setProperty(AppSettings.SERVER, it.url()) }
    }

    const val IIN = "900101300123"
    const val SSO = "sso-test"

    /** What sign-in leaves behind: the SSO and IIN in the SECURE preferences. */
    fun signIn() {
        val prefs = SecurePrefUtils(RuntimeEnvironment.getApplication().getSharedPreferences(SECURE, Context.MODE_PRIVATE))
        prefs.saveSso(SSO)
        prefs.saveIin(IIN)
    }

    /** Opens the service as the catalogue does (SingleServiceChecker with the current user) and starts the screen it asks for. */
    fun <T : Activity> open(code: String, screen: Class<T>): ActivityController<T> {
        val user = Gson().fromJson(
            """{"data":{"person":{"fullName":"Aibekov Daniyar Serikovich","iin":"$IIN","availability":{"available":true}}}}""",
            CurrentUserResponse::class.java
        )
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        SingleServiceChecker.checkService(user, host, object : BaseViewModel() {}, code, "100")
        val intent = shadowOf(host).nextStartedActivityForResult.intent
        assertEquals(screen.name, intent.component?.className)
        return Robolectric.buildActivity(screen, intent).setup()
    }

    /** Runs the main looper until [done] holds (background calls to the server in between). */
    fun await(what: String, timeoutMillis: Long = 10_000, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMillis
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what; requests: ${server.requests()}" }
            Thread.sleep(10)
        }
    }
}

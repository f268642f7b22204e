package kz.fenvomex.mgov.auth

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer

/** The stand-in server for the job tests, and a wait for work that the app does off the main thread. */
object Jobs {

    /** One server per JVM; mgov.server points at it (call before MGovApp builds its graph). */
    val server: StandInServer by lazy { StandInServer() }

    /** Points the app at the server, with a test key for the IIN header (setting mgov.aes_key). */
    fun useServer(): StandInServer = server.also {
        System.setProperty("mgov.server", it.url())
        System.setProperty("mgov.aes_key", "00112233445566778899aabbccddeeff")
    }

    fun waitFor(what: String, timeoutMillis: Long = 10_000, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMillis
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }
}

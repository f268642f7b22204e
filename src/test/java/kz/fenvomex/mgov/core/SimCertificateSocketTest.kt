package kz.fenvomex.mgov.core

import com.google.gson.Gson
import kz.fenvomex.mgov.Program
import kz.fenvomex.mgov.core.socket.SocketUtils
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SimCertificateSocketTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun backEnds() {
            Program.serve()
        }
    }

    /** The notify socket sends the certificate once the SIM card has signed, as the SIM login waits for it. */
    private fun sends(vararg frames: String) = Program.server.socket("/idp-notifly/websocket/notifly", object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            frames.forEach { webSocket.send(it) }
        }
    })

    /** What the socket gives until the certificate: the SIM login reads "" (opened, nothing yet) as not signed. */
    private fun certificate(): List<String> = SocketUtils(OkHttpClient(), Gson()).socketRequest("clt-9")
        .takeUntil { it.isNotEmpty() }.timeout(5, TimeUnit.SECONDS).toList().blockingGet()

    @Test
    fun theCertificateComesOverTheSocketOpenedWithTheClientId() {
        sends("""{"cert": "MIIB-cert", "status": "ok"}""")
        assertEquals("MIIB-cert", certificate().last())
        assertEquals("cltid=clt-9", Program.server.last("GET", "/idp-notifly/websocket/notifly").header("Cookie"))
    }

    @Test
    fun anErrorStatusFailsTheLogin() {
        sends("""{"cert": "", "status": "ERROR"}""")
        val failure = runCatching { certificate() }.exceptionOrNull()
        assertEquals("ERROR", (failure?.cause ?: failure)?.message)
    }
}

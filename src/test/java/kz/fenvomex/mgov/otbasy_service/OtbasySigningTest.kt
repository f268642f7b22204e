package kz.fenvomex.mgov.otbasy_service

import android.app.Activity
import android.content.Intent
import android.preference.PreferenceManager
import android.widget.Button
import android.app.AlertDialog
import android.widget.ExpandableListView
import com.google.gson.JsonParser
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.features.auth.presentation.pin.PinCodeActivity
import kz.fenvomex.mgov.features.otbasy_service.OtbasyMainFragment
import kz.fenvomex.mgov.features.menu.presentation.MenuActivity
import kz.fenvomex.mgov.router.HomeRouter
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.server.StandInServer

/** Otbasy bank documents: a sign request pushed to the phone, the bank's documents, PIN signing, the result sent back. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class OtbasySigningTest {

    @Before
    fun signIn() {
        HomeRouter.signIn()
        HomeRouter.remoteConfig("mobileSign_trusted_domains", """{"domains":["127.0.0.1"]}""")
    }

    /**
     * Builds the push intent and returns the ContainerActivity it leads to. On the way it asserts
     * that the menu chose OTBASY_MAIN_FRAGMENT and that the container shows OtbasyMainFragment.
     */
    private fun openPush(link: String): ContainerActivity {
        val push = Intent(RuntimeEnvironment.getApplication(), MenuActivity::class.java)
            .putExtra("notificationType", "MOBILE_PUSH_SIGN").putExtra("url", link)
        val menu = HomeRouter.open(push)
        val intent = shadowOf(menu).nextStartedActivity
        assertEquals("OTBASY_MAIN_FRAGMENT", intent.getStringExtra("SCREEN"))
        return HomeRouter.start(ContainerActivity::class.java, intent).also {
            assertTrue(HomeRouter.fragmentIn(it) is OtbasyMainFragment)
        }
    }

    @Test
    fun signsTheBanksDocuments() {
        val documents = "/otbasy/documents/abc"
        // The sign request names Token auth with T-1 and points its documents at the server's own
        // URL, so the documents fetch reaches the answers registered here.
        server.answer("GET", "/otbasy/qr/abc", """{"description":"Loan agreement","expiry_date":null,"organisation":null,
            "document":{"auth_type":"Token","auth_token":"T-1","uri":"${server.url()}$documents"}}""")
        server.answer("GET", documents, """{"version":1,"signMethod":"XML","documentsToSign":[
            {"id":1,"nameRu":"Договор","nameKz":"Шарт","nameEn":"Agreement","meta":[],"signMethod":"XML","documentXml":"<loan><sum>1000</sum></loan>"}]}""")
        // The upload of the signed documents is answered with an empty backUrl.
        server.answer("POST", documents, """{"backUrl":""}""")

        val screen = openPush("${server.url()}/otbasy/qr/abc")
        val sign = screen.findViewById<Button>(R.id.btnSign)
        // An adapter on the documents list shows the documents answer was read, and only then is
        // the token header checked; T-1 is sent exactly as given, with no prefix.
        HomeRouter.await { screen.findViewById<ExpandableListView>(R.id.rvDocuments).expandableListAdapter != null }
        assertEquals("T-1", server.last("GET", documents).header("token"))

        // Signing starts the PIN screen for a result and passes on the XML sign method.
        sign.performClick()
        val pin = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(PinCodeActivity::class.java.name, pin.component?.className)
        assertEquals("PIN_CODE_SIGN", pin.getStringExtra("SCREEN"))
        assertEquals("XML", pin.getStringExtra("sign_method"))

        // The PIN screen signs and leaves the signed documents where the app's session keeps them.
        PreferenceManager.getDefaultSharedPreferences(screen).edit().putString("signed_data",
            """{"documentsToSign":[{"id":1,"documentXml":"<loan><sum>1000</sum><Signature/></loan>"}],"signMethod":"XML"}""").commit()
        // Delivering RESULT_OK for the PIN intent makes the screen take the signed data and post
        // it.
        shadowOf(screen).receiveResult(pin, Activity.RESULT_OK, Intent())
        HomeRouter.await { server.requests().any { it.method == "POST" && it.path == documents } }
        // Waits until the latest dialog is an AlertDialog titled successful_sign_process. The as?
        // cast yields null for any other dialog, so the wait goes on in that case.
        HomeRouter.await {
            (ShadowDialog.getLatestDialog() as? AlertDialog)?.let { shadowOf(it).title.toString() } == screen.getString(R.string.successful_sign_process)
        }

        val sent = server.last("POST", documents)
        assertEquals("T-1", sent.header("token"))
        // The first documentsToSign entry of the posted body must carry the signed XML from
        // preferences, including the Signature element, not the original XML.
        val signed = JsonParser.parseString(sent.body).asJsonObject.getAsJsonArray("documentsToSign")[0].asJsonObject
        assertEquals("<loan><sum>1000</sum><Signature/></loan>", signed.get("documentXml").asString)
    }

    /** A sign link from a host not among the trusted ones is refused before anything is fetched. */
    @Test
    fun refusesALinkFromAnUntrustedHost() {
        val screen = openPush("http://localhost:${server.port()}/otbasy/qr/untrusted")

        // The refusal dialog is already showing when openPush returns, so no await is needed.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(screen.getString(R.string.not_valid_domain), shadowOf(dialog).message.toString())
        // Confirming the dialog and idling finishes the screen, and the qr path was never
        // requested.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        HomeRouter.idle()
        assertTrue(screen.isFinishing)
        assertTrue(server.requests().none { it.path == "/otbasy/qr/untrusted" })
    }

    companion object {
        /**
         * Set by startServer before any test reads it, and shared by both tests.
         */
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic
        fun startServer() { server = HomeRouter.startServer() }

        @AfterClass @JvmStatic
        fun stopServer() = HomeRouter.stopServer(server)
    }
}

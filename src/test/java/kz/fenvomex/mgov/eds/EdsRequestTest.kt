/*
 * Checks the EDS certificate request screens under Robolectric against Stand's test server: what
 * they log under the Crashlytics tag and what they store in the EDS_PRODUCTION preferences.
 * requestCertificate registers both replies, signs in, opens the identification screen with the
 * subject's fields as extras, and hands its web view client the callback url with a code. It
 * returns once the user API has been asked, so each test then waits for its own outcome: a saved
 * request number, or an error toast with nothing saved.
 */
package kz.fenvomex.mgov.eds

import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.docs.Stand
import kz.fenvomex.mgov.docs.Stand.await
import kz.fenvomex.mgov.docs.Stand.server
import kz.fenvomex.mgov.features.eds.presentation.EdsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class EdsRequestTest {

    companion object {
        @BeforeClass @JvmStatic
        fun server() = Stand.use()

        const val USER_API = "/egovmobile/services/UserAPIService/userapi/api/userapi"
        /**
         * SIGN_API is answered with a signed order, USER_API with the reply each test passes in.
         */
        const val SIGN_API = "/egovmobile/services/UserAPIService/api/userapi/"
    }

    private fun eds(vararg extras: Pair<String, String>): EdsActivity {
        val intent = Intent(Stand.app, EdsActivity::class.java)
        // Every extra is put as a String.
        extras.forEach { (key, value) -> intent.putExtra(key, value) }
        return Robolectric.buildActivity(EdsActivity::class.java, intent).setup().get()
    }

    /** The certificate request as the identification page's redirect with its code starts it. */
    private fun requestCertificate(reply: String): EdsActivity {
        server.answer("POST", SIGN_API, "<signedOrder>order</signedOrder>")
        server.answer("POST", USER_API, reply)
        Stand.signIn()
        val screen = eds("SCREEN" to "EDS_IDENTIFICATION_VIEW", "CN" to "IVANOV IVAN", "2.5.4.4" to "IVANOV",
            "2.5.4.42" to "IVAN", "serialNumber" to Stand.IIN, "L" to "ALMATY", "ST" to "ALMATY",
            "emailAddress" to "ivan@example.kz", "password" to "Key-pass1")
        val web = screen.findViewById<WebView>(R.id.web_view)
        // The callback is handed straight to the client; no page is loaded.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "kz-egov-mobile://digital-id-callback?code=c-1")
        await { server.requests().any { it.path == USER_API } }
        return screen
    }

    /**
     * Each line joins the message with its throwable's message, so personal data in either one is
     * found.
     */
    private fun crashReports() = ShadowLog.getLogsForTag("Crashlytics").map { "${it.msg} ${it.throwable?.message}" }

    private fun requestNumbers() = Stand.app.getSharedPreferences("EDS_PRODUCTION", Context.MODE_PRIVATE)

    @Test
    fun continuingTheRequestTagsNoCrashReportWithTheIin() {
        Stand.signIn()
        val screen = eds("SCREEN" to "EDS_REQUEST_VIEW")
        screen.findViewById<EditText>(R.id.iinInputText).setText(Stand.IIN)
        screen.findViewById<EditText>(R.id.phoneInputText).setText("7011234567")
        screen.findViewById<View>(R.id.continueButton).performClick()
        // After continuing with the IIN typed in, no crash report line may start with userId=.
        assertEquals(emptyList<String>(), crashReports().filter { it.startsWith("userId=") })
    }

    @Test
    fun aCertificateRequestSendsNoPersonalDataToCrashReports() {
        requestCertificate("<Envelope><referenceNumber>RN-7</referenceNumber></Envelope>")
        // takeIf yields null until REQUEST_NUMBER equals RN-7, the referenceNumber in the reply,
        // so await keeps polling until it is saved.
        await { requestNumbers().getString("REQUEST_NUMBER", null)?.takeIf { it == "RN-7" } }
        // No report line may hold the IIN, the surname or the signed order's text.
        assertEquals(emptyList<String>(), crashReports().filter { Stand.IIN in it || "IVANOV" in it || "order" in it })
    }

    @Test
    fun aReplyWithoutAReferenceNumberIsAnErrorAndNothingIsSaved() {
        val screen = requestCertificate("<Envelope><success>true</success></Envelope>")
        // Waits for the toast showing R.string.common_error.
        await { ShadowToast.getTextOfLatestToast()?.takeIf { it == screen.getString(R.string.common_error) } }
        assertFalse(requestNumbers().contains("REQUEST_NUMBER"))
    }
}

/*
 * Runs dynamic service forms, built from JSON templates, through both signing branches and a file
 * size check, using the ServiceRun helpers and the form helpers from DynamicFieldsTest. Each test
 * registers the service's action answers first and then opens the form. It then drives the steps
 * in order: fill, submit, confirm, and wait for the status page the confirmation starts. The EDS
 * test stores the E_SIGN auth level and signs with the PIN, while the SMS test stores no level and
 * goes to the code screen. Each path ends on a status page that must show the request number from
 * SENT.
 */
package kz.fenvomex.mgov.dynamic

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.widgets.FileChooserView
import kz.fenvomex.mgov.common.widgets.MGovEditText
import kz.fenvomex.mgov.common.widgets.PinEditText
import kz.fenvomex.mgov.core.di.modules.SECURE
import kz.fenvomex.mgov.core.storage.SecurePrefUtils
import kz.fenvomex.mgov.dynamic.DynamicFieldsTest.Companion.all
import kz.fenvomex.mgov.dynamic.DynamicFieldsTest.Companion.form
import kz.fenvomex.mgov.dynamic.DynamicFieldsTest.Companion.open
import kz.fenvomex.mgov.dynamic.DynamicFieldsTest.Companion.texts
import kz.fenvomex.mgov.features.dynamic_services.presentation.DynamicContainerActivity
import kz.fenvomex.mgov.services.ServiceRun
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
class DynamicConfirmTest {

    companion object {
        /**
         * Evaluates ServiceRun.server before any test, so the server exists before a template
         * reads its URL.
         */
        @BeforeClass @JvmStatic fun server() { ServiceRun.server }

        /**
         * Every action URL in the template is this path on the server's host, and the tests
         * register their answers under the same path.
         */
        private const val API = "/e-services/P1.02/rest/app"

        /** A form with a signature choice: EDS (XML made, signed, sent) or OTP (code sent, then confirmed). */
        private val template get() = ServiceRun.server.url().let { host -> """{"id":"P1.02","header":{"label":{"en":"Birth certificate"}},
          "parameters":[{"id":"childName","type":"string","label":{"en":"Child's name"}},
            {"id":"signatureList","value":[{"verificationType":"EDS","navigation":{"pageId":"eds","actionsIds":["generateXml"]}},
                                           {"verificationType":"OTP","navigation":{"pageId":"sms","actionsIds":["generateOtp"]}}]}],
          "actions":[{"id":"generateXml","url":"$host$API/xml","request":{"parameters":[{"id":"childName","externalId":"name"}]}},
                     {"id":"sendEds","url":"$host$API/send-eds","request":{"parameters":[{"id":"xml"}]}},
                     {"id":"generateOtp","url":"$host$API/gen-otp","request":{"parameters":[{"id":"childName","externalId":"name"}]}},
                     {"id":"sendOtp","url":"$host$API/send-otp","request":{"parameters":[{"id":"code"},{"id":"childName","externalId":"name"}]}}],
          "pages":[{"id":"fill","blocks":[{"elements":[{"view":"text","parameterId":"childName"}]}],
                    "submit":{"label":{"en":"Sign and send"}},"navigation":{"type":"next","pageId":"","actionsIds":[]}},
                   {"id":"eds","navigation":{"type":"next","pageId":"status","actionsIds":["sendEds"]}},
                   {"id":"sms","type":"smsConfirm","navigation":{"type":"next","pageId":"status","actionsIds":["sendOtp"]}},
                   {"id":"status","blocks":[{"elements":[{"view":"label","parameterId":"requestNumber"}]}],"isLastPage":true}]}""" }

        /**
         * The requestNumber param is what the status page's label element shows, and
         * assertStatusShown looks for its value.
         */
        private const val SENT = """{"data":{"status":"SENT","params":[{"id":"requestNumber","title":"Request number","value":"002-321"}]}}"""

        /** The status page the form (or the code screen) opened, with the request number on it. */
        private fun assertStatusShown(intent: Intent) {
            assertEquals("DYNAMIC_SERVICE_VIEW", intent.getStringExtra("SCREEN"))
            val status = Robolectric.buildActivity(DynamicContainerActivity::class.java, intent).setup().get()
            // On failure, the message lists all the texts found on the page.
            assertTrue(texts(status.window.decorView).toString(), texts(status.window.decorView).contains("002-321"))
        }
    }

    @Test
    fun signTheApplicationWithThePinAndSendTheSignedXml() {
        val server = ServiceRun.server
        ServiceRun.signIn()
        ServiceRun.storePinAndKey()
        // With the E_SIGN level stored, submit takes the EDS branch; the SMS test stores none and
        // takes the OTP branch.
        SecurePrefUtils(RuntimeEnvironment.getApplication().getSharedPreferences(SECURE, Context.MODE_PRIVATE)).saveAuthLevel("E_SIGN")
        server.answer("POST", "$API/xml", """{"data":{"params":[{"id":"xml","value":"<application><name>Alikhan</name></application>"}]}}""")
        server.answer("POST", "$API/send-eds", SENT)
        val screen = open(template)

        screen.window.decorView.findViewWithTag<MGovEditText>("childName").setText("Alikhan")
        screen.window.decorView.findViewWithTag<View>("submit").performClick()
        ServiceRun.signWithPin(screen)
        ServiceRun.await("the status page") { shadowOf(screen).peekNextStartedActivityForResult() != null }

        // externalId renames childName to name, so the request body is exactly that one field.
        assertEquals("""{"name":"Alikhan"}""", server.last("POST", "$API/xml").body)
        val signed = server.last("POST", "$API/send-eds").body
        val xml = org.json.JSONObject(signed).getString("xml")
        // The body sent for signing keeps the typed name and gains a signature value and a
        // certificate.
        assertTrue(xml, "<name>Alikhan</name>" in xml && "SignatureValue" in xml && "X509Certificate" in xml)
        assertStatusShown(shadowOf(screen).nextStartedActivityForResult.intent)
    }

    @Test
    fun confirmTheApplicationWithAnSmsCode() {
        val server = ServiceRun.server
        ServiceRun.signIn()
        // The generateOtp action answers first; then the form opens the code screen for a result.
        server.answer("POST", "$API/gen-otp", """{"data":{"params":[{"id":"otp","value":"sent"}]}}""")
        server.answer("POST", "$API/send-otp", SENT)
        val screen = open(template)

        screen.window.decorView.findViewWithTag<MGovEditText>("childName").setText("Alikhan")
        screen.window.decorView.findViewWithTag<View>("submit").performClick()
        ServiceRun.await("the code screen") { shadowOf(screen).peekNextStartedActivityForResult() != null }
        assertEquals("""{"name":"Alikhan"}""", server.last("POST", "$API/gen-otp").body)
        val sms = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals("OTP_DYNAMIC_FRAGMENT", sms.getStringExtra("SCREEN"))

        val code = Robolectric.buildActivity(DynamicContainerActivity::class.java, sms).setup().get()
        // Five digits are typed, and the send-otp request is expected to follow from that input
        // alone.
        code.findViewById<PinEditText>(R.id.smsEditText).setText("48213")
        val status = ServiceRun.awaitStarted(code, "DYNAMIC_SERVICE_VIEW")

        val confirmed = server.last("POST", "$API/send-otp").body
        assertTrue(confirmed, "\"code\":\"48213\"" in confirmed && "\"name\":\"Alikhan\"" in confirmed)
        // The code screen finishes once it starts the status page.
        assertTrue(code.isFinishing)
        assertStatusShown(status)
    }

    @Test
    fun aFileOverTheFieldsSizeLimitIsRefused() {
        val server = ServiceRun.server
        val app = RuntimeEnvironment.getApplication()
        ServiceRun.signIn()
        // Image read permission is granted, so picking a file from the chooser is allowed.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        server.answer("POST", "/e-services/P1.03/rest/app/send", SENT)
        // maxsize 2 lies between the two picks: 5 × 1024 bytes must be refused and 1024 accepted.
        // The file's content is sent under photofilecontent.
        val screen = open("""{"id":"P1.03","parameters":[{"id":"photo","type":"file"}],
          "actions":[{"id":"send","url":"${server.url()}/e-services/P1.03/rest/app/send","request":{"parameters":[{"id":"photofilecontent"}]}}],
          "pages":[{"id":"fill","blocks":[{"elements":[{"view":"file","parameterId":"photo","ext":"image/*","minsize":0,"maxsize":2,
                     "label":{"en":"Photo"}}]}],"submit":{"label":{"en":"Send"}},"navigation":{"type":"next","pageId":"status","actionsIds":["send"]}},
                   {"id":"status","isLastPage":true}]}""")
        // single() fails if the form has no file field or more than one.
        val field = screen.window.decorView.all(FileChooserView::class.java).single()
        fun pick(bytes: Int) {
            field.filechooserbutton.performClick()
            // Each tap starts the chooser for a result, and that same intent is answered below
            // with the file's Uri.
            val chooser = shadowOf(screen).nextStartedActivityForResult
            assertEquals(Intent.ACTION_CHOOSER, chooser.intent.action)
            // Each size writes its own file, so the second pick does not reuse the first one's
            // content.
            val file = app.cacheDir.resolve("photo$bytes.jpg").apply { writeBytes(ByteArray(bytes) { 'A'.code.toByte() }) }
            shadowOf(screen).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
            // The condition is already true, so this returns as soon as ServiceRun.await first
            // checks it.
            ServiceRun.await("the file read") { true }
        }

        pick(5 * 1024)
        assertEquals(View.VISIBLE, field.findViewById<View>(R.id.errorText).visibility)
        // The refused file's content is never put into the values the form will send.
        assertFalse(form(screen).needValues.containsKey("photofilecontent"))

        pick(1024)
        assertEquals(View.GONE, field.findViewById<View>(R.id.errorText).visibility)
        screen.window.decorView.findViewWithTag<View>("submit").performClick()
        ServiceRun.await("the photo sent") { server.requests().any { it.path == "/e-services/P1.03/rest/app/send" } }
        val sent = server.last("POST", "/e-services/P1.03/rest/app/send").body
        // 1023 is a multiple of 3, so its Base64 is an exact prefix of the 1024-byte file's
        // Base64. The check therefore holds whatever the last byte's padded group looks like.
        assertTrue(sent, java.util.Base64.getEncoder().encodeToString(ByteArray(1023) { 'A'.code.toByte() }) in sent)
    }
}

/*
 * Exercises the native OTP screen of P310Activity against scripted replies. Generate always
 * succeeds. Check answers 400 for the code 00000 and 200 with request number R-77 for any other
 * code. otpScreen signs in and opens the screen with service P3.10 and request 123. The tests then
 * cover a typed correct code, a wrong code, and a code taken from a retrieved SMS through the
 * consent screen.
 */
package kz.fenvomex.mgov.core

import android.app.Activity
import android.content.Intent
import androidx.core.os.bundleOf
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import kz.fenvomex.mgov.Program
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.widgets.PinEditText
import kz.fenvomex.mgov.features.services.p310.presentation.P310Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubs.server.StandInServer

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class OtpNativeTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun backEnds() {
            Program.serve().answer("POST", "/mobile/otp/native/generate", """{"errCode": 0}""")
            // This reply is a function of each request: only a body with code 00000 gets the 400.
            Program.server.answer("POST", "/mobile/otp/native/check") {
                if (it.body.contains("\"code\":\"00000\"")) StandInServer.json(400, """{"message": "wrong"}""")
                else StandInServer.json(200, """{"requestNumber": "R-77"}""")
            }
        }
    }

    /** As the P3.10 status page opens it: OTP_NATIVE with the service code and request number. */
    private fun otpScreen(): P310Activity {
        Program.signIn()
        val intent = Intent(Program.app, P310Activity::class.java)
            .putExtras(bundleOf("SCREEN" to "OTP_NATIVE", "service_code" to "P3.10", "request_number" to "123"))
        // A 500 ms settle lets the generate request go out before the tests read it.
        return Robolectric.buildActivity(P310Activity::class.java, intent).setup().get().also { Program.settle(500) }
    }

    @Test
    fun aFiveDigitCodeConfirmsTheRequestAndHandsBackItsNumber() {
        val screen = otpScreen()
        assertTrue(Program.server.last("POST", "/mobile/otp/native/generate").body.contains("\"serviceCode\":\"P3.10\""))

        // Five digits alone submit the code, and no button is tapped.
        screen.findViewById<PinEditText>(R.id.smsEditText).setText("12345")
        Program.settle { screen.isFinishing }

        val check = Program.server.last("POST", "/mobile/otp/native/check").body
        assertTrue(check, check.contains("\"requestNumber\":\"123\"") && check.contains("\"code\":\"12345\""))
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The number handed back is R-77 from the check reply, not the 123 that was sent.
        assertEquals("R-77", shadowOf(screen).resultIntent.getStringExtra("STATUS_PAGE_NUMBER"))
    }

    @Test
    fun aWrongCodeIsToldAndTheScreenStays() {
        val screen = otpScreen()
        screen.findViewById<PinEditText>(R.id.smsEditText).setText("00000")
        // The wait ends at any toast, and the next line checks its text.
        Program.settle { ShadowToast.getTextOfLatestToast() != null }

        // The asserted toast is the app's own wrong-code text, not the server's "wrong" message.
        assertEquals("Введен неверный код", ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)
    }

    @Test
    fun aRetrievedSmsGoesThroughTheConsentScreenIntoTheCodeField() {
        val screen = otpScreen()
        val consent = Intent("com.google.android.gms.auth.api.phone.USER_CONSENT")
        shadowOf(Program.app).grantPermissions(SmsRetriever.SEND_PERMISSION) // as Play services, the sender, holds it
        // setPackage limits the broadcast to this app. The consent intent rides in it as the
        // screen's next step.
        Program.app.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION).setPackage(Program.app.packageName)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent))
        Program.settle(300)

        val asked = shadowOf(screen).nextStartedActivityForResult
        assertEquals(consent.action, asked.intent.action)
        // Given "Your code 54321. Do not share it", the field must end up with only 54321.
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK,
            Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your code 54321. Do not share it"))
        // The filled-in code submits as typing does, so the screen finishes after a 200 reply.
        Program.settle { screen.isFinishing }

        assertEquals("54321", screen.findViewById<PinEditText>(R.id.smsEditText).text.toString())
        // 54321 is not 00000, so the check gets the success reply.
        assertTrue(Program.server.last("POST", "/mobile/otp/native/check").body.contains("\"code\":\"54321\""))
    }
}

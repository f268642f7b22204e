/*
 * Follows a phone number change from start to finish. From the profile info screen, the phone row
 * starts EDIT_PHONE and a new number is entered. The screen then requests an SMS and starts
 * OTP_AUTH, then checks the returned code and fetches an XML to sign. Next it starts PIN_CODE_SIGN
 * with that XML and sends the signed result. Each started intent is answered with receiveResult,
 * and the logged request bodies confirm what each step sent.
 */
package kz.fenvomex.mgov.profile

import android.app.Activity
import android.content.Intent
import android.view.View
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.widgets.PhoneEditText
import kz.fenvomex.mgov.profile.ProfileTab.await
import kz.fenvomex.mgov.profile.ProfileTab.server
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class EditPhoneTest {

    /**
     * Reads ProfileTab.server before the first test so stubs can be added to it.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun server() { server }

        /**
         * Reply with responseInfo code 100 and message SUCCESS, shared by the SMS request stub and
         * the SMS check stub.
         */
        const val SUCCESS = """{"responseInfo":{"code":100,"message":"SUCCESS"}}"""
    }

    @Test
    fun phoneChangesWithTheSmsCodeAndTheSignedXml() {
        server.answer("GET", "/mobile/profile", ProfileTab.PROFILE)
        server.answer("POST", "/mobile/profile/phone/sms", SUCCESS)
        server.answer("POST", "/mobile/profile/phone/sms/check", SUCCESS)
        server.answer("POST", "/mobile/profile/code-word", """{"codeWord":"falcon"}""")
        server.answer("POST", "/mobile/profile/phone/xml", "<changePhone>77059876543</changePhone>")
        server.answer("POST", "/mobile/profile/phone/sign", """{"result":"SUCCESS"}""")
        val info = ProfileTab.open(R.id.profileIconItem, "PROFILE_INFO")
        ProfileTab.idle()

        info.findViewById<View>(R.id.layoutPhone).performClick()
        val editIntent = shadowOf(info).nextStartedActivity
        assertEquals("EDIT_PHONE", editIntent.getStringExtra("SCREEN"))
        val edit = ProfileTab.start(editIntent)
        // The number is typed with its +7 prefix, and the SMS request body must contain the ten
        // digits after it.
        edit.findViewById<PhoneEditText>(R.id.phoneEditText).setText("+77059876543")
        edit.findViewById<View>(R.id.buttonNext).performClick()

        // await hands back the started intent once one exists, since OTP_AUTH starts only after
        // the SMS request is answered.
        val otp = await { shadowOf(edit).nextStartedActivity }
        assertEquals("OTP_AUTH", otp.getStringExtra("SCREEN"))
        assertTrue(server.last("POST", "/mobile/profile/phone/sms").body.contains("7059876543"))
        // The sms_code extra carries 4321, which the check request must send as its code field.
        shadowOf(edit).receiveResult(otp, Activity.RESULT_OK, Intent().putExtra("sms_code", "4321"))

        val sign = await { shadowOf(edit).nextStartedActivity }
        assertEquals("PIN_CODE_SIGN", sign.getStringExtra("SCREEN"))
        // The XML from the phone/xml stub must arrive unchanged in the sign_xml_to_change_phone
        // extra.
        assertEquals("<changePhone>77059876543</changePhone>", sign.getStringExtra("sign_xml_to_change_phone"))
        assertTrue(server.last("POST", "/mobile/profile/phone/sms/check").body.contains("\"code\":\"4321\""))
        // The signed XML returned here is what the phone/sign request body must contain.
        shadowOf(edit).receiveResult(sign, Activity.RESULT_OK, Intent().putExtra("xml", "<signed/>"))

        // After the sign request, the screen must finish with RESULT_OK.
        await { edit.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
        assertTrue(server.last("POST", "/mobile/profile/phone/sign").body.contains("signed/"))
    }
}

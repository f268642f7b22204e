/*
 * Checks the access sheet opened from a document preview, which shows a short code online and a
 * locally signed QR code offline. The access key is set once for the class as a system property.
 * openAccess stubs the preview, opens DIGITAL_DOCS_PREVIEW with the document bundle, clicks the
 * access button and waits for the DigitalDocAccessFragment view found by its class-name tag. The
 * offline test reads the QR bitmap back with ZXing, decodes the Base64 JSON after the offline-
 * prefix and recomputes the HMAC-SHA1 to match its c field.
 */
package kz.fenvomex.mgov.digidocs

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.JsonParser
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import java.text.SimpleDateFormat
import java.util.Date
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.docs.Stand
import kz.fenvomex.mgov.docs.Stand.await
import kz.fenvomex.mgov.docs.Stand.server
import kz.fenvomex.mgov.features.digidocs.presentation.access.DigitalDocAccessFragment
import okhttp3.mockwebserver.MockResponse
import okio.Buffer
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
class DocumentAccessTest {

    companion object {
        const val ACCESS_KEY = "test-access-key"

        @BeforeClass @JvmStatic
        fun server() {
            Stand.use()
            // The property name ends with the application package, and its value is the HMAC key
            // the offline test recomputes the signature with.
            System.setProperty("mgov.access_code.kz.fenvomex.mgov", ACCESS_KEY)
        }
    }

    /** The document's preview screen as My documents opens it; its access button shows the sheet. */
    private fun openAccess(): View {
        server.answer("GET", "/digilocker/api/document/issued/preview/IdentityCard-771") {
            MockResponse().setBody(Buffer().write("%PDF-1.4 card".toByteArray()))
        }
        val preview = Stand.open("DIGITAL_DOCS_PREVIEW", Bundle().apply {
            putString("document_path", "IdentityCard_N1_Ivan_Ivanov")
            putString("document_URI", "IdentityCard-771")
            putString("document_title", "Identity card")
            putString("document_code", "IdentityCard")
            putString("doc_type_id", "1")
            putString("doc_owner_iin", Stand.IIN)
        })
        preview.findViewById<View>(R.id.bvOpenAccess).performClick()
        return await {
            (preview.supportFragmentManager.findFragmentByTag(DigitalDocAccessFragment::class.java.name) as? DigitalDocAccessFragment)?.view
        }
    }

    @Test
    fun onlineTheServerGivesAShortCodeAndQr() {
        server.answer("GET", "/digilocker/api/document/issued/access/IdentityCard-771", """{"activeStartDate":"2024-01-01","id":3,"lifeTime":60,
            "shortCode":"482913","tokenImage":"","tokenType":"QR","token":"t-1","documentType":{"id":1,"code":"IdentityCard"}}""")
        Stand.signIn()
        Stand.prefs().savePinCode("pin-code-key")

        val sheet = openAccess()
        // Online, the sheet shows the shortCode from the access response in tvDocumentCode.
        await { sheet.findViewById<TextView>(R.id.tvDocumentCode).text.toString().takeIf { it == "482913" } }
        assertEquals(Stand.SSO, server.last("GET", "/digilocker/api/document/issued/access/IdentityCard-771").header("X-Egov-Mobile-Sso"))
    }

    @Test
    fun offlineTheQrIsSignedWithTheAccessKey() {
        Stand.signIn()
        Stand.prefs().savePinCode("pin-code-key")
        // With no active network the screen takes the offline path; no access request is stubbed
        // in this test.
        shadowOf(Stand.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)

        val sheet = openAccess()
        val image = await { ((sheet.findViewById<ImageView>(R.id.ivDocumentQr).drawable as? BitmapDrawable)?.bitmap) }
        // Formatting with the seconds fixed at 00 and parsing back truncates the current time to
        // the start of its minute in local time, in milliseconds; for example 10:42:37 becomes
        // 10:42:00.
        val minute = SimpleDateFormat("yyyy-MM-dd HH:mm:00").run { parse(format(Date()))!!.time }
        val text = decode(image)
        assertTrue(text, text.startsWith("offline-"))
        val payload = JsonParser.parseString(String(Base64.decode(text.removePrefix("offline-"), Base64.NO_WRAP))).asJsonObject
        // t carries the doc_type_id 1 from the bundle, u the owner IIN, and v must be 1.
        assertEquals("1", payload["t"].asString)
        assertEquals(Stand.IIN, payload["u"].asString)
        assertEquals(1, payload["v"].asInt)
        // The signed message is the minute's milliseconds followed by 771, the digits after the
        // dash in IdentityCard-771, and the MAC is compared as lowercase hex with two digits per
        // byte.
        val mac = Mac.getInstance("HmacSHA1").apply { init(SecretKeySpec(ACCESS_KEY.toByteArray(), "HmacSHA1")) }
        // signed over the minute it was made (this one, or the one before if the minute turned meanwhile) and the uri
        val signed = listOf(minute, minute - 60_000).map { m -> mac.doFinal("${m}771".toByteArray()).joinToString("") { "%02x".format(it) } }
        assertTrue(payload["c"].asString in signed)
        // Offline, the short-code layout must not be visible, whether it is gone or invisible.
        assertTrue(sheet.findViewById<View>(R.id.ltShortCode).visibility != View.VISIBLE)
    }

    /**
     * Copies the bitmap's ARGB pixels row by row, turns them into luminance for ZXing and decodes
     * a QR code; decode throws if it finds none.
     */
    private fun decode(bitmap: Bitmap): String {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
    }
}

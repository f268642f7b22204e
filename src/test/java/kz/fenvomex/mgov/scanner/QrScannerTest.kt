package kz.fenvomex.mgov.scanner

import android.content.Intent
import com.google.gson.JsonParser
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.google.zxing.qrcode.QRCodeWriter
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.docs.Stand
import kz.fenvomex.mgov.docs.Stand.await
import kz.fenvomex.mgov.docs.Stand.server
import kz.fenvomex.mgov.features.scanner.QrCodeScannerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The scanner from the entry the program uses (QrCodeScannerActivity.start); the camera gives no frames here, so
 * the QR image is made and decoded with ZXing and its result handed to the callback the screen registered.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class QrScannerTest {

    companion object {
        @BeforeClass @JvmStatic
        fun server() = Stand.use()
    }

    private fun scanner(): QrCodeScannerActivity =
        Robolectric.buildActivity(QrCodeScannerActivity::class.java, Intent(Stand.app, QrCodeScannerActivity::class.java)).setup().get()

    /** Encodes the text as a QR image, decodes it, and hands the result on as the scanner view does. */
    private fun scan(activity: QrCodeScannerActivity, text: String) {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200)
        val pixels = IntArray(200 * 200) { if (matrix[it % 200, it / 200]) 0xFF000000.toInt() else -1 }
        val decoded = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(200, 200, pixels))))
        val field = BarcodeView::class.java.getDeclaredField("callback").apply { isAccessible = true }
        (field.get(activity.qrCodeView.barcodeView) as BarcodeCallback).barcodeResult(BarcodeResult(decoded, null))
    }

    @Test
    fun aLoginQrIsSentWithTheSessionAndTheScannerCloses() {
        server.answer("POST", "/idp/rest/qrcode", """{"code":100}""")
        Stand.signIn()
        val activity = scanner()

        scan(activity, "7f3a9c:egovauth")

        val sent = JsonParser.parseString(await { server.requests().lastOrNull { it.path == "/idp/rest/qrcode" } }.body).asJsonObject
        assertEquals("7f3a9c:egovauth", sent["code"].asString)
        assertEquals(Stand.SSO, sent["ticket"].asString)
        await { activity.isFinishing }
    }

    @Test
    fun aLinkFromAnUntrustedHostOpensNothing() {
        Stand.signIn()
        val activity = scanner()

        scan(activity, "https://elsewhere.example/page")

        Stand.idle()
        assertEquals(activity.getString(R.string.not_trusted_domain), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}

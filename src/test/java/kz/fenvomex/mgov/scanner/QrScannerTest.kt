/*
 * Robolectric tests of how the QR scanner routes each kind of scanned text: login and signing
 * codes, trusted and untrusted web links, content links, payment links, mobileSign codes,
 * digital-data codes and share codes. Each test registers server answers, usually signs in through
 * Stand, builds the scanner activity and feeds it text through scan. scan skips the camera by
 * encoding and decoding a real QR image and then invoking the barcode view's registered callback.
 * The tests then follow the activities the scanner starts, drive the PIN screen where signing is
 * needed, and check the requests the server received.
 */
package kz.fenvomex.mgov.scanner

import android.content.Intent
import android.net.Uri
import android.util.Base64
import android.view.View
import android.webkit.WebView
import android.widget.ExpandableListView
import com.google.gson.JsonParser
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.google.zxing.qrcode.QRCodeWriter
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import java.io.ByteArrayInputStream
import java.security.Signature
import java.security.cert.CertificateFactory
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.auth.PinCodeTest
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.common.presentation.WebViewContainerActivity
import kz.fenvomex.mgov.docs.Stand
import kz.fenvomex.mgov.docs.Stand.await
import kz.fenvomex.mgov.docs.Stand.server
import kz.fenvomex.mgov.features.auth.presentation.pin.PinCodeActivity
import kz.fenvomex.mgov.features.payment.PaymentActivityContainer
import kz.fenvomex.mgov.features.scanner.QrCodeScannerActivity
import kz.fenvomex.mgov.router.HomeRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/**
 * The scanner from the entry the program uses (QrCodeScannerActivity.start); the camera gives no frames here, so
 * the QR image is made and decoded with ZXing and its result handed to the callback the screen registered.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class QrScannerTest {

    companion object {
        /**
         * Runs Stand.use once before the first test of the class. The tests read the shared server
         * through the imported Stand.server.
         */
        @BeforeClass @JvmStatic
        fun server() = Stand.use()
    }

    /**
     * Built through setup() so that the scanner's barcode view already holds its callback when
     * scan reads it.
     */
    private fun scanner(): QrCodeScannerActivity =
        Robolectric.buildActivity(QrCodeScannerActivity::class.java, Intent(Stand.app, QrCodeScannerActivity::class.java)).setup().get()

    /**
     * Encodes the text as a QR image, decodes it (as a pure image: the finder search misses some sizes), and hands the
     * result on as the scanner view does.
     */
    private fun scan(activity: QrCodeScannerActivity, text: String) {
        // The text becomes a 200 by 200 boolean matrix, true where a module is dark.
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200)
        // Index it maps to column it % 200 and row it / 200, so index 201 is pixel (1, 1). Dark
        // modules become 0xFF000000 (opaque black) and the rest -1 (opaque white in ARGB).
        val pixels = IntArray(200 * 200) { if (matrix[it % 200, it / 200]) 0xFF000000.toInt() else -1 }
        // PURE_BARCODE makes the reader treat the whole image as one unrotated code.
        val decoded = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(200, 200, pixels))),
            mapOf(DecodeHintType.PURE_BARCODE to true))
        // BarcodeView keeps the callback in a private field, so it is read by reflection. It is
        // given a BarcodeResult with no source image, as the view would produce after decoding a
        // frame.
        val field = BarcodeView::class.java.getDeclaredField("callback").apply { isAccessible = true }
        (field.get(activity.qrCodeView.barcodeView) as BarcodeCallback).barcodeResult(BarcodeResult(decoded, null))
    }

    @Test
    fun aLoginQrIsSentWithTheSessionAndTheScannerCloses() {
        server.answer("POST", "/idp/rest/qrcode", """{"code":100}""")
        Stand.signIn()
        val activity = scanner()

        // Text ending in :egovauth is handled as a login code.
        scan(activity, "7f3a9c:egovauth")

        // The posted JSON must carry the scanned text as code and the signed-in SSO ticket as
        // ticket. The wait returns the request once the server has logged it.
        val sent = JsonParser.parseString(await { server.requests().lastOrNull { it.path == "/idp/rest/qrcode" } }.body).asJsonObject
        assertEquals("7f3a9c:egovauth", sent["code"].asString)
        assertEquals(Stand.SSO, sent["ticket"].asString)
        // After the server answers code 100, the scanner must finish itself.
        await { activity.isFinishing }
    }

    @Test
    fun aDocumentQrIsSignedWithThePinAndTheSignatureSentBack() {
        val doc = "<doc><sum>5000</sum></doc>"
        // The answer nests its payload as a JSON string inside responseData.data, hence the
        // escaped quotes. xmlsToSign holds the one document the app must sign.
        server.answer("POST", "/egovmobile/services/GetDocToSignService",
            """{"responseData":{"data":"{\"pageQueryId\":\"pq-77\",\"status\":\"NEW\",\"xmlsToSign\":[\"$doc\"]}"}}""")
        server.answer("POST", "/egovmobile/services/PutSignedDocService", """{"responseData":{"data":"{\"status\":\"SUCCESS\"}"}}""")
        Stand.signIn()
        // Stores a key behind PIN 1357 and its key password, so entering the PIN can unlock a
        // signing key.
        Stand.installKeys("1357", "Key-pass1")
        val activity = scanner()

        scan(activity, "pq-77:egovsign")

        // Signing needs the PIN, so the scanner must start PinCodeActivity for a result, with
        // XML_EDS as the sign method.
        val pin = await { shadowOf(activity).nextStartedActivityForResult }
        assertEquals(PinCodeActivity::class.java.name, pin.intent.component?.className)
        assertEquals("XML_EDS", pin.intent.getStringExtra("sign_method"))
        // The PIN screen is built from the captured intent and tapped. Its result is then relayed
        // back with receiveResult, because Robolectric does not deliver results between separately
        // built activities by itself.
        val pinScreen = Robolectric.buildActivity(PinCodeActivity::class.java, pin.intent).setup().get()
        PinCodeTest.tap(pinScreen, "1357")
        await { pinScreen.isFinishing }
        shadowOf(activity).receiveResult(pin.intent, shadowOf(pinScreen).resultCode, shadowOf(pinScreen).resultIntent)

        // nextStartedActivity consumes intents, and takeIf turns any other screen into null, so
        // the wait keeps going until the SIGN_STATUS_PAGE intent appears. STATUS_SIGN true marks
        // success.
        val status = await { shadowOf(activity).nextStartedActivity?.takeIf { it.getStringExtra("SCREEN") == "SIGN_STATUS_PAGE" } }
        assertTrue(status.getBooleanExtra("STATUS_SIGN", false))
        val sent = server.last("POST", "/egovmobile/services/PutSignedDocService").body
        // The signed XML sent back must keep the page query id and the document's 5000 and add a
        // SignatureValue element.
        assertTrue(sent, sent.contains("pq-77") && sent.contains("SignatureValue") && sent.contains("5000"))
    }

    @Test
    fun aLinkFromAnUntrustedHostOpensNothing() {
        Stand.signIn()
        val activity = scanner()

        // A link to a host outside the trusted domains must be refused with the not-trusted toast,
        // and no screen may start.
        scan(activity, "https://elsewhere.example/page")

        Stand.idle()
        assertEquals(activity.getString(R.string.not_trusted_domain), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun aContentLinkIsRefusedAsNotTrusted() {
        Stand.signIn()
        val activity = scanner()

        // A content: URI has no trusted web host, so it is refused the same way as an untrusted
        // link.
        scan(activity, "content://docs.example/certificate.pdf")

        Stand.idle()
        assertEquals(activity.getString(R.string.not_trusted_domain), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun aPaymentQrOpensTheEpayPage() {
        val activity = scanner()

        scan(activity, "https://epay.localhost/payment?invoiceId=000125")

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(PaymentActivityContainer::class.java.name, next.component?.className)
        val payment = Robolectric.buildActivity(PaymentActivityContainer::class.java, next).setup().get()
        assertEquals("https://epay.localhost/payment?invoiceId=000125",
            shadowOf(payment.findViewById<WebView>(R.id.epayWebView)).lastLoadedUrl)
    }

    @Test
    fun anOtbasyQrOpensTheBanksDocumentsForSigningByQr() {
        HomeRouter.remoteConfig("mobileSign_trusted_domains", """{"domains":["127.0.0.1"]}""")
        // The QR endpoint returns the documents URI and an auth token. The app must send
        // auth_token as the token header when it fetches that URI.
        server.answer("GET", "/otbasy/qr/q-5", """{"description":"Loan agreement","document":{"auth_type":"Token","auth_token":"T-5",
            "uri":"${server.url()}/otbasy/documents/q-5"}}""")
        server.answer("GET", "/otbasy/documents/q-5", """{"version":1,"signMethod":"XML","documentsToSign":[]}""")
        Stand.signIn()
        Stand.installKeys("1357", "Key-pass1")
        val activity = scanner()

        scan(activity, "mobileSign:${server.url()}/otbasy/qr/q-5")

        val next = await { shadowOf(activity).nextStartedActivity }
        assertEquals("OTBASY_MAIN_FRAGMENT", next.getStringExtra("SCREEN"))
        assertEquals("QR", next.getStringExtra("sign_method"))
        // Building the container from the intent is what makes it fetch the documents, and that
        // fetch is where the token header is checked.
        Robolectric.buildActivity(ContainerActivity::class.java, next).setup()
        assertEquals("T-5", await { server.requests().lastOrNull { it.path == "/otbasy/documents/q-5" } }.header("token"))
    }

    /** A mobileSign QR whose documents are signed as bytes, then as mixed data: the PIN signs them and the bank gets each signature. */
    @Test
    fun aMobileSignQrSignsBytesAndMixedDataWithThePin() {
        HomeRouter.remoteConfig("mobileSign_trusted_domains", """{"domains":["127.0.0.1"]}""")
        Stand.signIn()
        Stand.installKeys("1357", "Key-pass1")
        // The document bytes are Base64-encoded once here. That string is both what the server
        // sends and, as bytes, what each signature is verified over below.
        val data = Base64.encodeToString("Loan agreement No. 7".toByteArray(), Base64.NO_WRAP)
        // Both methods run the same flow in one test. Their endpoints differ by path, so the
        // second run's answers and requests do not mix with the first.
        for (method in listOf("SIGN_BYTES_ARRAY", "MIX_SIGN")) {
            val documents = "/otbasy/documents/$method"
            server.answer("GET", "/otbasy/qr/$method", """{"description":"Loan agreement","document":{"auth_type":"Token","auth_token":"T-6",
                "uri":"${server.url()}$documents"}}""")
            server.answer("GET", documents, """{"version":1,"signMethod":"$method","documentsToSign":[{"id":1,"nameRu":"Договор",
                "signMethod":"SIGN_BYTES_ARRAY","document":{"file":{"mime":"application/pdf","data":"$data"}}}]}""")
            server.answer("POST", documents, """{"backUrl":""}""")
            val activity = scanner()

            scan(activity, "mobileSign:${server.url()}/otbasy/qr/$method")

            // The started intent is opened as the documents screen, and the wait for its adapter
            // ensures the documents arrived before Sign is pressed.
            val screen = Stand.start(await { shadowOf(activity).nextStartedActivity })
            await { screen.findViewById<ExpandableListView>(R.id.rvDocuments).expandableListAdapter }
            screen.findViewById<View>(R.id.btnSign).performClick()
            val pin = await { shadowOf(screen).nextStartedActivityForResult }
            // The PIN request must carry the document set's top-level sign method, for example
            // MIX_SIGN, not the per-document one.
            assertEquals(method, pin.intent.getStringExtra("sign_method"))
            val pinScreen = Robolectric.buildActivity(PinCodeActivity::class.java, pin.intent).setup().get()
            PinCodeTest.tap(pinScreen, "1357")
            await { pinScreen.isFinishing }
            shadowOf(screen).receiveResult(pin.intent, shadowOf(pinScreen).resultCode, shadowOf(pinScreen).resultIntent)

            val sent = JsonParser.parseString(await { server.requests().lastOrNull { it.method == "POST" && it.path == documents } }.body)
            // The posted body holds response.parSignCMS, an array whose first entry is itself a
            // JSON string with certificate and signature fields. It is therefore parsed twice.
            val signed = JsonParser.parseString(sent.asJsonObject["response"].asJsonObject["parSignCMS"].asJsonArray[0].asString).asJsonObject
            val cert = CertificateFactory.getInstance("X.509")
                .generateCertificate(ByteArrayInputStream(Base64.decode(signed["certificate"].asString, Base64.NO_WRAP)))
            // The signature is checked as SHA256withRSA with the certificate's public key, over
            // the bytes of the Base64 string data rather than over the decoded text.
            val signature = Signature.getInstance("SHA256withRSA").apply { initVerify(cert); update(data.toByteArray()) }
            assertTrue(method, signature.verify(Base64.decode(signed["signature"].asString, Base64.NO_WRAP)))
        }
    }

    /** A digital-data QR opens the digital locker's page; its share button downloads the PDF and hands it to the share sheet. */
    @Test
    fun aDigitalDataQrOpensTheLockerWhosePdfIsShared() {
        server.answer("GET", "/digilocker/files/d-3.pdf", "%PDF-1.4 locker d-3")
        Stand.signIn()
        val activity = scanner()

        // The part before :digital-data names the locker document. The file served for d-3 is what
        // must reach the share sheet.
        scan(activity, "d-3:digital-data")

        val next = await { shadowOf(activity).nextStartedActivity }
        assertEquals("DIGI_LOCKER_SCANNED", next.getStringExtra("SCREEN"))
        val locker = Stand.start(next)
        val bridge = shadowOf(locker.findViewById<WebView>(R.id.digiLockerWebView)).getJavascriptInterface("mobapp")
        bridge.javaClass.getMethod("shareDocument", String::class.java, String::class.java)
            .invoke(bridge, "${server.url()}/digilocker/files/d-3.pdf", "onShared")

        // Sharing starts ACTION_CHOOSER wrapping a share intent, whose EXTRA_STREAM is read back
        // through the content resolver.
        val chooser = await { shadowOf(locker).nextStartedActivity }
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("%PDF-1.4 locker d-3", locker.contentResolver.openInputStream(shared)!!.reader().readText())
        // The download request must carry the SSO ticket in the X-Egov-Mobile-Sso header.
        assertEquals(Stand.SSO, server.last("GET", "/digilocker/files/d-3.pdf").header("X-Egov-Mobile-Sso"))
    }

    @Test
    fun aLinkFromATrustedHostOpensInTheWebView() {
        // Adding the server's host to digi_doc_white_list makes a link to the test server count as
        // trusted.
        HomeRouter.remoteConfig("digi_doc_white_list", """{"domains":["127.0.0.1"]}""")
        Stand.signIn()
        val activity = scanner()
        val page = "${server.url()}/notary/check?id=42"

        scan(activity, page)

        val next = await { shadowOf(activity).nextStartedActivity }
        assertEquals(WebViewContainerActivity::class.java.name, next.component?.className)
        assertEquals("GENERAL_URL_OPENER", next.getStringExtra("SCREEN"))
        val web = Robolectric.buildActivity(WebViewContainerActivity::class.java, next).setup().get()
        // The page loads after the activity starts, so the test waits until covidWebView's last
        // loaded URL equals the scanned link.
        assertEquals(page, await { shadowOf(web.findViewById<WebView>(R.id.covidWebView)).lastLoadedUrl })
    }

    @Test
    fun aShareQrGetsTheChosenDocumentsAccessTokenSent() {
        val owner = """{"iin":"${Stand.IIN}","firstName":"Ivan","lastName":"Ivanov","active":true}"""
        // The issued-documents answer lists one document, idcard-1, owned by the signed-in IIN,
        // with no children.
        server.answer("GET", "/digilocker/api/document/issued", """{"my":{"owner":$owner,"documents":[{"number":"N1","title":"ID","uri":"idcard-1",
            "documentType":{"id":1,"code":"IdentityCard","nameRu":"Удостоверение","nameEn":"Identity card","nameKk":"Куәлік"}}]},"children":[]}""")
        // The access answer's token t-9 is the value the share endpoint must receive.
        server.answer("GET", "/digilocker/api/document/issued/access/idcard-1", """{"id":3,"lifeTime":60,"shortCode":"482913","tokenImage":"",
            "tokenType":"QR","token":"t-9","activeStartDate":"2024-01-01","documentType":{"id":1,"code":"IdentityCard"}}""")
        server.answer("POST", "/notary/share/s-1", "\"OK\"")
        Stand.signIn()
        Stand.installKeys("1357", "Key-pass1")
        val activity = scanner()

        scan(activity, "digiDocShare:${server.url()}/notary/share/s-1")

        val next = await { shadowOf(activity).nextStartedActivity }
        assertEquals("SHARE_DIGITAL_DOCS", next.getStringExtra("SCREEN"))
        val share = Stand.start(next)
        val list = share.findViewById<ExpandableListView>(R.id.shareFamilyList)
        // Rows appear only after the document list loads. The first child holding a docRadioButton
        // is taken as the document row to choose.
        val row = await { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<View>(R.id.docRadioButton) != null } }
        // Pressing Next with nothing chosen must only show the prompt toast and request no access
        // token.
        share.findViewById<View>(R.id.btn_next).performClick()
        assertEquals("Выберите документы для отправки", ShadowToast.getTextOfLatestToast())
        assertTrue(server.requests().none { it.path.startsWith("/digilocker/api/document/issued/access") })
        row.findViewById<View>(R.id.docRadioButton).performClick()
        // Once a document is chosen, Next fetches its access token and posts it to the share URL
        // from the QR.
        share.findViewById<View>(R.id.btn_next).performClick()

        val sent = await { server.requests().lastOrNull { it.path == "/notary/share/s-1" } }
        assertEquals("t-9", JsonParser.parseString(sent.body).asJsonObject["token"].asString)
        assertEquals(Stand.SSO, sent.header("X-Egov-Mobile-Sso"))
        // The flow ends with an alert dialog titled with the sent-successfully string.
        await { ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).title == share.getString(R.string.documnet_sent_successfully) } }
    }
}

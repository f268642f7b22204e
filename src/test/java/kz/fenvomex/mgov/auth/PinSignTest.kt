/*
 * Robolectric tests of signing from web pages with the PIN: one XML, several XMLs, an XML from the
 * universal web view, and a CMS signature for a partner page. Each test puts key files where
 * sign-in keeps them and creates a PIN over their password. It then has the page's JavaScript
 * bridge ask for a signature, and signWithThePin answers the PIN screen the host starts and
 * returns the script the page is given. The CMS test also points the app's signer at a local
 * time-stamp authority.
 */
package kz.fenvomex.mgov.auth

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.util.Base64
import android.webkit.WebView
import android.widget.TextView
import java.io.File
import java.time.Duration
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.util.Date
import javax.inject.Provider
import javax.security.auth.x500.X500Principal
import kz.fenvomex.mgov.MGovApp
import kz.fenvomex.mgov.core.security.GlobalUtils
import kz.gov.quaberex.kalkan.asn1.knca.KNCAObjectIdentifiers
import kz.gov.quaberex.kalkan.asn1.x509.ExtendedKeyUsage
import kz.gov.quaberex.kalkan.asn1.x509.KeyPurposeId
import kz.gov.quaberex.kalkan.asn1.x509.X509Extensions
import kz.gov.quaberex.kalkan.x509.X509V3CertificateGenerator
import kz.gov.quaberex.provider.utils.ProviderUtil
import stubs.crypto.pki.TimeStampAuthority
import java.security.cert.X509CertSelector
import java.security.cert.X509Certificate
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.base_webview.UniversalWebViewFragment
import kz.fenvomex.mgov.common.presentation.WebViewContainerActivity
import kz.fenvomex.mgov.catalog.WebServiceTest
import kz.fenvomex.mgov.features.auth.presentation.pin.PinCodeActivity
import kz.gov.quaberex.kalkan.jce.provider.cms.CMSProcessableByteArray
import kz.gov.quaberex.kalkan.jce.provider.cms.CMSSignedData
import kz.gov.quaberex.kalkan.jce.provider.cms.SignerInformation
import kz.valrinix.aitupay.TestAndroidKeyStore
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PinSignTest {

    companion object {
        @BeforeClass @JvmStatic fun server() { Jobs.useServer() }
    }

    @Before fun keyStore() = TestAndroidKeyStore.install()
    @After fun noKeyStore() = TestAndroidKeyStore.uninstall()

    @Test
    fun signAWebServiceXmlWithThePin() {
        keysAndPin("1357", "Key-pass1")
        val service = WebServiceTest.openWebService("P1.01")

        WebServiceTest.bridge(service).sign("<request><iin>900101300123</iin></request>")
        val script = signWithThePin(service, "1357", service.findViewById(R.id.serviceWebView)) { it.startsWith("javascript:setDoc(") }
        // The result reaches the page as a setDoc call with the base64 data between backticks;
        // stripping that wrapper and decoding gives the signed XML.
        val signed = String(Base64.decode(script
            .removePrefix("javascript:setDoc(`").removeSuffix("`)"), Base64.NO_WRAP))
        assertTrue(signed, signed.contains("<iin>900101300123</iin>") && signed.contains("SignatureValue"))
    }

    /** A service page in the universal web view signs its XML with the PIN and gets the signed XML back. */
    @Test
    fun signAServicePagesXmlInTheUniversalWebViewWithThePin() {
        keysAndPin("1470", "Key-pass4")
        val app = RuntimeEnvironment.getApplication()
        val page = Robolectric.buildActivity(WebViewContainerActivity::class.java, Intent(app, WebViewContainerActivity::class.java)
            .putExtra("SCREEN", "UNIVERSAL_WEBVIEW_FRAGMENT").putExtra("UNIVERSAL_URL", Jobs.server.url() + "/enis/page")).setup().get()
        val webView = page.findViewById<WebView>(R.id.webView)

        (shadowOf(webView).getJavascriptInterface("Android") as UniversalWebViewFragment.ServicesJSInterface)
            .sign("<request><iin>900101300123</iin></request>")
        val script = signWithThePin(page, "1470", webView) { it.startsWith("javascript:setDoc(") }
        val signed = String(Base64.decode(script.removePrefix("javascript:setDoc(`").removeSuffix("`)"), Base64.NO_WRAP))
        assertTrue(signed, signed.contains("<iin>900101300123</iin>") && signed.contains("SignatureValue"))
    }

    /** Keys where sign-in keeps them, and a PIN over their password. */
    private fun keysAndPin(pin: String, password: String) {
        // The keys are written into the p12 folder under filesDir, the same folder EdsSignInTest
        // finds two files in after sign-in.
        EdsSignInTest.keyFiles(File(RuntimeEnvironment.getApplication().filesDir, "p12").apply { mkdirs() }, password)
        PinCodeTest.createPin(pin, "TGT-sign-1", password)
    }

    /** The PIN screen [host] asked for, the PIN typed, its result handed back; then the script the page gets. */
    private fun signWithThePin(host: Activity, pin: String, webView: WebView, expected: (String) -> Boolean): String {
        // Signing starts the PIN screen for a result on the host; it is taken off the queue so the
        // result can be handed back to that same request.
        Jobs.waitFor("the PIN signing screen") { shadowOf(host).peekNextStartedActivityForResult() != null }
        val asked = shadowOf(host).nextStartedActivityForResult
        assertEquals(PinCodeActivity::class.java.name, asked.intent.component?.className)
        val pinScreen = Robolectric.buildActivity(PinCodeActivity::class.java, asked.intent).setup().get()
        PinCodeTest.tap(pinScreen, pin)
        Jobs.waitFor("the PIN accepted") { pinScreen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(pinScreen).resultCode)

        // RESULT_OK and the PIN screen's result intent go back to the host, which is expected to
        // sign only after this.
        shadowOf(host).receiveResult(asked.intent, shadowOf(pinScreen).resultCode, shadowOf(pinScreen).resultIntent)
        Jobs.waitFor("the signed data handed to the page") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // the page gets it a second later
            // Each round also advances the looper's clock by 100 ms, so the delayed hand-over is
            // reached well within waitFor's 10-second limit.
            shadowOf(webView).lastEvaluatedJavascript?.let(expected) == true
        }
        return shadowOf(webView).lastEvaluatedJavascript!!
    }

    @Test
    fun signSeveralDocumentsOfAWebServiceWithThePin() {
        keysAndPin("2468", "Key-pass2")
        val service = WebServiceTest.openWebService("P2.02")

        // Two documents for the same service; the result below is a JSON array of the same length
        // and in the same order, so index 0 holds the first document.
        WebServiceTest.bridge(service).multipleSign("""[{"service":"P2.02","xml":"<a><n>1</n></a>"},{"service":"P2.02","xml":"<b><n>2</n></b>"}]""")
        val script = signWithThePin(service, "2468", service.findViewById(R.id.serviceWebView)) { it.startsWith("javascript:setDoc(") }

        val signed = JSONArray(String(Base64.decode(script.removePrefix("javascript:setDoc(`").removeSuffix("`)"), Base64.NO_WRAP)))
        assertEquals(2, signed.length())
        val first = signed.getJSONObject(0).getString("xml")
        val second = signed.getJSONObject(1).getString("xml")
        assertTrue(first, first.contains("<n>1</n>") && first.contains("SignatureValue"))
        assertTrue(second, second.contains("<n>2</n>") && second.contains("SignatureValue"))
    }

    /**
     * A time-stamp authority for the app's CMS signer (GlobalUtils, a Dagger singleton): its TSA address goes through
     * mgov.server, whose stand-in answers text only, so the test points the signer at a stand-in TSA of its own.
     */
    private fun timeStampAuthority(): TimeStampAuthority {
        val kalkan = ProviderUtil.loadKalkanProvider()
        // The TSA signs its own certificate (issuer and subject are the same), valid for one day
        // either side of now.
        val keys = KeyPairGenerator.getInstance("RSA", kalkan.name).apply { initialize(1024) }.generateKeyPair()
        val cert = X509V3CertificateGenerator().run {
            setSerialNumber(BigInteger.valueOf(System.nanoTime()))
            setIssuerDN(X500Principal("CN=Test TSA, C=KZ"))
            setSubjectDN(X500Principal("CN=Test TSA, C=KZ"))
            setNotBefore(Date(System.currentTimeMillis() - 86_400_000))
            setNotAfter(Date(System.currentTimeMillis() + 86_400_000))
            setPublicKey(keys.public)
            setSignatureAlgorithm("SHA256WithRSAEncryption")
            // Time stamping is the only extended key usage, and the extension is marked critical.
            addExtension(X509Extensions.ExtendedKeyUsage, true, ExtendedKeyUsage(KeyPurposeId.id_kp_timeStamping))
            generate(keys.private, kalkan.name)
        }
        val tsa = TimeStampAuthority(keys.private, cert, KNCAObjectIdentifiers.tsa_rsa_policy.id)
        val component = (RuntimeEnvironment.getApplication() as MGovApp).appComponent
        // Reflection finds the component's field whose name starts with provideXmlDocumentUtils;
        // single throws if none or several match. The Provider it holds is expected to return the
        // GlobalUtils instance the app signs with.
        val signer = component.javaClass.declaredFields.single { it.name.startsWith("provideXmlDocumentUtils") }
            .apply { isAccessible = true }.get(component) as Provider<*>
        (signer.get() as GlobalUtils).TSP_URL = tsa.start()
        return tsa
    }

    @Test
    fun signAPartnerPagesDocumentAsCmsWithThePin() {
        keysAndPin("3579", "Key-pass3")
        val tsa = timeStampAuthority()
        val app = RuntimeEnvironment.getApplication()
        val partner = Robolectric.buildActivity(WebViewContainerActivity::class.java, Intent(app, WebViewContainerActivity::class.java)
            .putExtra("SCREEN", "UNIVERSAL_WEB_SIGN_FRAGMENT").putExtra("url", Jobs.server.url() + "/partner/appeal")).setup().get()
        val webView = partner.findViewById<WebView>(R.id.cmsSignWebView)
        // The same bytes are posted in the request and later passed to CMSSignedData, because the
        // signature is checked against content supplied from outside it.
        val content = "Contract No. 7".toByteArray()

        // the page's script calls android.signXmlList(documents, callback)
        val bridge = shadowOf(webView).getJavascriptInterface("android")
        // The bridge's type is not named here, so signXmlList(String, String) is looked up by
        // reflection; the second argument names the callback that receives the answer.
        bridge.javaClass.getMethod("signXmlList", String::class.java, String::class.java).invoke(bridge,
            """{"signMethod":"CMS_SIGN_ONLY","documentsToSign":[{"id":1,"signMethod":"CMS_SIGN_ONLY",
            "document":{"file":{"mime":"application/pdf","data":"${Base64.encodeToString(content, Base64.NO_WRAP)}"}}}]}""", "onSigned")
        val script = signWithThePin(partner, "3579", webView) { it.startsWith("javascript:onSigned(") }
        // Collects the message text of every dialog shown so far; any text there means an error
        // was reported during signing.
        val messages = ShadowDialog.getShownDialogs().mapNotNull { it.findViewById<TextView>(android.R.id.message)?.text?.toString() }
        assertTrue("no error beside the signing: $messages", messages.isEmpty())

        // The callback's argument is a JSON object whose response.parSignCMS holds the base64 CMS
        // signatures, one per document.
        val cms = JSONObject(script.removePrefix("javascript:onSigned(").removeSuffix(")"))
            .getJSONObject("response").getJSONArray("parSignCMS").getString(0)
        val signedData = CMSSignedData(CMSProcessableByteArray(content), Base64.decode(cms, Base64.NO_WRAP))
        val signer = signedData.signerInfos.signers.single() as SignerInformation
        // The signer's certificate is picked from those embedded in the CMS by the signer's id,
        // then used to verify the signature.
        val cert = signedData.getCertificatesAndCRLs("Collection", "KALKAN")
            .getCertificates(signer.sid as X509CertSelector).single() as X509Certificate
        assertTrue(signer.verify(cert, "KALKAN"))
        assertTrue(cert.subjectDN.name, cert.subjectDN.name.contains("IIN900101300123"))
        // Non-null unsigned attributes show that the time stamp from the local authority was
        // attached.
        assertTrue(signer.unsignedAttributes != null) // the time stamp
        tsa.close()
    }
}

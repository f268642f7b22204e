package kz.fenvomex.mgov.auth

import android.app.Activity
import android.os.Looper
import android.util.Base64
import android.webkit.WebView
import java.io.File
import java.time.Duration
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.catalog.WebServiceTest
import kz.fenvomex.mgov.features.auth.presentation.pin.PinCodeActivity
import kz.valrinix.aitupay.TestAndroidKeyStore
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
        // Keys where sign-in keeps them, and a PIN over their password.
        val app = RuntimeEnvironment.getApplication()
        EdsSignInTest.keyFiles(File(app.filesDir, "p12").apply { mkdirs() }, "Key-pass1")
        PinCodeTest.createPin("1357", "TGT-sign-1", "Key-pass1")
        val service = WebServiceTest.openWebService("P1.01")

        WebServiceTest.bridge(service).sign("<request><iin>900101300123</iin></request>")
        Jobs.waitFor("the PIN signing screen") { shadowOf(service).peekNextStartedActivityForResult() != null }
        val asked = shadowOf(service).nextStartedActivityForResult
        val pinScreen = Robolectric.buildActivity(PinCodeActivity::class.java, asked.intent).setup().get()
        PinCodeTest.tap(pinScreen, "1357")
        Jobs.waitFor("the PIN accepted") { pinScreen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(pinScreen).resultCode)

        shadowOf(service).receiveResult(asked.intent, shadowOf(pinScreen).resultCode, shadowOf(pinScreen).resultIntent)
        val webView = service.findViewById<WebView>(R.id.serviceWebView)
        Jobs.waitFor("the signed XML handed to the page") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // the page gets it a second later
            shadowOf(webView).lastEvaluatedJavascript?.startsWith("javascript:setDoc(") == true
        }
        val signed = String(Base64.decode(shadowOf(webView).lastEvaluatedJavascript!!
            .removePrefix("javascript:setDoc(`").removeSuffix("`)"), Base64.NO_WRAP))
        assertTrue(signed, signed.contains("<iin>900101300123</iin>") && signed.contains("SignatureValue"))
    }
}

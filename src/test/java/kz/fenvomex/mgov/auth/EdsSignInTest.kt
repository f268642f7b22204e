/*
 * Robolectric test of signing in with key files: it makes an auth key and a sign key, picks them
 * in the sign-in screen, and follows the session through PIN creation, fingerprint unlock and PIN
 * unlock. keyFiles and answerKeySignIn are shared with the other sign-in test classes. Each
 * sign-in step re-registers the server answers with a new ticket, so each later check of the
 * stored session shows which sign-in produced it. The Android key store replacement is installed
 * before the test and removed after it.
 */
package kz.fenvomex.mgov.auth

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import java.io.File
import java.math.BigInteger
import java.net.URLDecoder
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.cert.X509Certificate
import java.util.Date
import javax.security.auth.x500.X500Principal
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.widgets.PasswordWithViewEditText
import kz.fenvomex.mgov.core.storage.SecurePrefUtils
import kz.fenvomex.mgov.features.auth.presentation.AuthActivity
import kz.fenvomex.mgov.features.auth.presentation.pin.PinCodeActivity
import kz.fenvomex.mgov.features.menu.presentation.MenuActivity
import kz.gov.quaberex.kalkan.asn1.x509.ExtendedKeyUsage
import kz.gov.quaberex.kalkan.asn1.x509.KeyPurposeId
import kz.gov.quaberex.kalkan.asn1.x509.KeyUsage
import kz.gov.quaberex.kalkan.asn1.x509.X509Extensions
import kz.gov.quaberex.kalkan.x509.X509V3CertificateGenerator
import kz.gov.quaberex.provider.utils.ProviderUtil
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
import org.robolectric.shadows.ShadowBiometricPrompt

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class EdsSignInTest {

    companion object {
        @BeforeClass @JvmStatic fun server() { Jobs.useServer() }

        /**
         * The IIN that goes into both certificates' subject and into the login XML the server
         * hands out.
         */
        const val IIN = "900101300123"

        /** An auth and a sign key (.p12, RSA, issued by a CA the test makes) for the IIN. */
        fun keyFiles(dir: File, password: String): Pair<File, File> {
            val kalkan = ProviderUtil.loadKalkanProvider()
            val generator = KeyPairGenerator.getInstance("RSA", kalkan.name).apply { initialize(1024) }
            // The CA is only a key pair: its private key signs both certificates and no
            // certificate is made for it, so the issuer name is just the text set below.
            val ca = generator.generateKeyPair()
            fun p12(name: String, usage: Int): File {
                val keys: KeyPair = generator.generateKeyPair()
                val cert: X509Certificate = X509V3CertificateGenerator().run {
                    setSerialNumber(BigInteger.valueOf(System.nanoTime()))
                    setIssuerDN(X500Principal("CN=Test CA, C=KZ"))
                    setSubjectDN(X500Principal("CN=Test User, SERIALNUMBER=IIN$IIN, C=KZ"))
                    // Valid from one day back (86,400,000 ms) to a year ahead; the L in the end
                    // date makes 86_400_000 × 365 = 31,536,000,000 a Long, a value an Int could
                    // not hold.
                    setNotBefore(Date(System.currentTimeMillis() - 86_400_000))
                    setNotAfter(Date(System.currentTimeMillis() + 86_400_000L * 365))
                    setPublicKey(keys.public)
                    setSignatureAlgorithm("SHA256WithRSAEncryption")
                    addExtension(X509Extensions.KeyUsage, true, KeyUsage(usage))
                    addExtension(X509Extensions.ExtendedKeyUsage, false, ExtendedKeyUsage(KeyPurposeId.id_kp_clientAuth))
                    generate(ca.private, kalkan.name)
                }
                // Loading with nulls creates an empty store; the single entry is named after the
                // key and protected with the same password as the file.
                val store = KeyStore.getInstance("PKCS12", kalkan.name).apply { load(null, null) }
                store.setKeyEntry(name, keys.private, password.toCharArray(), arrayOf(cert))
                return File(dir, "$name.p12").also { file -> file.outputStream().use { store.store(it, password.toCharArray()) } }
            }
            // The auth key gets digitalSignature and keyEncipherment, the sign key
            // digitalSignature and nonRepudiation; the pair is returned as (auth, sign), the order
            // the callers destructure.
            return p12("AUTH_RSA", KeyUsage.digitalSignature or KeyUsage.keyEncipherment) to
                p12("RSA_SIGN", KeyUsage.digitalSignature or KeyUsage.nonRepudiation)
        }

        /** The server side of a key sign-in: the XML to sign, then the ticket for the signed XML. */
        fun answerKeySignIn(ticket: String) {
            Jobs.server.answer("POST", "/graphql#GetTechnicalPauses", """{"data":{"technical_pause":[]}}""")
            // Code 100 comes with the XML to sign; the eds answer then returns the ticket for
            // whatever signed body the app posts.
            Jobs.server.answer("GET", "/mobilev2sso/login/xmlgen", """{"code":100,"xml":"<login><iin>$IIN</iin></login>"}""")
            Jobs.server.answer("POST", "/mobilev2sso/login/eds", """{"code":100,"ticket":"$ticket"}""")
        }
    }

    @Before fun keyStore() = TestAndroidKeyStore.install()
    @After fun noKeyStore() = TestAndroidKeyStore.uninstall()

    @Test
    fun signInWithKeyFilesThenSetAPinAndUnlockByFingerprintAndOnlineWithTheKeys() {
        val app = RuntimeEnvironment.getApplication()
        val (authKey, signKey) = keyFiles(File(app.cacheDir, "picked").apply { mkdirs() }, "Key-pass1")
        answerKeySignIn("TGT-eds-1")
        val intent = Intent(app, AuthActivity::class.java).putExtra("SCREEN", "SET_KEYS")
        val activity = Robolectric.buildActivity(AuthActivity::class.java, intent).setup().get()

        // The file chooser hands back each key file.
        for ((button, file) in listOf(R.id.digitalAuthSignChooserButton to authKey, R.id.digitalSignChooserButton to signKey)) {
            activity.findViewById<View>(button).performClick()
            val chooser = shadowOf(activity).nextStartedActivityForResult
            shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
            shadowOf(activity).nextStartedActivity
        }
        activity.findViewById<PasswordWithViewEditText>(R.id.passwordInput).setText("Key-pass1")
        // one password for both keys: the second field waits for the labelled switch; the old check box is hidden
        assertEquals(View.GONE, activity.findViewById<View>(R.id.passwordInputForSign).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.differentPasswordsCheck).visibility)
        assertEquals("Different passwords", activity.findViewById<View>(R.id.differentPasswordsSwitch).findViewById<TextView>(R.id.switch_label).text.toString())
        activity.findViewById<View>(R.id.signInButton).performClick()
        Jobs.waitFor("the PIN screen: " + Jobs.server.requests()) { shadowOf(activity).peekNextStartedActivity() != null }

        // The body is form-encoded as certificate= followed by the signed XML, so the prefix is
        // dropped before URL-decoding.
        val signed = URLDecoder.decode(Jobs.server.last("POST", "/mobilev2sso/login/eds").body.removePrefix("certificate="), "UTF-8")
        assertTrue(signed, signed.contains("<iin>$IIN</iin>") && signed.contains("SignatureValue"))
        val toPin = shadowOf(activity).nextStartedActivity
        assertEquals(PinCodeActivity::class.java.name, toPin.component?.className)
        assertEquals("TGT-eds-1", toPin.getStringExtra("sso"))
        // Sign-in copies both picked files into the app's own p12 folder; PinSignTest writes its
        // keys straight into that folder.
        assertEquals(2, File(app.filesDir, "p12").listFiles()!!.size)

        // The PIN keeps the key password; unlocking signs in again with the stored keys.
        val offerIntent = PinCodeTest.createPin("2468", toPin.getStringExtra("sso")!!, toPin.getStringExtra("password")!!)
        assertEquals("TGT-eds-1", SecurePrefUtils(app.getSharedPreferences("SECURE", 0)).getSso())

        // The fingerprint offer: the sensor's answer (Robolectric's, as the device's) signs in with the stored keys.
        answerKeySignIn("TGT-eds-f")
        val offer = Robolectric.buildActivity(AuthActivity::class.java, offerIntent).setup().get()
        offer.findViewById<View>(R.id.useTouchIdButton).performClick()
        Jobs.waitFor("the fingerprint prompt") { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        Jobs.waitFor("the menu after the fingerprint") { shadowOf(offer).peekNextStartedActivity() != null }
        assertEquals(MenuActivity::class.java.name, shadowOf(offer).nextStartedActivity.component?.className)
        assertEquals("TGT-eds-f", SecurePrefUtils(app.getSharedPreferences("SECURE", 0)).getSso())

        answerKeySignIn("TGT-eds-2")
        // Answers for the citizen record, which is read and written during the PIN unlock.
        Jobs.server.answer("GET", "/mobile/citizen", """{"msisdn":"77011234567"}""")
        Jobs.server.answer("PUT", "/mobile/citizen", """{"error":false}""")
        val unlock = Intent(app, PinCodeActivity::class.java).putExtra("SCREEN", "PIN_CODE_VIEW")
        val pinScreen = Robolectric.buildActivity(PinCodeActivity::class.java, unlock).setup().get()
        // The PIN set above unlocks with the stored key files; TGT-eds-2 in the store afterwards
        // shows a new online sign-in.
        PinCodeTest.tap(pinScreen, "2468")
        Jobs.waitFor("the menu: " + Jobs.server.requests()) { shadowOf(pinScreen).peekNextStartedActivity() != null }

        assertEquals(MenuActivity::class.java.name, shadowOf(pinScreen).nextStartedActivity.component?.className)
        assertEquals("TGT-eds-2", SecurePrefUtils(app.getSharedPreferences("SECURE", 0)).getSso())
    }
}

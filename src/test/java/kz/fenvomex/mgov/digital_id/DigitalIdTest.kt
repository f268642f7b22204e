package kz.fenvomex.mgov.digital_id

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.google.gson.JsonParser
import java.io.File
import java.io.StringReader
import java.io.StringWriter
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.cert.X509Certificate
import java.time.Duration
import java.util.Base64
import java.util.Date
import javax.security.auth.x500.X500Principal
import android.net.Uri
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.auth.EdsSignInTest
import kz.fenvomex.mgov.common.widgets.PasswordWithViewEditText
import kz.fenvomex.mgov.common.presentation.WebViewContainerActivity
import kz.fenvomex.mgov.common.widgets.MGovEditText
import kz.fenvomex.mgov.common.widgets.PasswordWithViewCopyEditText
import kz.fenvomex.mgov.docs.Stand
import kz.fenvomex.mgov.docs.Stand.await
import kz.fenvomex.mgov.docs.Stand.server
import kz.fenvomex.mgov.features.auth.presentation.AuthActivity
import kz.fenvomex.mgov.features.auth.presentation.pin.PinCodeActivity
import kz.fenvomex.mgov.features.digital_id.presentation.FaceIdContainerActivity
import kz.fenvomex.mgov.router.HomeRouter
import kz.gov.quaberex.kalkan.asn1.x509.ExtendedKeyUsage
import kz.gov.quaberex.kalkan.asn1.x509.KeyPurposeId
import kz.gov.quaberex.kalkan.asn1.x509.KeyUsage
import kz.gov.quaberex.kalkan.asn1.x509.X509Extensions
import kz.gov.quaberex.kalkan.jce.PKCS10CertificationRequest
import kz.gov.quaberex.kalkan.openssl.PEMReader
import kz.gov.quaberex.kalkan.openssl.PEMWriter
import kz.gov.quaberex.kalkan.x509.X509V3CertificateGenerator
import kz.gov.quaberex.provider.utils.ProviderUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.StandInServer

/**
 * Digital ID: the face check itself is a web page with the camera, which can't run here; each test begins where the
 * page redirects back with its code, as the screen's web client receives it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DigitalIdTest {

    companion object {
        @BeforeClass @JvmStatic
        fun server() = Stand.use()
    }

    /**
     * The provider is loaded once per test instance, and its name is passed to every key,
     * certificate and key store call below, so all of them use the same provider.
     */
    private val kalkan = ProviderUtil.loadKalkanProvider()
    /**
     * This CA key pair signs every certificate issue() makes, and assertKeysInstalled verifies the
     * installed certificates against its public half.
     */
    private val ca = KeyPairGenerator.getInstance("RSA", kalkan.name).apply { initialize(1024) }.generateKeyPair()

    /** The test's CA: a certificate for the request's key and name, as PEM, Base64 as the order service sends it. */
    private fun issue(csrPem: String, usage: Int, purpose: KeyPurposeId): String {
        // The app's request arrives as PEM text, and only its subject and public key are copied
        // into the certificate.
        val csr = PEMReader(StringReader(csrPem)).readObject() as PKCS10CertificationRequest
        val cert: X509Certificate = X509V3CertificateGenerator().run {
            // nanoTime gives each certificate a different serial within a run.
            setSerialNumber(BigInteger.valueOf(System.nanoTime()))
            setIssuerDN(X500Principal("CN=Test CA, C=KZ"))
            setSubjectDN(csr.certificationRequestInfo.subject)
            // 86_400_000 ms is one day, so the certificate is valid from a day back to 365 days
            // ahead. The Long literal on the next line keeps 86_400_000 × 365 from overflowing
            // Int.
            setNotBefore(Date(System.currentTimeMillis() - 86_400_000))
            setNotAfter(Date(System.currentTimeMillis() + 86_400_000L * 365))
            setPublicKey(csr.getPublicKey(kalkan.name))
            setSignatureAlgorithm("SHA256WithRSAEncryption")
            // Key usage is marked critical and extended key usage is not. The callers pass
            // digitalSignature|keyEncipherment with clientAuth for the auth key, and
            // digitalSignature|nonRepudiation with emailProtection for the sign key.
            addExtension(X509Extensions.KeyUsage, true, KeyUsage(usage))
            addExtension(X509Extensions.ExtendedKeyUsage, false, ExtendedKeyUsage(purpose))
            generate(ca.private, kalkan.name)
        }
        // The PEM writer is closed before toString so that its buffered output reaches the
        // StringWriter.
        val pem = StringWriter().also { PEMWriter(it).apply { writeObject(cert); close() } }.toString()
        return Base64.getEncoder().encodeToString(pem.toByteArray())
    }

    private fun digitalIdUser(inIdp: Boolean = false) {
        // The access token here comes back as the Bearer header on the PKI order, which the first
        // test asserts.
        server.answer("GET", "/api/registration/v1/did/token", """{"access_token":"did-token"}""")
        server.answer("GET", "/api/registration/v1/did/user-info", """{"documents":{"ID_CARD":{"data":{"iin":"${Stand.IIN}",
            "firstName":"IVAN","lastName":"IVANOV","patronymic":"PETROVICH"}}},"phone":"77011234567"}""")
        // inIdp decides whether the holder already has an account. The restore test passes true
        // and expects no email field and no idp/register call.
        server.answer("GET", "/api/registration/v1/idp/check", """{"result":$inIdp}""")
    }

    /** The key order (the test's CA issues certificates for the app's two requests), then sign-in with the new keys. */
    private fun keyOrder(ticket: String) {
        server.answer("POST", "/api/registration/v1/nuc/create-pki-order", """{"success":true,"referenceNumber":"R-100"}""")
        // This answer is a lambda, so it is built when get-cert is requested and reads the
        // create-pki-order request made before it. Both calls must therefore come in that order.
        server.answer("POST", "/api/registration/v1/nuc/get-cert") {
            val order = JsonParser.parseString(server.last("POST", "/api/registration/v1/nuc/create-pki-order").body).asJsonObject
            // Each request is sent Base64-encoded under its own field, and decoding gives back the
            // PEM text issue() reads.
            fun csr(name: String) = String(Base64.getDecoder().decode(order[name].asString))
            // Each certificate is labelled with the template alias for its key's role, and the
            // response keeps the reference number from the order.
            StandInServer.json(200, """{"success":true,"referenceNumber":"R-100","ucertificates":[
                {"utemplateTypeAlias":"digital_id_fl_auth","pem":"${issue(csr("authPemBase64"),
                    KeyUsage.digitalSignature or KeyUsage.keyEncipherment, KeyPurposeId.id_kp_clientAuth)}"},
                {"utemplateTypeAlias":"digital_id_fl_sign","pem":"${issue(csr("signPemBase64"),
                    KeyUsage.digitalSignature or KeyUsage.nonRepudiation, KeyPurposeId.id_kp_emailProtection)}"}]}""")
        }
        server.answer("POST", "/graphql#GetTechnicalPauses", """{"data":{"technical_pause":[]}}""")
        // The XML and ticket returned here are what EDS sign-in with the new keys uses. The ticket
        // given to keyOrder comes back as the sso extra on the PIN screen.
        server.answer("GET", "/mobilev2sso/login/xmlgen", """{"code":100,"xml":"<login><iin>${Stand.IIN}</iin></login>"}""")
        server.answer("POST", "/mobilev2sso/login/eds", """{"code":100,"ticket":"$ticket"}""")
        server.answer("GET", "/api/registration/v1/bmg/check", "{}")
        server.answer("GET", "/mobile/profile", """{"iin":"${Stand.IIN}","lastname":"IVANOV","firstname":"IVAN"}""")
    }

    /** The .p12 files the app installed: a key entry each, its certificate from the test's CA for the IIN. */
    private fun assertKeysInstalled(password: String) {
        // The non-null assertion fails the test if the app never created files/p12.
        val files = File(Stand.app.filesDir, "p12").listFiles()!!
        assertEquals(2, files.size)
        for (file in files) {
            // Loading with the given password fails if the file was stored under another one, so
            // this also checks which password the app used.
            val store = KeyStore.getInstance("PKCS12", kalkan.name).apply { file.inputStream().use { load(it, password.toCharArray()) } }
            val alias = store.aliases().nextElement()
            val cert = store.getCertificate(alias) as X509Certificate
            // The subject is taken from the app's request, so this checks that the request named
            // the holder by the IIN the user-info answer gave.
            assertTrue("${cert.subjectX500Principal}", "${cert.subjectX500Principal}".contains("SERIALNUMBER=IIN${Stand.IIN}"))
            // verify throws unless the test CA signed the certificate, which shows the app
            // installed the certificate it was issued and not one of its own.
            cert.verify(ca.public)
            assertTrue(store.isKeyEntry(alias))
        }
    }

    /** The Digital ID screen from the program's intent (camera allowed); the face check page redirects back with its code. */
    private fun faceChecked(intent: Intent): FaceIdContainerActivity {
        // This fails first if the app started some other screen, before any setup is spent on it.
        assertEquals(FaceIdContainerActivity::class.java.name, intent.component?.className)
        // Camera permission is granted before setup, so the screen's permission check passes while
        // the activity is created.
        shadowOf(Stand.app as android.app.Application).grantPermissions(Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(FaceIdContainerActivity::class.java, intent).setup().get()
        val web = activity.findViewById<WebView>(R.id.webView)
        // Calling the web client directly stands in for the page navigating to the redirect; the
        // code=did-code in that URL is what the token call is later expected to send.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web,
            HomeRouter.request("https://app.example/mobile/redirect-page/?code=did-code&state=EGOV"))
        return activity
    }

    @Test
    fun registrationByFaceMakesTheKeysOnTheDeviceAndInstallsTheIssuedCertificatesInP12Files() {
        digitalIdUser()
        keyOrder("TGT-did-1")
        // The plain true body is the successful account creation, and its request is later checked
        // for the email.
        server.answer("POST", "/api/registration/v1/idp/register", "true")

        // The sign-in welcome: Continue, then Registration.
        val welcome = Robolectric.buildActivity(AuthActivity::class.java,
            Intent(Stand.app, AuthActivity::class.java).putExtra("SCREEN", "AUTH_CONTAINER_VIEW")).setup().get()
        welcome.findViewById<View>(R.id.continueButton).performClick()
        // The dialog's second option is Registration; clicking it makes the welcome screen start
        // the Digital ID screen, which is then read back as its next started activity.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.secondChooseTv).performClick()
        val activity = faceChecked(shadowOf(welcome).nextStartedActivity)

        // The Next button is awaited because the form appears only after the token and user-info
        // calls answer.
        val next = await { activity.findViewById<View>(R.id.buttonNext) }
        // The code from the redirect is passed to the token call as its whole query.
        assertEquals("code=did-code", server.last("GET", "/api/registration/v1/did/token").query)
        assertEquals(Stand.IIN, activity.findViewById<TextView>(R.id.tvIin).text.toString())
        activity.findViewById<MGovEditText>(R.id.etEmail).setText("ivan@mail.test")
        // A key password without a capital letter and a symbol is refused before anything is ordered.
        activity.findViewById<PasswordWithViewCopyEditText>(R.id.etPassword).setText("keypass12")
        next.performClick()
        assertEquals(activity.getString(R.string.invalid_password_format), ShadowToast.getTextOfLatestToast())
        // No PKI order is made while the password is invalid.
        assertTrue(server.requests().none { it.path == "/api/registration/v1/nuc/create-pki-order" })
        activity.findViewById<PasswordWithViewCopyEditText>(R.id.etPassword).setText("Key-pass1!")
        next.performClick()

        // (the order is asked for its certificates 10 s after it is made)
        val pin = await(30_000) { shadowOf(activity).nextStartedActivity }
        assertEquals(PinCodeActivity::class.java.name, pin.component?.className)
        assertEquals("PIN_CODE_CREATE_VIEW", pin.getStringExtra("SCREEN"))
        assertEquals("TGT-did-1", pin.getStringExtra("sso"))
        // The Bearer value is the access token from the did/token answer.
        assertEquals("Bearer did-token", server.last("POST", "/api/registration/v1/nuc/create-pki-order").header("Authorization"))
        // The email typed into the form reaches the account creation request.
        assertTrue(server.last("POST", "/api/registration/v1/idp/register").body.contains("ivan@mail.test"))
        // The password checked against the .p12 files is the one typed into the form, so the app
        // protects both keys with it.
        assertKeysInstalled("Key-pass1!")
    }

    @Test
    fun aHolderWithNoPatronymicIsNamedByTheOtherParts() {
        digitalIdUser()
        // Registered after digitalIdUser, so this body without a patronymic is the one served for
        // user-info.
        server.answer("GET", "/api/registration/v1/did/user-info", """{"documents":{"ID_CARD":{"data":{"iin":"${Stand.IIN}",
            "firstName":"IVAN","lastName":"IVANOV"}}},"phone":"77011234567"}""")
        val welcome = Robolectric.buildActivity(AuthActivity::class.java,
            Intent(Stand.app, AuthActivity::class.java).putExtra("SCREEN", "AUTH_CONTAINER_VIEW")).setup().get()
        welcome.findViewById<View>(R.id.continueButton).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.secondChooseTv).performClick()
        val activity = faceChecked(shadowOf(welcome).nextStartedActivity)

        await { activity.findViewById<View>(R.id.buttonNext) }
        // Only the last name and first name appear, separated by one space, with no trailing gap
        // for the missing patronymic.
        assertEquals("IVANOV IVAN", activity.findViewById<TextView>(R.id.tvFullName).text.toString())
    }

    @Test
    fun restoringByFaceAfterARevokedKeyReissuesTheKeysWithoutANewAccount() {
        digitalIdUser(inIdp = true)
        keyOrder("TGT-did-2")
        // Registered after keyOrder's EDS answer, so code 300 is what the old keys' sign-in
        // receives. This refusal is what makes the app offer to reissue.
        server.answer("POST", "/mobilev2sso/login/eds", """{"code":300}""")
        // Old key files are written into a cache folder, from which the chooser result then points
        // at them.
        val (authKey, signKey) = EdsSignInTest.keyFiles(File(Stand.app.cacheDir, "picked").apply { mkdirs() }, "Old-pass1")

        // Sign-in with the old key files: the server refuses them, the app offers to reissue.
        val signIn = Robolectric.buildActivity(AuthActivity::class.java,
            Intent(Stand.app, AuthActivity::class.java).putExtra("SCREEN", "SET_KEYS")).setup().get()
        // The auth file is picked through the auth chooser and the sign file through the sign
        // chooser. Each pick is answered as a chooser result carrying the file's Uri.
        for ((button, file) in listOf(R.id.digitalAuthSignChooserButton to authKey, R.id.digitalSignChooserButton to signKey)) {
            signIn.findViewById<View>(button).performClick()
            val chooser = shadowOf(signIn).nextStartedActivityForResult
            shadowOf(signIn).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
            HomeRouter.drainStarted(signIn)
        }
        signIn.findViewById<PasswordWithViewEditText>(R.id.passwordInput).setText("Old-pass1")
        signIn.findViewById<PasswordWithViewEditText>(R.id.passwordInputForSign).setText("Old-pass1")
        signIn.findViewById<View>(R.id.signInButton).performClick()
        // The reissue dialog appears only after the refused sign-in answers, so its first option
        // is awaited.
        val reissue = await { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.firstChooseTv) }
        // EDS sign-in is answered with success again before the reissue starts, so the sign-in
        // with the new keys gets the ticket.
        server.answer("POST", "/mobilev2sso/login/eds", """{"code":100,"ticket":"TGT-did-2"}""")
        reissue.performClick()
        val activity = faceChecked(shadowOf(signIn).nextStartedActivity)

        // Already in the IdP: no email asked, no account made; the new keys sign in.
        val next = await { activity.findViewById<View>(R.id.buttonNext) }
        // Requests are counted here so that only the ones sent after Next are checked for account
        // creation.
        val sent = server.requests().size
        // When the holder is already in the IdP, the email field is hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.etEmail).visibility)
        activity.findViewById<PasswordWithViewCopyEditText>(R.id.etPassword).setText("New-pass1!")
        next.performClick()
        val pin = await(30_000) { shadowOf(activity).nextStartedActivity }
        assertEquals("TGT-did-2", pin.getStringExtra("sso"))
        assertTrue(server.requests().drop(sent).none { it.path == "/api/registration/v1/idp/register" })
        assertKeysInstalled("New-pass1!")
    }

    @Test
    fun verifyingIdentityHandsTheIinBackToThePartnerPage() {
        digitalIdUser()
        HomeRouter.signIn()
        val menu = HomeRouter.open()
        val page = HomeRouter.start(WebViewContainerActivity::class.java, HomeRouter.follow(menu, "${server.url()}/partner/app"))
            .findViewById<WebView>(R.id.covidWebView)
        // The page's JavaScript bridge is named mobapp, and verifyDID is called by reflection with
        // the callback name the page expects back.
        val bridge = shadowOf(page).getJavascriptInterface("mobapp")
        bridge.javaClass.getMethod("verifyDID", String::class.java).invoke(bridge, "onVerified")
        HomeRouter.idle()
        val screen = page.context as Activity
        // The identity check is started for a result, and the VERIFY_DID extra sets the Digital ID
        // screen to verification instead of registration.
        val started = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(true, started.getBooleanExtra("VERIFY_DID", false))

        val activity = faceChecked(started)
        // In verify mode the screen finishes with its result once the user info is read, without
        // asking for a password.
        await { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The result is handed back to the web container by hand, and the looper is then run for a
        // second so its reply to the page takes place.
        shadowOf(screen).receiveResult(started, Activity.RESULT_OK, shadowOf(activity).resultIntent)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The page gets the IIN from the user-info answer through its callback, quoted as a
        // JavaScript string.
        assertEquals("javascript:onVerified(\"${Stand.IIN}\")", shadowOf(page).lastEvaluatedJavascript)
    }
}

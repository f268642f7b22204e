/*
 * Tests revoking signing certificates from the EDS screen against the stand's mock server, one
 * certificate at a time from the full list and all installed ones at once. A single handler
 * answers every user-API POST and picks its reply by the request name found in the body: the
 * certificate list, the texts of the revocation statement, or a plain success. Stand supplies the
 * server, sign-in, key installation and screen opening, and each test registers its handler before
 * signing in. The first test builds its own certificate to appear in the list. The second reads
 * the serials of the installed keys from their PKCS12 files, so the revoke requests can be matched
 * against them.
 */
package kz.fenvomex.mgov.eds

import android.app.Activity
import android.content.DialogInterface
import android.util.Base64
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import java.io.File
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.cert.X509Certificate
import java.util.Date
import javax.security.auth.x500.X500Principal
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.docs.Stand
import kz.fenvomex.mgov.docs.Stand.await
import kz.fenvomex.mgov.docs.Stand.server
import kz.fenvomex.mgov.features.eds.presentation.EdsActivity
import kz.fenvomex.mgov.features.menu.presentation.MenuActivity
import kz.gov.quaberex.kalkan.asn1.x509.ExtendedKeyUsage
import kz.gov.quaberex.kalkan.asn1.x509.KeyPurposeId
import kz.gov.quaberex.kalkan.asn1.x509.KeyUsage
import kz.gov.quaberex.kalkan.asn1.x509.X509Extensions
import kz.gov.quaberex.kalkan.x509.X509V3CertificateGenerator
import kz.gov.quaberex.provider.utils.ProviderUtil
import okhttp3.mockwebserver.MockResponse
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
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class RevokeCertificateTest {

    companion object {
        @BeforeClass @JvmStatic
        fun server() = Stand.use()

        /**
         * Every user-API call is posted to this one path, which is why the handlers branch on the
         * body rather than the path.
         */
        const val USER_API = "/egovmobile/services/UserAPIService/userapi/api/userapi"
        /**
         * The value is 42424242 in decimal and "287577b2" from toString(16); the list answer and
         * the revoke check use the hex form, and the row check uses the decimal one.
         */
        val SERIAL: BigInteger = BigInteger.valueOf(4_242_4242)
    }

    /** An earlier signing certificate of the same holder, as the CA's list gives it (PEM). */
    private fun earlierCertificate(): String {
        // The provider is loaded first so that key generation, certificate signing and, in the
        // second test, the PKCS12 keystores can all name it.
        val kalkan = ProviderUtil.loadKalkanProvider()
        // This RSA pair supplies both the certificate's public key and the private key that signs
        // it, so the certificate is signed by its own key despite the issuer name.
        val keys = KeyPairGenerator.getInstance("RSA", kalkan.name).apply { initialize(1024) }.generateKeyPair()
        // The generator is filled field by field and then generate() signs everything set before
        // it, so every set and addExtension call must come before generate.
        val cert = X509V3CertificateGenerator().run {
            setSerialNumber(SERIAL)
            setIssuerDN(X500Principal("CN=Test CA, C=KZ"))
            // The subject carries the holder's name and SERIALNUMBER=IIN plus Stand.IIN, which
            // ties it to the signed-in user; the name is later looked for in the revoke request.
            setSubjectDN(X500Principal("CN=IVANOV IVAN, SERIALNUMBER=IIN${Stand.IIN}, C=KZ"))
            // 86_400_000 ms is one day, so the certificate became valid a day ago and expires 30
            // days from now, and it is current whenever the test runs.
            setNotBefore(Date(System.currentTimeMillis() - 86_400_000))
            setNotAfter(Date(System.currentTimeMillis() + 86_400_000L * 30))
            setPublicKey(keys.public)
            setSignatureAlgorithm("SHA256WithRSAEncryption")
            // The key usage is critical and limited to digital signature plus non-repudiation, so
            // this is a signing certificate and not an authentication one.
            addExtension(X509Extensions.KeyUsage, true, KeyUsage(KeyUsage.digitalSignature or KeyUsage.nonRepudiation))
            addExtension(X509Extensions.ExtendedKeyUsage, false, ExtendedKeyUsage(KeyPurposeId.id_kp_emailProtection))
            // Signing uses the same provider name as the key generation.
            generate(keys.private, kalkan.name)
        }
        // Base64.DEFAULT breaks lines every 76 characters and ends with a newline, so the END
        // marker starts on its own line without an added "\n".
        return "-----BEGIN CERTIFICATE-----\n${Base64.encodeToString(cert.encoded, Base64.DEFAULT)}-----END CERTIFICATE-----"
    }

    @Test
    fun aCertificateFromTheFullListIsRevokedWithASignedRequest() {
        // The PEM is built once and then embedded in the list answer, so the certificate the
        // screen shows is exactly this one.
        val pem = earlierCertificate()
        // The list answer gives one certificate with its hex serial and sign template aliases, the
        // references answer gives statement templates with {…} placeholders, and any other call,
        // including the revoke, gets success.
        server.answer("POST", USER_API) { request ->
            MockResponse().setBody(when {
                "getUserValidCertificatesRequest" in request.body -> """<Envelope><listUCertificate><pem>$pem</pem>
                    <serialNumber>${SERIAL.toString(16)}</serialNumber><UTemplateTypeAlias>INDIVID_SIGN</UTemplateTypeAlias>
                    <UCertificateTemplateAlias>INDIVID</UCertificateTemplateAlias></listUCertificate></Envelope>"""
                "getReferencesRequest" in request.body -> """<Envelope><revokeByUserKk>{lastName firstName middleName} {iin} KK</revokeByUserKk>
                    <revokeByUserRu>Я, {lastName firstName middleName}, ИИН {iin}, отзываю</revokeByUserRu></Envelope>"""
                else -> "<Envelope><success>true</success></Envelope>"
            })
        }
        // Sign-in and key installation must come before the screen opens; the handler above is
        // already in place for the calls they make.
        Stand.signIn()
        Stand.installKeys("1357", "Key-pass1")

        val screen = Stand.open("MY_EDS_VIEW")
        // Tab index 1 is the second tab, the one holding the full list.
        screen.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        // the list is asked for by pulling it down
        val pull = await { screen.findViewById<SwipeRefreshLayout>(R.id.srlAllEds) }
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(pull)
            as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The wait ends only when exactly one row is shown, the single certificate the handler
        // returned.
        val list = await { screen.findViewById<RecyclerView>(R.id.certificate_list)?.takeIf { it.childCount == 1 } }
        // The test expects the row to show the serial in decimal (42424242), although the list
        // gave it in hex (287577b2).
        assertEquals(SERIAL.toString(), list.getChildAt(0).findViewById<TextView>(R.id.owner).text.toString())
        // The click starts EdsActivity through an intent; Robolectric records it without running
        // it, so it is built by hand below.
        list.getChildAt(0).performClick()

        // setup() takes the detail screen through create, start and resume with the intent the
        // list issued, so the certificate extras reach it unchanged.
        val info = Robolectric.buildActivity(EdsActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        // The revoke button opens a confirmation dialog, and its positive button is what sends the
        // request.
        info.findViewById<View>(R.id.revoke).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // takeIf makes the block yield null until the activity is finishing, so the wait lasts
        // until the revoke call has come back.
        await { info.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(info).resultCode)
        // The last user-API request is the revoke, because it comes after the list and references
        // calls.
        val revoke = server.requests().last { it.path == USER_API }.body
        assertTrue(revoke, "revokeCertificateRequest" in revoke)
        // The hex serial, the holder's name from the subject and a Signature element must all be
        // in the request, so it is a signed request for this certificate.
        assertTrue(revoke, SERIAL.toString(16) in revoke && "IVANOV IVAN" in revoke && "Signature" in revoke)
    }

    @Test
    fun bothInstalledCertificatesAreRevokedThenTheKeysAreDeletedAndTheMenuOpens() {
        // No list is answered here: this flow revokes the installed certificates and needs only
        // the statement templates, with success for everything else.
        server.answer("POST", USER_API) { request ->
            MockResponse().setBody(if ("getReferencesRequest" in request.body)
                """<Envelope><revokeByUserKk>{lastName firstName middleName} {iin} KK</revokeByUserKk>
                    <revokeByUserRu>Я, {lastName firstName middleName}, ИИН {iin}, отзываю</revokeByUserRu></Envelope>"""
                else "<Envelope><success>true</success></Envelope>")
        }
        // The citizen endpoints are answered so that any GET or PUT made during the flow gets a
        // reply from the mock.
        server.answer("GET", "/mobile/citizen", """{"msisdn":"77011234567"}""")
        server.answer("PUT", "/mobile/citizen", """{"error":false}""")
        Stand.signIn()
        Stand.installKeys("1357", "Key-pass1")
        // installKeys wrote the keys into this folder, and the test expects the whole folder to be
        // gone once revocation finishes.
        val dir = File(Stand.app.filesDir, "p12")
        // Each .p12 file is opened with the key password, and the certificate stored under the
        // same alias as the file name gives its hex serial; the list order (AUTH_RSA, RSA_SIGN) is
        // the order expected for the revoke requests.
        val serials = listOf("AUTH_RSA", "RSA_SIGN").map { name ->
            KeyStore.getInstance("PKCS12", ProviderUtil.loadKalkanProvider().name).run {
                load(File(dir, "$name.p12").inputStream(), "Key-pass1".toCharArray())
                (getCertificate(name) as X509Certificate).serialNumber.toString(16)
            }
        }
        // The requests made so far are counted so that only those sent after this point, by the
        // bulk revoke, are checked.
        val sent = server.requests().size

        val screen = Stand.open("MY_EDS_VIEW")
        // The bulk revoke button appears once the screen has loaded, and its dialog must be
        // confirmed before anything is sent.
        await { screen.findViewById<View>(R.id.revoke_certificates) }.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // The menu activity starting is the signal that both revokes and the key deletion are
        // done.
        val menu = await { shadowOf(screen).nextStartedActivity }
        assertEquals(MenuActivity::class.java.name, menu.component!!.className)
        assertTrue(screen.isFinishing)
        assertFalse(dir.exists())
        // Earlier requests are dropped and only revoke requests to the user API are kept, giving
        // one per installed certificate.
        val revokes = server.requests().drop(sent).filter { it.path == USER_API && "revokeCertificateRequest" in it.body }
        assertEquals(2, revokes.size)
        // The first revoke carries the AUTH_RSA serial and the second the RSA_SIGN serial, so the
        // certificates are revoked in that order.
        assertTrue(serials[0] in revokes[0].body && serials[1] in revokes[1].body)
    }
}

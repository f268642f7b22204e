package kz.fenvomex.mgov.services

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.Security
import java.util.Date
import javax.security.auth.x500.X500Principal
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.core.security.EncryptionServices
import kz.fenvomex.mgov.core.security.KeyStoreWrapper
import kz.fenvomex.mgov.features.auth.presentation.pin.PinCodeActivity
import kz.gov.quaberex.kalkan.asn1.x509.ExtendedKeyUsage
import kz.gov.quaberex.kalkan.asn1.x509.KeyPurposeId
import kz.gov.quaberex.kalkan.asn1.x509.KeyUsage
import kz.gov.quaberex.kalkan.asn1.x509.X509Extensions
import kz.gov.quaberex.kalkan.jce.provider.KalkanProvider
import kz.gov.quaberex.kalkan.x509.X509V3CertificateGenerator
import kz.valrinix.aitupay.TestAndroidKeyStore
import com.google.gson.Gson
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.AppSettings
import kz.fenvomex.mgov.core.di.modules.SECURE
import kz.fenvomex.mgov.core.model.CurrentUserResponse
import kz.fenvomex.mgov.core.storage.SecurePrefUtils
import kz.fenvomex.mgov.core.utils.SingleServiceChecker
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.StandInServer

/** The service tests' way in: one stand-in server, a signed-in user, a service opened by its code. */
object ServiceRun {

    /**
     * Started before the app builds its graph (call it from a @BeforeClass); the IIN header's AES key is a test key, and
     * the test key store is installed (KeyStoreWrapper's keys live in the Android Keystore).
     */
    val server: StandInServer by lazy {
        TestAndroidKeyStore.install()
        System.setProperty("mgov.aes_key", "00112233445566778899aabbccddeeff")
        StandInServer().also { System.setProperty(AppSettings.SERVER, it.url()) }
    }

    const val IIN = "900101300123"
    const val SSO = "sso-test"

    /** What sign-in leaves behind: the SSO and IIN in the SECURE preferences. */
    fun signIn() {
        val prefs = SecurePrefUtils(RuntimeEnvironment.getApplication().getSharedPreferences(SECURE, Context.MODE_PRIVATE))
        prefs.saveSso(SSO)
        prefs.saveIin(IIN)
    }

    const val PIN = "1234"

    /**
     * What PIN creation leaves behind (PinCodeViewModel.encryptPasswords): the PIN and the signing
     * password, each encrypted with the PIN; and the signing key where the app keeps it (files/p12).
     */
    fun storePinAndKey() {
        val app = RuntimeEnvironment.getApplication()
        val password = "sign-password"
        val encryption = EncryptionServices(KeyStoreWrapper(app))
        val prefs = SecurePrefUtils(app.getSharedPreferences(SECURE, Context.MODE_PRIVATE))
        prefs.savePinCode(encryption.encrypt(PIN, PIN))
        prefs.saveSignPassword(encryption.encrypt(password, PIN))

        Security.addProvider(KalkanProvider())
        val keys = KeyPairGenerator.getInstance("RSA", "KALKAN").apply { initialize(2048) }.generateKeyPair()
        val subject = X500Principal("CN=AIBEKOV DANIYAR, SURNAME=AIBEKOV, GIVENNAME=DANIYAR, SERIALNUMBER=IIN$IIN, C=KZ")
        val certificate = X509V3CertificateGenerator().run {
            setSerialNumber(BigInteger.valueOf(System.currentTimeMillis()))
            setIssuerDN(subject)
            setSubjectDN(subject)
            setNotBefore(Date(System.currentTimeMillis() - 86_400_000))
            setNotAfter(Date(System.currentTimeMillis() + 86_400_000))
            setPublicKey(keys.public)
            setSignatureAlgorithm("SHA256WithRSAEncryption")
            addExtension(X509Extensions.KeyUsage, true, KeyUsage(KeyUsage.digitalSignature or KeyUsage.nonRepudiation))
            addExtension(X509Extensions.ExtendedKeyUsage, false, ExtendedKeyUsage(KeyPurposeId.id_kp_emailProtection))
            generate(keys.private, "KALKAN")
        }
        val store = KeyStore.getInstance("PKCS12", "KALKAN").apply {
            load(null, null)
            setKeyEntry("sign", keys.private, password.toCharArray(), arrayOf(certificate))
        }
        val dir = File(app.filesDir, "p12").apply { mkdirs() }
        File(dir, "RSA_test.p12").outputStream().use { store.store(it, password.toCharArray()) }
    }

    /** The PIN screen that [from] opened for a signature: types the PIN and hands its result back. */
    fun signWithPin(from: Activity, pin: String = PIN) {
        val started = shadowOf(from).nextStartedActivityForResult
        assertEquals(PinCodeActivity::class.java.name, started.intent.component?.className)
        val screen = Robolectric.buildActivity(PinCodeActivity::class.java, started.intent).setup().get()
        val buttons = mapOf('1' to R.id.button1, '2' to R.id.button2, '3' to R.id.button3, '4' to R.id.button4)
        pin.forEach { screen.findViewById<View>(buttons.getValue(it)).performClick() }
        await("the signature") { screen.isFinishing }
        shadowOf(from).receiveResult(started.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    }

    /** The next screen [from] started with this SCREEN extra (other starts before it are passed over). */
    fun awaitStarted(from: Activity, screen: String): android.content.Intent {
        var found: android.content.Intent? = null
        await("a start of $screen") {
            generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.getStringExtra("SCREEN") == screen }?.let { found = it }
            found != null
        }
        return found!!
    }

    /** Taps the first row (or the [row]th; or its [child] view) of the list on the screen [fragment] (a chooser's list screen or a step's own list). */
    fun pickFirst(screen: FragmentActivity, fragment: Class<*>, child: Int? = null, row: Int = 0) {
        fun shown() = screen.supportFragmentManager.fragments.lastOrNull { fragment.isInstance(it) && it.view != null }
        fun list() = shown()?.requireView()?.findViewsOf(RecyclerView::class.java)?.firstOrNull { (it.adapter?.itemCount ?: 0) > row }
        await("a row on ${fragment.simpleName}") { list() != null }
        val list = list()!!
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        val item = list.findViewHolderForAdapterPosition(row)!!.itemView
        (child?.let { item.findViewById<View>(it) } ?: item).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun <T> View.findViewsOf(type: Class<T>): List<T> =
        if (type.isInstance(this)) listOf(type.cast(this))
        else if (this is android.view.ViewGroup) (0 until childCount).flatMap { getChildAt(it).findViewsOf(type) }
        else emptyList()

    /** Opens the service as the catalogue does (SingleServiceChecker with the current user) and starts the screen it asks for. */
    fun <T : Activity> open(code: String, screen: Class<T>): ActivityController<T> {
        val user = Gson().fromJson(
            """{"data":{"person":{"fullName":"Aibekov Daniyar Serikovich","iin":"$IIN","availability":{"available":true}}}}""",
            CurrentUserResponse::class.java
        )
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        SingleServiceChecker.checkService(user, host, object : BaseViewModel() {}, code, "100")
        val intent = shadowOf(host).nextStartedActivityForResult.intent
        assertEquals(screen.name, intent.component?.className)
        return Robolectric.buildActivity(screen, intent).setup()
    }

    /** Runs the main looper until [done] holds (background calls to the server in between). */
    fun await(what: String, timeoutMillis: Long = 10_000, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMillis
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what; requests: ${server.requests()}" }
            Thread.sleep(10)
        }
    }
}

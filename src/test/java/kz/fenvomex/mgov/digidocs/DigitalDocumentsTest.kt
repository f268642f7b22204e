/*
 * Checks the documents screen against a stubbed server set up by Stand: the profile check, the
 * issued-documents list and each preview are answered before sign-in, and the PIN key is saved.
 * The first test shows the list online and checks that the preview is stored under filesDir
 * encrypted with the PIN key. It then reopens the screen with no active network and expects the
 * same list with no new request. The second test answers the profile check without an active flag
 * and expects the create call, with the session header, to run before the list shows.
 */
package kz.fenvomex.mgov.digidocs

import android.content.Context
import android.net.ConnectivityManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.docs.Stand
import kz.fenvomex.mgov.docs.Stand.await
import kz.fenvomex.mgov.docs.Stand.server
import kz.fenvomex.mgov.features.digidocs.helpers.CryptoUtils
import okhttp3.mockwebserver.MockResponse
import okio.Buffer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DigitalDocumentsTest {

    companion object {
        @BeforeClass @JvmStatic
        fun server() = Stand.use()

        const val OWNER = """{"iin":"${Stand.IIN}","firstName":"Ivan","lastName":"Ivanov","active":true}"""
        const val PIN_KEY = "pin-code-key"
    }

    private fun shownTitles(screen: ContainerActivity): List<String> {
        // Returns an empty list while the list view is absent, so the caller's takeIf gives null
        // instead of throwing.
        val list = screen.findViewById<RecyclerView>(R.id.myDocsList) ?: return emptyList()
        // Reads only the rows currently laid out in the RecyclerView, which is enough for a
        // one-document list.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.myDocTitle).text.toString() }
    }

    @Test
    fun myDocumentsAreShownAndTheirPreviewsKeptEncryptedForOfflineUse() {
        val pdf = "%PDF-1.4 identity card".toByteArray()
        server.answer("GET", "/digilocker/api/profile/check", OWNER)
        server.answer("GET", "/digilocker/api/document/issued", """{"my":{"owner":$OWNER,"documents":[{"number":"N1","title":"ID","uri":"idcard-1",
            "documentType":{"id":1,"code":"IdentityCard","nameRu":"Удостоверение","nameEn":"Identity card","nameKk":"Куәлік"}}]},"children":[]}""")
        server.answer("GET", "/digilocker/api/document/issued/preview/idcard-1") { MockResponse().setBody(Buffer().write(pdf)) }
        Stand.signIn()
        Stand.prefs().savePinCode(PIN_KEY)

        val online = Stand.open("DIGI_LOCKER")
        // The row shows the documentType English name, not the document's own title field.
        await { shownTitles(online).takeIf { it == listOf("Identity card") } }
        assertEquals(Stand.SSO, server.last("GET", "/digilocker/api/document/issued").header("X-Egov-Mobile-Sso"))
        // The cached file name joins type code, document number, first and last name with
        // underscores: IdentityCard, N1, Ivan and Ivanov give IdentityCard_N1_Ivan_Ivanov.pdf.
        val cached = File(Stand.app.filesDir, "digital_docs/IdentityCard_N1_Ivan_Ivanov.pdf")
        await { cached.takeIf { it.length() > 0 } }
        // The stored bytes must differ from the PDF yet decrypt back to it with the PIN key, so
        // the copy is both encrypted and complete.
        assertFalse(cached.readBytes().contentEquals(pdf))
        assertArrayEquals(pdf, CryptoUtils.decrypt(PIN_KEY, cached.readBytes(), File.createTempFile("check", ".pdf")).readBytes())
        online.finish()

        // offline: the list comes from the stored copy, with no call
        shadowOf(Stand.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        // The request count is taken before reopening; the same count after the list shows means
        // the offline list made no server call.
        val calls = server.requests().size
        val offline = Stand.open("DIGI_LOCKER")
        await { shownTitles(offline).takeIf { it == listOf("Identity card") } }
        assertEquals(calls, server.requests().size)
    }

    @Test
    fun aProfileCheckWithoutTheActiveFlagCreatesTheProfileAndShowsTheDocuments() {
        server.answer("GET", "/digilocker/api/profile/check", """{"iin":"${Stand.IIN}","firstName":"Ivan","lastName":"Ivanov"}""")
        server.answer("GET", "/digilocker/api/profile/create", """{"my":{"owner":$OWNER,"documents":[]},"children":[]}""")
        server.answer("GET", "/digilocker/api/document/issued", """{"my":{"owner":$OWNER,"documents":[{"number":"N1","title":"ID","uri":"idcard-1",
            "documentType":{"id":1,"code":"IdentityCard","nameRu":"Удостоверение","nameEn":"Identity card","nameKk":"Куәлік"}}]},"children":[]}""")
        server.answer("GET", "/digilocker/api/document/issued/preview/idcard-1") { MockResponse().setBody(Buffer().write("%PDF-1.4 card".toByteArray())) }
        Stand.signIn()
        Stand.prefs().savePinCode(PIN_KEY)

        val screen = Stand.open("DIGI_LOCKER")
        await { shownTitles(screen).takeIf { it == listOf("Identity card") } }
        assertEquals(Stand.SSO, server.last("GET", "/digilocker/api/profile/create").header("X-Egov-Mobile-Sso"))
    }
}

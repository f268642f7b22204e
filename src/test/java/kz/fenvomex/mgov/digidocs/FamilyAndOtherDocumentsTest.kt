/*
 * Checks two further pages of the documents screen: the family list built from the children
 * section of the issued response, and the other-documents list from secondaryDocuments/getAll. The
 * child's birth certificate row opens DIGITAL_DOCS_PREVIEW with the child's IIN as owner. The
 * insurer's policy row opens a preview that requests the document with the session header and
 * stores the file encrypted with the PIN key. Each list is awaited until the expected row appears.
 */
package kz.fenvomex.mgov.digidocs

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.docs.Stand
import kz.fenvomex.mgov.docs.Stand.await
import kz.fenvomex.mgov.docs.Stand.server
import kz.fenvomex.mgov.features.digidocs.helpers.CryptoUtils
import okhttp3.mockwebserver.MockResponse
import okio.Buffer
import org.junit.Assert.assertArrayEquals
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
class FamilyAndOtherDocumentsTest {

    companion object {
        @BeforeClass @JvmStatic
        fun server() = Stand.use()

        const val OWNER = """{"iin":"${Stand.IIN}","firstName":"Ivan","lastName":"Ivanov","active":true}"""
        const val CHILD = """{"iin":"150101500123","firstName":"Aru","lastName":"Ivanova"}"""
        const val PIN_KEY = "pin-code-key"
    }

    /**
     * Returns the first direct child whose view with that id shows exactly the text, or null when
     * no child matches or none has the id.
     */
    private fun ViewGroup.rowWith(id: Int, text: String): View? = (0 until childCount).map { getChildAt(it) }
        .firstOrNull { it.findViewById<TextView>(id)?.text?.toString() == text }

    @Test
    fun aChildsAndAnInsurersDocumentsAreListedAndTheInsurersPreviewed() {
        val pdf = "%PDF-1.4 insurance policy".toByteArray()
        server.answer("GET", "/digilocker/api/profile/check", OWNER)
        server.answer("GET", "/digilocker/api/document/issued", """{"my":{"owner":$OWNER,"documents":[]},"children":[{"owner":$CHILD,
            "documents":[{"number":"B7","title":"Birth","uri":"birth-7","owner":$CHILD,
            "documentType":{"id":4,"code":"BirthCertificate","nameRu":"Свидетельство","nameEn":"Birth certificate","nameKk":"Куәлік"}}]}]}""")
        server.answer("GET", "/digilocker/api/document/issued/preview/birth-7") { MockResponse().setBody(Buffer().write("%PDF-1.4 birth".toByteArray())) }
        // The policy data is a JSON string nested inside the JSON, and its company, companyNumber
        // and fio fields later make up the stored file name.
        server.answer("GET", "/digilocker/api/secondaryDocuments/getAll", """[{"id":9,"renderMethod":"TEMPLATE","uri":"Insurance-9",
            "data":"{\"company\":\"Polis\",\"companyNumber\":\"12\",\"fio\":\"Ivanov Ivan\",\"tfNumber\":\"777KZ02\"}",
            "details":{"title":{"nameRu":"Страховой полис","nameEn":"Insurance policy"}}}]""")
        server.answer("GET", "/digilocker/api/document/issued/preview/Insurance-9") { MockResponse().setBody(Buffer().write(pdf)) }
        Stand.signIn()
        Stand.prefs().savePinCode(PIN_KEY)

        val screen = Stand.open("DIGI_LOCKER")
        // the family page: the child's group, opened, with the birth certificate, which opens its preview
        val family = await { screen.findViewById<ViewGroup>(R.id.elvMain)?.takeIf { it.rowWith(R.id.tvChildrenDocName, "Birth certificate") != null } }
        family.rowWith(R.id.tvChildrenDocName, "Birth certificate")!!.performClick()
        val childPreview = shadowOf(screen).nextStartedActivity
        assertEquals("DIGITAL_DOCS_PREVIEW", childPreview.getStringExtra("SCREEN"))
        assertEquals("birth-7", childPreview.getStringExtra("document_URI"))
        // The child's IIN, not the signed-in owner's, is passed as doc_owner_iin.
        assertEquals("150101500123", childPreview.getStringExtra("doc_owner_iin"))

        // the other documents' page: the insurer's policy, previewed, kept encrypted under the PIN key
        val other = await { screen.findViewById<RecyclerView>(R.id.other_docs_rv)?.takeIf { it.rowWith(R.id.item_name_tv, "Страховой полис") != null } }
        other.rowWith(R.id.item_name_tv, "Страховой полис")!!.performClick()
        // Stand.start builds the next activity from the started intent so that its toolbar and its
        // preview request can be checked.
        val preview = Stand.start(shadowOf(screen).nextStartedActivity)
        assertEquals("Страховой полис", preview.findViewById<TextView>(R.id.tvToolbarTitle).text.toString())
        val asked = await { server.last("GET", "/digilocker/api/document/issued/preview/Insurance-9") }
        assertEquals(Stand.SSO, asked.header("X-Egov-Mobile-Sso"))
        // The file name joins company, companyNumber and fio with underscores and keeps the space:
        // Polis, 12 and Ivanov Ivan give Polis_12_Ivanov Ivan.pdf.
        val kept = File(Stand.app.filesDir, "digital_docs/Polis_12_Ivanov Ivan.pdf")
        await { kept.takeIf { it.length() > 0 } }
        // The kept bytes must differ from the plain PDF yet decrypt back to it with the PIN key.
        assertTrue(!kept.readBytes().contentEquals(pdf))
        assertArrayEquals(pdf, CryptoUtils.decrypt(PIN_KEY, kept.readBytes(), File.createTempFile("check", ".pdf")).readBytes())
    }
}

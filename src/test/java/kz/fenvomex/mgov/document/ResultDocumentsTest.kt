package kz.fenvomex.mgov.document

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.common.presentation.SelectorBottomSheetFragment
import kz.fenvomex.mgov.core.model.Title
import kz.fenvomex.mgov.docs.Stand
import kz.fenvomex.mgov.docs.Stand.await
import kz.fenvomex.mgov.docs.Stand.server
import kz.fenvomex.mgov.features.request_history.data.Resource
import okhttp3.mockwebserver.MockResponse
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
class ResultDocumentsTest {

    companion object {
        @BeforeClass @JvmStatic
        fun server() = Stand.use()
    }

    /** Taps the row's settings icon and picks the option at [position] in the sheet. */
    private fun choose(screen: ContainerActivity, position: Int) {
        // The wait ends only when the list has at least one row, since an empty list would make
        // getChildAt(0) null.
        val list = await { screen.findViewById<RecyclerView>(R.id.recycler_view)?.takeIf { it.childCount > 0 } }
        // The tap falls back to the row itself when it has no settings icon, so both list layouts
        // reach the sheet.
        list.getChildAt(0).findViewById<View>(R.id.ivDocumentSettings)?.performClick() ?: list.getChildAt(0).performClick()
        val sheet = await {
            // The sheet is a child fragment tagged "documents", so each top-level fragment is
            // searched for it. A fragment of another type counts as not yet there.
            screen.supportFragmentManager.fragments.firstNotNullOfOrNull { it.childFragmentManager.findFragmentByTag("documents") } as? SelectorBottomSheetFragment<*>
        }
        // Both of the tests' lists offer exactly two options, so this waits until both rows are
        // bound before the position is used.
        val options = await { sheet.view?.findViewById<RecyclerView>(R.id.recycler_view)?.takeIf { it.childCount == 2 } }
        options.getChildAt(position).performClick()
    }

    @Test
    fun aResultDocumentIsDownloadedKeptOpenedAndDeleted() {
        val pdf = "%PDF-1.4 certificate".toByteArray()
        // The body is the raw bytes, so the saved file can be compared byte for byte.
        server.answer("GET", "/docs/birth.pdf") { MockResponse().setBody(okio.Buffer().write(pdf)) }
        Stand.signIn()
        // The link keeps ?id=7, and the server answers by path alone.
        val resource = Resource(id = 7, resourceType = "DOCUMENT", resourceLink = "${server.url()}/docs/birth.pdf?id=7",
            resourceName = Title(ruText = "Certificate", enText = "Certificate", kkText = "Certificate"))

        val list = Stand.open("DOCUMENT_LIST", Bundle().apply { putParcelableArrayList("document_list", arrayListOf(resource)) })
        assertEquals("Certificate", await { list.findViewById<RecyclerView>(R.id.recycler_view).getChildAt(0) }
            .findViewById<TextView>(R.id.tvDocumentTitle).text.toString())
        choose(list, 0) // add to my documents
        val kept = File(Stand.app.filesDir, "my_documents")
        // singleOrNull keeps the wait going while the folder is missing, empty or holds more than
        // one file.
        val saved = await { kept.listFiles()?.singleOrNull() }
        assertTrue(saved.readBytes().contentEquals(pdf))
        // The download request carries the SSO ticket that Stand.signIn stored.
        assertEquals(Stand.SSO, server.last("GET", "/docs/birth.pdf").header("sso"))

        // my documents: the kept copy opens in a viewer, then goes
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf")
        // from_profile opens the same list over the kept files instead of a passed resource list.
        val mine = Stand.open("DOCUMENT_LIST", Bundle().apply { putBoolean("from_profile", true) })
        choose(mine, 1) // open
        val view = await { shadowOf(mine).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("application/pdf", view.type)
        // The content resolver is given the viewer's Uri, which must give back the kept bytes.
        assertTrue(Stand.app.contentResolver.openInputStream(view.data!!)!!.readBytes().contentEquals(pdf))
        choose(mine, 0) // delete
        // Deleting removes the kept file; the wait ends when the folder lists no files.
        await { kept.listFiles()?.isEmpty() }
    }

    @Test
    fun aResultDocumentWhoseLinkHasNoQueryIsDownloaded() {
        val pdf = "%PDF-1.4 statement".toByteArray()
        server.answer("GET", "/docs/statement.pdf") { MockResponse().setBody(okio.Buffer().write(pdf)) }
        Stand.signIn()
        // This link has no query string, unlike the first test's.
        val resource = Resource(id = 8, resourceType = "DOCUMENT", resourceLink = "${server.url()}/docs/statement.pdf",
            resourceName = Title(ruText = "Statement", enText = "Statement", kkText = "Statement"))

        val list = Stand.open("DOCUMENT_LIST", Bundle().apply { putParcelableArrayList("document_list", arrayListOf(resource)) })
        choose(list, 0) // add to my documents
        // a failed download keeps no file, and await times out
        await { File(Stand.app.filesDir, "my_documents").listFiles()?.firstOrNull { it.readBytes().contentEquals(pdf) } }
        assertEquals(Stand.SSO, server.last("GET", "/docs/statement.pdf").header("sso"))
    }
}

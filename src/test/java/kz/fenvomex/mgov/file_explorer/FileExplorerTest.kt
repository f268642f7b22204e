/*
 * Tests picking a file with the file explorer, as a form field and as a key file. Before each test
 * a PDF and a .p12 are written into Download on external storage. Each test opens the explorer
 * through its own start() for a result, taps the Download folder and then a file by name, and
 * reads the result intent and the finishing state. With only_p12 false any file is returned
 * together with the caller's key; by default a tap on anything other than a .p12 leaves the
 * explorer open. tap polls until the current folder's list contains the name and has a view for
 * that row, then clicks it and lets the main looper run.
 */
package kz.fenvomex.mgov.file_explorer

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.features.file_explorer.FileExplorerActivity
import kz.fenvomex.mgov.features.file_explorer.FileExplorerAdapter
import kz.fenvomex.mgov.router.HomeRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StandInServer

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class FileExplorerTest {

    private lateinit var pdf: File
    private lateinit var key: File

    @Before
    fun files() {
        // mkdirs makes sure the folder exists on each test's fresh external storage, so the
        // Download row is there to tap.
        val download = File(Environment.getExternalStorageDirectory(), "Download").apply { mkdirs() }
        // The file is given the text of a PDF header.
        pdf = File(download, "statement.pdf").apply { writeText("%PDF-1.4") }
        key = File(download, "AUTH_RSA256.p12").apply { writeBytes(byteArrayOf(0x30, 0x00)) }
    }

    /** A form's "attach" (only_p12 false, the field's key): open Download, tap the PDF; path and key come back. */
    @Test
    fun picksAFileForAFormField() {
        // The screen key, only_p12 and key go in the same bundle that start() forwards.
        val explorer = open(Bundle().apply {
            putString("SCREEN", "FILE_EXPLORER")
            putBoolean("only_p12", false)
            // The key names the form field, and the explorer hands it back so the form knows which
            // field the path belongs to.
            putString("key", "passport_scan")
        })

        tap(explorer, "Download")
        tap(explorer, "statement.pdf")

        // The result intent must carry the PDF's absolute path and the same key, with RESULT_OK,
        // and the explorer must be finishing.
        val result = shadowOf(explorer).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(explorer).resultCode)
        assertEquals(pdf.absolutePath, result.getStringExtra("path"))
        assertEquals("passport_scan", result.getStringExtra("key"))
        assertTrue(explorer.isFinishing)
    }

    /** A key file is asked for (the default): a tap on a PDF is ignored, the .p12 is returned. */
    @Test
    fun picksOnlyAKeyFileWhenAKeyIsAsked() {
        // With no only_p12 in the bundle, the explorer is expected to accept key files only.
        val explorer = open(Bundle().apply { putString("SCREEN", "FILE_EXPLORER") })

        tap(explorer, "Download")
        tap(explorer, "statement.pdf")
        // The tap on the PDF must not end the picking.
        assertFalse(explorer.isFinishing)

        // Picking the .p12 returns its path and finishes the explorer.
        tap(explorer, "AUTH_RSA256.p12")
        assertEquals(key.absolutePath, shadowOf(explorer).resultIntent.getStringExtra("path"))
        assertTrue(explorer.isFinishing)
    }

    /** Opens the explorer through its start() for a result, as the forms do. */
    private fun open(data: Bundle): FileExplorerActivity {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        // start() is called with request code 15030, as a form would call it; the test then reads
        // the started intent rather than waiting for a result in the caller.
        FileExplorerActivity.start(caller, data, 15030)
        val intent: Intent = shadowOf(caller).nextStartedActivity
        // HomeRouter starts the explorer from that intent, so the extras arrive exactly as start()
        // put them.
        return HomeRouter.start(FileExplorerActivity::class.java, intent)
    }

    /** Taps the row with this name in the list shown now (waiting for the folder to be read). */
    private fun tap(explorer: FileExplorerActivity, name: String) {
        // Stays -1 until the name is found; the await block below both searches and clicks on each
        // try.
        var position = -1
        HomeRouter.await {
            // The last fragment is the folder shown now, because opening a folder adds a fragment
            // on top of the previous one.
            val list = explorer.supportFragmentManager.fragments.last().requireView()
                .findViewById<RecyclerView>(R.id.recycler_view)
            val adapter = list.adapter as FileExplorerAdapter
            position = adapter.data.indexOfFirst { it.name == name }
            if (position >= 0) {
                // Under Robolectric no layout pass has run yet, so the list is measured and laid
                // out to 1080×5000 by hand; without this no view holders exist and the lookup
                // below gives null.
                list.measure(0, 0); list.layout(0, 0, 1080, 5000)
                // If the row has no view holder yet, the block returns false and await tries
                // again.
                list.findViewHolderForAdapterPosition(position)?.itemView?.performClick() ?: return@await false
            }
            // True once the name was found and its row clicked, which ends the wait.
            position >= 0
        }
        // Running the main looper until idle lets the click take effect (the next folder opens or
        // the result is set) before the next tap or assertion.
        HomeRouter.idle()
    }

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic
        fun startServer() { server = HomeRouter.startServer() }

        @AfterClass @JvmStatic
        fun stopServer() = HomeRouter.stopServer(server)
    }
}

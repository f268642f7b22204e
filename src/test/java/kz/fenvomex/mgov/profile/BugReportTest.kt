/*
 * Tests the bug report screen. It covers attaching files through the FILE_EXPLORER screen,
 * refusing a short description, and sending the report as a multipart body with report.zip. It
 * also covers asking for media permissions and refusing a path without an extension. Each test
 * opens the screen through ProfileTab and waits for the name field to show the user's full name.
 * It then clicks the add-document button and answers the started explorer intent with a path, a
 * key and FILE_POSITION -1. Attachments are counted on the adapter of bugReportFilesList.
 */
package kz.fenvomex.mgov.profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.profile.ProfileTab.await
import kz.fenvomex.mgov.profile.ProfileTab.server
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class BugReportTest {

    /**
     * Reads the shared ProfileTab.server before any test so it is ready for the stubs.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun server() { server }
    }

    @Test
    fun aReportWithAScreenshotIsSentAndAShortDescriptionIsRefused() {
        // This reply lets the second send complete. The first send must never reach this endpoint.
        server.answer("POST", "/feedback/error-report", """{"status":"OK","message":"accepted"}""")
        val app = RuntimeEnvironment.getApplication()
        // Both media permissions are granted, so the add-document click starts the explorer at
        // once. The second test grants only images and sees a permission request instead.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        val screen = ProfileTab.open(R.id.bugReport, "BUG_REPORT")
        // The name field is filled after the screen loads, so waiting on it shows the screen is
        // ready before any click.
        await { screen.findViewById<EditText>(R.id.bugReportEtName).text.toString() == "Ivanov Ivan Ivanovich" }

        screen.findViewById<View>(R.id.btnAddDocument).performClick()
        val explorer = shadowOf(screen).nextStartedActivity
        assertEquals("FILE_EXPLORER", explorer.getStringExtra("SCREEN"))
        // Only the count of attachments is checked, so the file holds plain text under a .png
        // name.
        val shot = File(app.cacheDir, "screen.png").apply { writeText("png bytes") }
        // The screen gets the chosen file from the path extra of this result.
        shadowOf(screen).receiveResult(explorer, Activity.RESULT_OK,
            Intent().putExtra("path", shot.path).putExtra("key", "trusted").putExtra("FILE_POSITION", -1))
        ProfileTab.idle()
        assertEquals(1, screen.findViewById<RecyclerView>(R.id.bugReportFilesList).adapter!!.itemCount)

        val description = screen.findViewById<EditText>(R.id.bugReportEtBugDescription)
        // Ten characters are refused: an alert is shown and no report request is logged.
        description.setText("It crashes")
        screen.findViewById<View>(R.id.btnSendFiles).performClick()
        assertTrue(ShadowAlertDialog.getLatestDialog().isShowing)
        assertFalse(server.requests().any { it.path == "/feedback/error-report" })

        // A description of this length passes the check. The field empties after sending, which is
        // what the await below waits for.
        description.setText("The fines list stays empty after I pull to refresh it on the profile tab.")
        screen.findViewById<View>(R.id.btnSendFiles).performClick()
        await { description.text.isEmpty() }
        // The body must hold the description, the report.zip file part and ProfileTab.IIN.
        val sent = server.last("POST", "/feedback/error-report").body
        assertTrue(sent.contains("The fines list stays empty"))
        assertTrue(sent.contains("filename=\"report.zip\""))
        assertTrue(sent.contains(ProfileTab.IIN))
    }

    /** On Android 13 or newer adding a file asks for videos as well as photos; granted, an mp4 is attached. */
    @Test
    fun addingAFileAsksForVideosAsWellAsPhotosThenAttachesAnMp4() {
        val app = RuntimeEnvironment.getApplication()
        // Only images are granted, so the first click must ask for the missing permission instead
        // of opening the explorer.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val screen = ProfileTab.open(R.id.bugReport, "BUG_REPORT")
        await { screen.findViewById<EditText>(R.id.bugReportEtName).text.toString() == "Ivanov Ivan Ivanovich" }

        screen.findViewById<View>(R.id.btnAddDocument).performClick()
        // lastRequestedPermission is null when no request was made. That makes asked null, so the
        // assertion fails with the message shown.
        val asked = shadowOf(screen).lastRequestedPermission?.requestedPermissions?.toList()
        assertTrue("asked: $asked", asked?.contains(Manifest.permission.READ_MEDIA_VIDEO) == true)
        // Granting every asked permission and clicking again plays the part of the user accepting
        // the prompt.
        shadowOf(app).grantPermissions(*asked!!.toTypedArray())
        screen.findViewById<View>(R.id.btnAddDocument).performClick()
        val explorer = shadowOf(screen).nextStartedActivity
        assertEquals("FILE_EXPLORER", explorer.getStringExtra("SCREEN"))
        // An .mp4 name with text content is enough for the attach check.
        val clip = File(app.cacheDir, "clip.mp4").apply { writeText("mp4 bytes") }
        shadowOf(screen).receiveResult(explorer, Activity.RESULT_OK,
            Intent().putExtra("path", clip.path).putExtra("key", "trusted").putExtra("FILE_POSITION", -1))
        // The count is awaited, since attaching may finish after the result is delivered.
        await { screen.findViewById<RecyclerView>(R.id.bugReportFilesList).adapter!!.itemCount == 1 }
    }

    @Test
    fun aFileWithoutAnExtensionIsRefusedWithAToast() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        val screen = ProfileTab.open(R.id.bugReport, "BUG_REPORT")
        await { screen.findViewById<EditText>(R.id.bugReportEtName).text.toString() == "Ivanov Ivan Ivanovich" }

        screen.findViewById<View>(R.id.btnAddDocument).performClick()
        val explorer = shadowOf(screen).nextStartedActivity
        // a device path with no dot anywhere in it
        shadowOf(screen).receiveResult(explorer, Activity.RESULT_OK,
            Intent().putExtra("path", "/storage/emulated/0/Download/notes").putExtra("key", "trusted").putExtra("FILE_POSITION", -1))
        // idle lets the result handling run, so the toast and the list count are final when read.
        ProfileTab.idle()
        // The toast must be the file_error_extension string, and nothing is added to the list.
        assertEquals(app.getString(R.string.file_error_extension), ShadowToast.getTextOfLatestToast())
        assertEquals(0, screen.findViewById<RecyclerView>(R.id.bugReportFilesList).adapter!!.itemCount)
    }
}

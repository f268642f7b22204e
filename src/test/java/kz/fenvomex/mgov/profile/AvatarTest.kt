/*
 * Drives an avatar change from the profile info screen through to the upload. A link in
 * changeProfilePhoto opens a dialog fragment tagged avatar, and its second row starts a gallery
 * pick. The picked 40 by 20 PNG goes to the cropper, and the crop result is fed back so the screen
 * sends PUT /mobile/profile/avatar. Robolectric does not run the started activities on its own, so
 * the test pulls each started intent and answers it with receiveResult, building CropImageActivity
 * by hand. The test checks that the upload carries the sso header and a body, and that the cropped
 * file is square.
 */
package kz.fenvomex.mgov.profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.canhub.cropper.CropImageActivity
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.profile.ProfileTab.await
import kz.fenvomex.mgov.profile.ProfileTab.server
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AvatarTest {

    /**
     * Touches ProfileTab.server before the first test so the shared server exists when stubs are
     * added.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun server() { server }
    }

    @Test
    fun aGalleryPictureIsCroppedSquareAndUploaded() {
        // The profile answer lets the info screen load. The avatar PUT is stubbed with an empty
        // object so the upload gets a reply.
        server.answer("GET", "/mobile/profile", ProfileTab.PROFILE)
        server.answer("PUT", "/mobile/profile/avatar", "{}")
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        val screen = ProfileTab.open(R.id.profileIconItem, "PROFILE_INFO")
        ProfileTab.idle()

        // The link is a ClickableSpan inside the text, not a click listener on the TextView, so
        // the span is found and clicked directly. single() fails if the text holds none or more
        // than one.
        val change = screen.findViewById<TextView>(R.id.changeProfilePhoto)
        (change.text as Spanned).getSpans(0, change.text.length, ClickableSpan::class.java).single().onClick(change)
        ProfileTab.idle()
        // The sheet sits in the child fragment manager of the only fragment on the screen, under
        // the tag avatar.
        val sheet = screen.supportFragmentManager.fragments.single().childFragmentManager.findFragmentByTag("avatar") as DialogFragment
        // Row 1 of the sheet is the one that must start the ACTION_PICK intent checked below.
        ProfileTab.shownRow(sheet.requireView().findViewById<RecyclerView>(R.id.recycler_view), 1).performClick()
        ProfileTab.idle()

        val gallery = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_PICK, gallery.action)
        // A 40 by 20 blue PNG is written to the cache, so the result points at a real, non-square
        // image to crop.
        val picture = File(app.cacheDir, "gallery.png")
        picture.outputStream().use { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
            .compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))

        // After the gallery result, the screen starts the cropper with its own intent, which is
        // taken here.
        val cropIntent = shadowOf(screen).nextStartedActivity
        // setup takes the cropper through its lifecycle on that intent. Its result code and intent
        // are then handed back to the screen as the cropper's answer.
        val crop = Robolectric.buildActivity(CropImageActivity::class.java, cropIntent).setup().get()
        val cropped = shadowOf(crop).resultIntent
        shadowOf(screen).receiveResult(cropIntent, shadowOf(crop).resultCode, cropped)

        // The upload goes out asynchronously, so the test waits for it in the request log before
        // reading last().
        await { server.requests().any { it.method == "PUT" && it.path == "/mobile/profile/avatar" } }
        val upload = server.last("PUT", "/mobile/profile/avatar")
        assertEquals(ProfileTab.SSO, upload.header("sso"))
        // A body longer than 20 characters is taken as proof that image data was sent.
        assertTrue(upload.body.length > 20)
        // The path comes from the crop result. Equal width and height show a square crop of the 40
        // by 20 source.
        val square = android.graphics.BitmapFactory.decodeFile(cropped.data!!.path)
        assertEquals(square.width, square.height)
    }
}

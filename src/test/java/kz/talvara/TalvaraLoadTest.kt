/*
 * Drives the image loader end to end under Robolectric. Each test installs a Coil-backed loader as
 * the shared instance and requests a file URI into an ImageView attached to an activity. It then
 * pumps the main looper until the listener has recorded a success or a failure. A written PNG must
 * end up as the view's drawable, and a missing file must leave the error drawable showing. The
 * shared instance is reset after every test, so the next test starts from the loader its own setUp
 * installs.
 */
package kz.talvara

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import android.widget.ImageView
import java.io.File
import kz.talvara.image.load.Instance
import kz.talvara.image.load.Request
import kz.talvara.image.load.coil.CoilImageLoader
import kz.talvara.image.load.load
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class TalvaraLoadTest {

    private val context = RuntimeEnvironment.getApplication()
    private val placeholder = ColorDrawable(Color.GRAY)
    private val error = ColorDrawable(Color.RED)

    /**
     * Keeps whichever callback arrives; the polling loop in load stops as soon as either field is
     * set.
     */
    private class Outcome : Request.Listener {
        var drawable: Drawable? = null
        var throwable: Throwable? = null
        override fun onSuccess(request: Request, drawable: Drawable) { this.drawable = drawable }
        override fun onError(request: Request, throwable: Throwable) { this.throwable = throwable }
    }

    @Before
    fun setUp() {
        Instance.setImageLoader(CoilImageLoader(context, allowHardware = false))
    }

    @After
    fun tearDown() {
        Instance.reset()
    }

    private fun load(file: File): Pair<ImageView, Outcome> {
        // The view is attached to a window with a fixed size, as a request for it waits for both.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val imageView = ImageView(activity)
        activity.setContentView(imageView, ViewGroup.LayoutParams(40, 40))
        val outcome = Outcome()
        imageView.load(Uri.fromFile(file)) {
            setPlaceholderDrawable(placeholder)
            setErrorDrawable(error)
            setListener(outcome)
        }
        // The placeholder stands while the file is read off the main thread.
        assertSame(placeholder, imageView.drawable)
        // Polls for at most 10 seconds. Each pass runs the main-thread work queued so far, so
        // callbacks posted there can fire, then sleeps 10 ms. If the deadline passes with no
        // result, the callers' assertions fail on the empty outcome.
        val deadline = System.currentTimeMillis() + 10_000
        while (outcome.drawable == null && outcome.throwable == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return imageView to outcome
    }

    @Test
    fun loadsALocalImageIntoTheView() {
        // An 8x8 solid blue PNG in the cache directory gives the loader a real local file to
        // decode.
        val file = File(context.cacheDir, "image.png")
        file.outputStream().use {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val (imageView, outcome) = load(file)
        assertNotNull(outcome.drawable)
        assertSame(outcome.drawable, imageView.drawable)
    }

    @Test
    fun missingFileShowsTheErrorDrawable() {
        // Nothing is written at this path, so the load has to end in onError.
        val (imageView, outcome) = load(File(context.cacheDir, "missing.png"))
        assertTrue(outcome.throwable != null)
        assertSame(error, imageView.drawable)
    }
}

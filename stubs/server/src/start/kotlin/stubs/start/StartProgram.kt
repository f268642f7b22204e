// The start command (build/start.sh): MGovApp and SplashActivity under Robolectric against the stand-in server.
package stubs.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import java.io.FileOutputStream
import java.nio.file.Paths
import java.security.SecureRandom
import java.time.Duration
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.core.AppSettings
import kz.fenvomex.mgov.features.auth.presentation.AuthActivity
import kz.fenvomex.mgov.features.menu.presentation.MenuActivity
import kz.fenvomex.mgov.features.splash.SplashActivity
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.server.StandInServer

/**
 * Starts the program as a launcher tap does and follows it to the main screen: Splash (root check), the main
 * screen, which on first launch opens the language chooser; a language, the main screen; its sign-in link, the
 * sign-in screen. Prints what each screen shows and saves a screenshot of it under `start.out`.
 *
 * The stand-in server answers from the data folder `mgov.sample`; the setting mgov.server points the app at it.
 * Only the start profile compiles and runs this class.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-mdpi")
class StartProgram {

    companion object {
        private lateinit var server: StandInServer

        /** Runs before Robolectric creates MGovApp, whose Dagger graph reads the setting. */
        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = StandInServer.serving(Paths.get(System.getProperty("mgov.sample", "stubs/server/sample")))
            System.setProperty(AppSettings.SERVER, server.url())
            // the app keeps its AES key out of its source: this run makes its own (README "Settings")
            if (AppSettings.value("aes_key").isEmpty()) System.setProperty("mgov.aes_key",
                ByteArray(16).also { SecureRandom().nextBytes(it) }.joinToString("") { "%02x".format(it) })
            println("stand-in server: ${server.url()}")
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.close()
    }

    private val app = RuntimeEnvironment.getApplication()
    private val out = File(System.getProperty("start.out", "target/start")).apply { mkdirs() }

    @Test
    fun start() {
        open(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashActivity::class.java))
        open(next(MenuActivity::class.java))
        val chooser = open(next(AuthActivity::class.java))
        show(chooser, "1-language")

        chooser.findViewById<View>(R.id.buttonLanguageRu)!!.performClick()
        val main = open(next(MenuActivity::class.java))
        show(main, "2-main")

        main.findViewById<View>(R.id.tvName)!!.performClick()
        show(open(next(AuthActivity::class.java)), "3-sign-in")

        println("The app sent:")
        server.requests().forEach { println("  $it") }
    }

    private fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get().also { settle() }
    }

    /** The last start of [type] since the previous call; fails with what was started or shown instead. */
    private fun next(type: Class<out Activity>): Intent {
        settle()
        val started = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        return started.lastOrNull { it.component?.className == type.name }
            ?: error("expected ${type.simpleName}; started ${started.map { it.component?.shortClassName }}; " +
                "dialog: ${ShadowDialog.getLatestDialog()?.window?.decorView?.let(::texts)}")
    }

    /** Lets the main thread run its tasks (and the app's calls to the server come back) for a while. */
    private fun settle() {
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
    }

    private fun show(activity: Activity, name: String) {
        val root = activity.window.decorView
        val file = File(out, "$name.png")
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== $name: ${activity.javaClass.simpleName} (${file.path})")
        texts(root).forEach { println("  $it") }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString().replace("\n", " "))
        else -> emptyList()
    }
}

package kz.fenvomex.mgov

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomnavigation.BottomNavigationView
import kz.fenvomex.mgov.features.auth.presentation.AuthActivity
import kz.fenvomex.mgov.features.menu.presentation.MenuActivity
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * Walks from the first launch by touch, as a user on a 360 x 740 dp phone does: the language, the five tabs,
 * the sign-in link, the sign-in choice and its dialog. Each control is tapped with a real touch at its centre,
 * so one that is 0 px, off the screen, under a bar or under another view fails the walk.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = [35], qualifiers = "w360dp-h740dp")
class ScreenWalkTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun backEnds() {
            Program.serve().answer("GET", "/one-inbox/rest-v2/search/unread-count", """{"inboxUnreadCount": 0}""")
        }
    }

    private val started = mutableListOf<Intent>()

    @Test
    fun fromTheFirstLaunchEveryWayInIsReachedByTouch() {
        Program.launch()
        val chooser = open(AuthActivity::class.java, Program.next(AuthActivity::class.java))
        tap(chooser.findViewById(R.id.buttonLanguageRu)) { starts(MenuActivity::class.java) }

        val main = open(MenuActivity::class.java)
        val content = main.findViewById<View>(R.id.menuContainer)
        val nav = main.findViewById<BottomNavigationView>(R.id.navigation_view)
        listOf(
            R.id.navigation_catalog to "service_catalog", R.id.navigation_applications to "applications_catalog",
            R.id.navigation_notifications to "notifications_list", R.id.navigation_profile to "profile",
            R.id.navigation_home to "main_service",
        ).forEach { (tab, tag) ->
            tap(nav.findViewById(tab)) { nav.selectedItemId == tab }
            placed(main.supportFragmentManager.findFragmentByTag(tag)?.view ?: error("tab $tag shows no screen"), content)
        }

        tap(main.findViewById(R.id.tvName), content) { starts(AuthActivity::class.java) }
        val signIn = open(AuthActivity::class.java)
        placed(signIn.findViewById(R.id.exitButton))
        tap(signIn.findViewById(R.id.continueButton)) { ShadowDialog.getLatestDialog()?.isShowing == true }
        val choice = ShadowDialog.getLatestDialog()
        tap(choice.findViewById(R.id.firstChooseTv)) { starts(AuthActivity::class.java) }

        val keys = open(AuthActivity::class.java)
        listOf(R.id.exitButton, R.id.digitalAuthSignChooserButton, R.id.passwordInput, R.id.signInButton, R.id.notNowText)
            .forEach { placed(keys.findViewById(it)) }
    }

    /** Whether an activity of [type] was started since the last [open]. */
    private fun starts(type: Class<out Activity>): Boolean {
        generateSequence { shadowOf(Program.app).nextStartedActivity }.toCollection(started)
        return started.any { it.component?.className == type.name }
    }

    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T {
        val start = intent ?: started.last { it.component?.className == type.name }
        started.clear()
        return Robolectric.buildActivity(type, start).setup().get().also { Program.settle() }
    }

    private fun name(view: View) = if (view.id == View.NO_ID) view.javaClass.simpleName else view.resources.getResourceEntryName(view.id)

    private fun rect(view: View) = IntArray(2).let { view.getLocationInWindow(it); Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }

    /** The view is shown, not 0 px, and lies wholly on the screen, in its window and in [area]. */
    private fun placed(view: View, area: View = view.rootView): Rect {
        val r = rect(view)
        val metrics = view.resources.displayMetrics
        val screen = Rect(0, 0, (360 * metrics.density).toInt(), (740 * metrics.density).toInt())
        assertTrue("${name(view)} is not shown", view.isShown)
        assertTrue("${name(view)} is 0 px: $r", r.width() > 0 && r.height() > 0)
        assertTrue("${name(view)} $r lies outside the screen $screen", screen.contains(r))
        assertTrue("${name(view)} $r lies outside ${name(area)} ${rect(area)}", rect(area).contains(r))
        return r
    }

    /** A touch (down and up) at the centre of [view], sent to its window; then [reached] must come true. */
    private fun tap(view: View, area: View = view.rootView, reached: () -> Boolean) {
        val r = placed(view, area)
        val (x, y) = r.exactCenterX() to r.exactCenterY()
        val now = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, it, x, y, 0))
        }
        Program.settle(3000, reached)
        assertTrue("a touch at ($x, $y) did not reach ${name(view)} $r; views there that take a touch: ${top(view.rootView, x.toInt(), y.toInt())}", reached())
    }

    /** The shown views at (x, y) that take a touch, the last drawn first, as a touch meets them. */
    private fun top(view: View, x: Int, y: Int): List<String> {
        if (!view.isShown || !rect(view).contains(x, y)) return emptyList()
        val inner = if (view is ViewGroup) (view.childCount - 1 downTo 0).flatMap { top(view.getChildAt(it), x, y) } else emptyList()
        return if (view.isClickable) inner + "${name(view)} ${rect(view)}" else inner
    }
}

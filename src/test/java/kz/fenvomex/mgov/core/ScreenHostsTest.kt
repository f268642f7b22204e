/*
 * Checks that the container activities show the fragment named by their screen key with the given
 * extras, and how the menu's showFragment behaves with a tag and with a delay. The open helper
 * builds the activity from the intent Program.next gives for that type, takes it through setup and
 * settles 300 ms so the fragment transaction can run. shown then reads whatever fragment sits in
 * base_container. The first test signs in and stores a profile before launching the menu with a
 * view intent whose notificationType asks for a web page.
 */
package kz.fenvomex.mgov.core

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import kz.fenvomex.mgov.Program
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.common.presentation.WebViewContainerActivity
import kz.fenvomex.mgov.features.ashyq.AshyqFragment
import kz.fenvomex.mgov.features.service_catalog.presentation.web.WebServicesFragment
import kz.fenvomex.mgov.storeProfile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ScreenHostsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun backEnds() {
            Program.serve()
        }
    }

    private fun <T : Activity> open(type: Class<T>): T =
        Robolectric.buildActivity(type, Program.next(type)).setup().get().also { Program.settle(300) }

    private fun shown(host: Activity) =
        (host as FragmentActivity).supportFragmentManager.findFragmentById(R.id.base_container)

    @Test
    fun eachHostOpensTheFragmentItsScreenKeyNamesWithTheExtras() {
        Program.pastFirstLaunch()
        Program.signIn()
        Program.storeProfile("""{"iin": "900101300123", "birthday": "01.01.1990", "isAuthorized": true}""")
        val menu = Program.launch(Intent(Intent.ACTION_VIEW).putExtra("notificationType", "OPEN_WEBVIEW")
            .putExtra("url", Program.server.url() + "/help")).get()
        val web = shown(open(WebViewContainerActivity::class.java))
        assertTrue(web is WebServicesFragment)
        // The URL passed as the url extra reaches the fragment under the doc_help_url argument, so
        // the host renames it on the way.
        assertEquals(Program.server.url() + "/help", web!!.requireArguments().getString("doc_help_url"))

        // The start call only queues the intent on the menu; open then picks it up through
        // Program.next and builds the activity from it.
        ContainerActivity.start(menu, bundleOf("SCREEN" to "ASHYQ", "ashyq_url" to Program.server.url() + "/ashyq"))
        val ashyq = shown(open(ContainerActivity::class.java))
        assertTrue(ashyq is AshyqFragment)
        assertEquals(Program.server.url() + "/ashyq", ashyq!!.requireArguments().getString("ashyq_url"))
    }

    @Test
    fun aFragmentAddedWithATagIsShownWhenNoneIsCurrentYet() {
        Program.pastFirstLaunch()
        val menu = Program.launch().get()
        val next = Fragment()
        menu.showFragment(next, tag = "next", container = R.id.menuContainer, shouldAdd = true)
        // Runs the committed transaction at once, so isAdded can be checked without idling the
        // looper.
        menu.supportFragmentManager.executePendingTransactions()
        assertTrue(next.isAdded)
    }

    @Test
    fun aFragmentShownWithADelayAppearsWhenTheUserComesBackAfterLeavingAtOnce() {
        Program.pastFirstLaunch()
        val menu = Program.launch()
        val next = Fragment()
        menu.get().showFragment(next, tag = "next", container = R.id.menuContainer, withDelay = true, shouldAdd = true)
        // The menu is paused, stopped and its state saved before the delay runs out. Idling the
        // looper for 3 seconds lets the delayed step fire while the activity is stopped, and the
        // fragment must still be added once the menu restarts and resumes.
        menu.pause().stop().saveInstanceState(Bundle())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        menu.restart().resume()
        Program.settle(300)
        assertTrue(next.isAdded)
    }
}

package kz.fenvomex.mgov.faq

import android.app.Activity
import android.webkit.WebView
import androidx.core.os.bundleOf
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.features.faq.FaqFragment
import kz.fenvomex.mgov.router.HomeRouter
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
class FaqTest {

    /**
     * The extras are spread into the same bundle as the SCREEN key, so with none given only the
     * screen key is passed.
     */
    private fun openFaq(vararg extras: Pair<String, Any?>): WebView {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        ContainerActivity.start(caller, bundleOf("SCREEN" to "FAQ_VIEW", *extras))
        // The started intent is taken from the caller's shadow, because Robolectric records the
        // start without running the activity.
        val screen = HomeRouter.start(ContainerActivity::class.java, shadowOf(caller).nextStartedActivity)
        // The container must host FaqFragment before its WebView is looked up.
        assertTrue(HomeRouter.fragmentIn(screen) is FaqFragment)
        return screen.findViewById(R.id.faqWebView)
    }

    /** The profile's FAQ entry (the screen key alone) opens the FAQ web app at its start page. */
    @Test
    fun profileEntryOpensTheFaq() {
        assertEquals("https://beta.egov.kz/mgov-pwa/faq/", shadowOf(openFaq()).lastLoadedUrl)
    }

    /** Sign-in's help link opens the FAQ at its own question. */
    @Test
    fun aScreensHelpLinkOpensItsQuestion() {
        val question = "https://beta.egov.kz/mgov-pwa/faq/questions/slug/registraciya-i-avtorizaciya"
        // The question URL passed as faq_url is expected to load unchanged.
        assertEquals(question, shadowOf(openFaq("faq_url" to question)).lastLoadedUrl)
    }

    companion object {
        /**
         * Set in startServer before any test runs and handed back to stopServer after the last
         * one.
         */
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic
        fun startServer() { server = HomeRouter.startServer() }

        @AfterClass @JvmStatic
        fun stopServer() = HomeRouter.stopServer(server)
    }
}

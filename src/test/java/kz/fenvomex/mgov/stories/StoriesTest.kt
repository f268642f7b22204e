/*
 * Robolectric UI tests of two flows against a stub server that Jobs.useServer sets up once for the
 * class. One test opens a story from the FAQ screen's strip, and the other shares the app link
 * from the main menu. Each builds its first activity directly with Robolectric, then builds the
 * next activity from the intent the previous one started. Loading waits go through Jobs.waitFor,
 * because the screens fill in asynchronously.
 */
package kz.fenvomex.mgov.stories

import android.content.Intent
import android.os.Looper
import android.view.View
import java.time.Duration
import android.widget.TextView
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import androidx.recyclerview.widget.RecyclerView
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.auth.Jobs
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.core.repository.user.ProfileData
import kz.fenvomex.mgov.core.storage.PrefUtils
import kz.fenvomex.mgov.features.auth.presentation.AuthActivity
import kz.fenvomex.mgov.features.dynamic_stories.presentation.StoriesContainerActivity
import kz.fenvomex.mgov.features.menu.presentation.MenuActivity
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

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class StoriesTest {

    companion object {
        /**
         * Runs once before the class; the tests register answers on Jobs.server and point screens
         * at its URL.
         */
        @BeforeClass @JvmStatic fun server() { Jobs.useServer() }
    }

    @Test
    fun viewAStoryFromTheFaqStrip() {
        // The getAllStories query is answered with one story of a single page, so the strip must
        // show one item and the story screen that page's title.
        Jobs.server.answer("POST", "/graphql#getAllStories", """{"data":{"stories_egov_mobile":[
            {"__typename":"Story","objectid":"s1","cover":"/covers/s1.png","content":{"__typename":"Content","pages":[
              {"__typename":"Page","identifier":"p1","title":"Documents in your phone","titlecolor":{"__typename":"Color","rgb":"#101010"},
               "image":"/img/p1.png","backgroundimage":null,"backgroundcolor":{"__typename":"Color","rgb":"#FFFFFF"},
               "textareabackgoundcolor":null,"closebuttoncolor":null,"text":[]}]}}]}}""")
        val app = RuntimeEnvironment.getApplication()
        // The container is opened on the FAQ_VIEW screen, with its faq_url pointing at the stub
        // server.
        val faq = Robolectric.buildActivity(ContainerActivity::class.java, Intent(app, ContainerActivity::class.java)
            .putExtra("SCREEN", "FAQ_VIEW").putExtra("faq_url", Jobs.server.url() + "/mgov-pwa/faq")).setup().get()

        val strip = faq.findViewById<RecyclerView>(R.id.faqRecyclerView)
        // The stories arrive asynchronously, so the test waits until the strip's adapter holds
        // exactly the one stubbed story.
        Jobs.waitFor("the stories strip") { (strip.adapter?.itemCount ?: 0) == 1 }
        // Robolectric does not lay out this strip by itself; measuring and laying it out at
        // 1000×400 creates the view holder for position 0, which would otherwise be null.
        strip.measure(0, 0); strip.layout(0, 0, 1000, 400)
        strip.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val open = shadowOf(faq).nextStartedActivity
        assertEquals(StoriesContainerActivity::class.java.name, open.component?.className)
        // The intent the FAQ screen started is run as a real stories activity, and its title fills
        // in after loading.
        val stories = Robolectric.buildActivity(StoriesContainerActivity::class.java, open).setup().get()
        Jobs.waitFor("the story page") { stories.findViewById<TextView>(R.id.title)?.text?.isNotEmpty() == true }
        assertEquals("Documents in your phone", stories.findViewById<TextView>(R.id.title).text.toString())
    }

    @Test
    fun shareTheAppLinkFromTheMainScreen() {
        // A signed-in user's stored profile, past the first launch's language choice, which opens the main screen.
        val app = RuntimeEnvironment.getApplication()
        PrefUtils(PreferenceManager.getDefaultSharedPreferences(app)).saveData("USER_DATA",
            Gson().toJson(ProfileData(iin = "900101300123", firstname = "Aru", lastname = "Test")))
        val chooser0 = Robolectric.buildActivity(AuthActivity::class.java,
            Intent(app, AuthActivity::class.java).putExtra("SCREEN", "LANGUAGE_CHOOSER")).setup().get()
        // Choosing English starts the next activity, and the test builds that intent as the menu
        // screen.
        chooser0.findViewById<View>(R.id.buttonLanguageEn).performClick()
        val menu = Robolectric.buildActivity(MenuActivity::class.java, shadowOf(chooser0).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // the menu shows its main tab 50 ms later

        menu.findViewById<View>(R.id.share_btn).performClick()
        var chooser: Intent? = null
        Jobs.waitFor("the share sheet") { // past the permission requests the menu may start first
            // Started activities are taken off the queue in order and any that is not a chooser is
            // dropped. The sequence ends at the first null, so if no chooser has been started yet,
            // waitFor polls again.
            chooser = generateSequence { shadowOf(menu).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER }
            chooser != null
        }

        // The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT, and its text must be a
        // link that starts with "http".
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("http"))
    }
}

/*
 * Covers the saved-cards section in two tests. One lists two cards, enters edit mode, deletes the
 * first after confirming the dialog and checks the delete request. The other presses add card and
 * follows the started activity to the web page loaded from the URL the server returns.
 */
package kz.fenvomex.mgov.profile

import android.app.AlertDialog
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.features.profile.presentation.my_cards.add_new_card.AddCardActivityContainer
import kz.fenvomex.mgov.profile.ProfileTab.await
import kz.fenvomex.mgov.profile.ProfileTab.server
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MyCardsTest {

    companion object {
        @BeforeClass @JvmStatic
        fun server() { server }
    }

    @Test
    fun savedCardsAreListedAndOneIsDeleted() {
        // Cards sit under userCards.cards.item; the second test answers an empty item list in the
        // same shape.
        server.answer("GET", "/cabinet/cards", """{"userCards":{"request":{"abonentId":"77"},"cards":{"item":[
            {"cardID":"c-1","cardMask":"440043******1234"},{"cardID":"c-2","cardMask":"510000******9876"}]}}}""")
        server.answer("PUT", "/cabinet/cards/delete", "{}")
        val screen = ProfileTab.open(R.id.myCards, "MY_CARDS")

        val cards = screen.findViewById<RecyclerView>(R.id.card_list_recycler)
        await { cards.adapter?.itemCount == 2 }
        // This endpoint gets the ticket as an sso cookie, not as the sso header the profile
        // endpoints use.
        assertEquals("sso=${ProfileTab.SSO}", server.last("GET", "/cabinet/cards").header("cookie"))
        screen.findViewById<View>(R.id.text_change).performClick()
        // shownRow lays the list out and takes its attached holder, because the delete click reads
        // the holder's adapter position, which a detached holder from row() would lack.
        val first = ProfileTab.shownRow(cards, 0)
        assertEquals("440043******1234", first.findViewById<TextView>(R.id.card_number).text)
        first.findViewById<View>(R.id.delete_card).performClick()
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        // Waiting for one item and then reading the PUT's query ties the removed row to card c-1.
        await { cards.adapter?.itemCount == 1 }
        assertEquals("card_id=c-1", server.last("PUT", "/cabinet/cards/delete").query)
    }

    @Test
    fun aCardIsAddedOnTheBanksPage() {
        server.answer("GET", "/cabinet/cards", """{"userCards":{"request":{"abonentId":"77"},"cards":{"item":[]}}}""")
        server.answer("GET", "/cabinet/cards/url", """{"url":"${server.url()}/epay/add-card?session=5"}""")
        val screen = ProfileTab.open(R.id.myCards, "MY_CARDS")
        ProfileTab.idle()

        screen.findViewById<View>(R.id.add_new_card_button).performClick()
        // await returns the started intent once the click's URL request has produced one;
        // nextStartedActivity stays null until then.
        val add = await { shadowOf(screen).nextStartedActivity }
        assertEquals("ADD_CARD", add.getStringExtra("SCREEN"))
        // The add-card screen is built by hand from that intent, since Robolectric does not start
        // it.
        val page = Robolectric.buildActivity(AddCardActivityContainer::class.java, add).setup().get()
        ProfileTab.idle()
        assertEquals("${server.url()}/epay/add-card?session=5",
            shadowOf(page.findViewById<WebView>(R.id.addCardWebView)).lastLoadedUrl)
    }
}

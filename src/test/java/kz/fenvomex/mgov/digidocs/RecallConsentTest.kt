package kz.fenvomex.mgov.digidocs

import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.docs.Stand
import kz.fenvomex.mgov.docs.Stand.await
import kz.fenvomex.mgov.docs.Stand.server
import kz.fenvomex.mgov.features.digidocs.presentation.recall_consent.RecallConsentAcceptBottomDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class RecallConsentTest {

    companion object {
        @BeforeClass @JvmStatic
        fun server() = Stand.use()
    }

    @Test
    fun aGivenConsentIsRecalledAfterConfirmation() {
        // Consent id 5 ties the listed row to /mobile/consents/5, the path answered next and
        // checked after the recall; "Bank" is the title the row is expected to show.
        server.answer("GET", "/mobile/consents", """[{"id":5,"bin":"990140000123","status":true,"nameRu":"Банк","nameEn":"Bank"}]""")
        server.answer("DELETE", "/mobile/consents/5", "{}")
        Stand.signIn()

        val screen = Stand.open("RECALL_CONSENT_FRAGMENT")
        val list = screen.findViewById<RecyclerView>(R.id.rvConsents)
        // The list call answers on another thread, so the first row is awaited rather than read at
        // once.
        val row = await { list.getChildAt(0) }
        assertEquals("Bank", row.findViewById<TextView>(R.id.tvConsentTitle).text.toString())
        row.findViewById<Button>(R.id.btnRecall).performClick()

        // The sheet is a child fragment of the screen's fragment, so each top-level fragment's
        // child manager is searched, and the wait ends only once the sheet has a view.
        val sheet = await {
            screen.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<RecallConsentAcceptBottomDialog>().firstOrNull()?.view
        }
        sheet.findViewById<Button>(R.id.btnAccept).performClick()

        await { ShadowToast.getTextOfLatestToast()?.takeIf { it == screen.getString(R.string.consent_success_recalled) } }
        assertEquals(Stand.SSO, server.last("DELETE", "/mobile/consents/5").header("sso"))
        // The takeIf yields null until the rebound row's button is disabled, so await keeps
        // polling past the state before the recall.
        val recalled = await { list.getChildAt(0)?.findViewById<Button>(R.id.btnRecall)?.takeIf { !it.isEnabled } }
        assertEquals(screen.getString(R.string.consent_already_recalled), recalled.text.toString())
        assertFalse(recalled.isEnabled)
    }
}

/*
 * Checks the help button on the documents screen. On success it loads the question list with the
 * session header, shows it in a dialog and opens the chosen answer in a web view; on a failed load
 * it shows a toast with the error code. Both tests stub the profile check and an empty document
 * list so the screen opens, then wait for the extended button before clicking it.
 */
package kz.fenvomex.mgov.digidocs

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.WebViewContainerActivity
import kz.fenvomex.mgov.docs.Stand
import kz.fenvomex.mgov.docs.Stand.await
import kz.fenvomex.mgov.docs.Stand.server
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DocumentHelpTest {

    companion object {
        @BeforeClass @JvmStatic
        fun server() = Stand.use()
    }

    @Test
    fun theHelpButtonListsTheQuestionsAndOpensTheChosenAnswer() {
        val owner = """{"iin":"${Stand.IIN}","firstName":"Ivan","lastName":"Ivanov","active":true}"""
        val answer = "${server.url()}/m-services/digidocs/questions/7"
        server.answer("GET", "/digilocker/api/profile/check", owner)
        server.answer("GET", "/digilocker/api/document/issued", """{"my":{"owner":$owner,"documents":[]},"children":[]}""")
        server.answer("GET", "/m-services/api/digidocs/questions", """[
            {"id":7,"url":"$answer","nameKz":"Бөлісу","nameRu":"Как поделиться","nameEn":"How to share"}]""")
        Stand.signIn()
        Stand.prefs().savePinCode("pin-code-key")
        val docs = Stand.open("DIGI_LOCKER")

        await { docs.findViewById<View>(R.id.extended_fab) }.performClick()

        // Waits until the latest dialog holds the question list with exactly one row, the single
        // question stubbed.
        val sheet = await { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.helpQuestionList)?.takeIf { it.childCount == 1 } }
        assertEquals(Stand.SSO, server.last("GET", "/m-services/api/digidocs/questions").header("X-Egov-Mobile-Sso"))
        val row = sheet.getChildAt(0)
        // The row shows the nameEn value from the response.
        assertEquals("How to share", row.findViewById<TextView>(R.id.tvDocumentTitle).text.toString())
        row.findViewById<View>(R.id.otherRoot).performClick()

        // The click starts WebViewContainerActivity; the test builds it from that intent by hand
        // so it can check the URL loaded in serviceWebView.
        val next = await { shadowOf(docs).nextStartedActivity }
        assertEquals(WebViewContainerActivity::class.java.name, next.component?.className)
        val page = Robolectric.buildActivity(WebViewContainerActivity::class.java, next).setup().get()
        assertEquals(answer, await { shadowOf(page.findViewById<WebView>(R.id.serviceWebView)).lastLoadedUrl })
    }

    @Test
    fun aFailedQuestionsLoadShowsItsErrorCode() {
        val owner = """{"iin":"${Stand.IIN}","firstName":"Ivan","lastName":"Ivanov","active":true}"""
        server.answer("GET", "/digilocker/api/profile/check", owner)
        server.answer("GET", "/digilocker/api/document/issued", """{"my":{"owner":$owner,"documents":[]},"children":[]}""")
        // The questions call is answered with a 404 and an empty JSON object.
        server.answer("GET", "/m-services/api/digidocs/questions", 404, "{}")
        Stand.signIn()
        Stand.prefs().savePinCode("pin-code-key")
        val docs = Stand.open("DIGI_LOCKER")

        val fab = await { docs.findViewById<View>(R.id.extended_fab) }
        // The toast count is taken before the click, so only a toast shown after it satisfies the
        // wait.
        val toasts = ShadowToast.shownToastCount()
        fab.performClick()

        await { ShadowToast.shownToastCount() > toasts }
        // The toast shows the code SYSTEM_ERROR, since the empty body carries no message of its
        // own.
        assertEquals("SYSTEM_ERROR", ShadowToast.getTextOfLatestToast())
    }
}

/*
 * Drives the notification signing flow end to end against the Stand server. Both a signing
 * notification in the category list and a pushed sign request lead to a signing screen. Each test
 * first registers canned answers with server.answer and then signs in, so the screens' requests
 * find those answers; server.last and server.requests then show what the app sent. The first test
 * also checks that a signing link with a refused host shows an error and sends nothing more. The
 * second checks that rejecting a request is reported back with the session cookie.
 */
package kz.fenvomex.mgov.notifications

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.docs.Stand
import kz.fenvomex.mgov.docs.Stand.await
import kz.fenvomex.mgov.docs.Stand.server
import kz.fenvomex.mgov.features.menu.presentation.MenuActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SignFromNotificationTest {

    /**
     * Calls Stand.use() once before any test of the class, so both tests run afterwards against
     * the same Stand.server.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun server() = Stand.use()
    }

    @Test
    fun aSigningNotificationHandsItsRequestToTheSigningScreenWhichChecksTheHost() {
        // The single notification carries an OPEN_SIGNING button whose requestId 77 ties it to the
        // signing-request answer registered next.
        server.answer("GET", "/api/notification/v1/get-notifications", """{"responseObject":{"isLastPage":true,"notifications":[
            {"notificationId":21,"isRead":true,"date":1700000000000,"signingRequestStatus":"PENDING","title":{"nameRu":"Sign","nameEn":"Sign"},
             "text":{"nameRu":"Contract","nameEn":"Contract"},"buttonLink":{"textEn":"Sign","textRu":"Sign","type":"OPEN_SIGNING","requestId":77}}]}}""")
        server.answer("GET", "/api/notification/v1/signing-request/77",
            """{"responseObject":{"signingRequestId":77,"status":"PENDING","uri":"https://bank.example/sign/abc","notificationId":21}}""")
        Stand.signIn()

        // Opens the notification category screen with category_id 4 as its argument.
        val screen = Stand.open("NEW_NOTIFICATION_FRAGMENT", Bundle().apply { putInt("category_id", 4) })
        val list = screen.findViewById<RecyclerView>(R.id.notificationCategoryList)
        // The block yields null until the RecyclerView has laid out a row holding the open-link
        // button; that row is the one clicked next.
        val row = await { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<View>(R.id.btnOpenLink) != null } }
        row.findViewById<View>(R.id.btnOpenLink).performClick()

        // Clicking fetches signing request 77 and starts the signing screen with extras taken from
        // that answer. Its uri becomes qr_sign and its notificationId 21 becomes notification_id,
        // where 0 would be the default if the extra were missing.
        val signing = await { shadowOf(screen).nextStartedActivity }
        assertEquals("OTBASY_MAIN_FRAGMENT", signing.getStringExtra("SCREEN"))
        assertEquals("https://bank.example/sign/abc", signing.getStringExtra("qr_sign"))
        assertEquals("PUSH_BY_REQUEST", signing.getStringExtra("sign_method"))
        assertEquals(21, signing.getIntExtra("notification_id", 0))
        // The signing-request fetch carries the signed-in session in the X-Egov-Mobile-Sso header.
        assertEquals(Stand.SSO, server.last("GET", "/api/notification/v1/signing-request/77").header("X-Egov-Mobile-Sso"))

        // a host outside the trusted signing domains is refused before anything is fetched
        val calls = server.requests().size
        // Starting the intent whose qr_sign is the bank.example uri from the answer above is what
        // puts that host in front of the check.
        Stand.start(signing)
        val dialog = await { ShadowAlertDialog.getLatestAlertDialog() }
        assertEquals(Stand.app.getString(R.string.not_valid_domain), shadowOf(dialog).message.toString())
        assertEquals(calls, server.requests().size)
    }

    @Test
    fun aSigningPushOpensTheRequestAndARejectionIsSentBack() {
        val xml = "<doc><sum>100</sum></doc>"
        // The document's uri points back at the Stand server with auth_token t-5, which the
        // documents fetch sends as the token header value Bearer t-5.
        server.answer("GET", "/api/notification/v1/signing-request/31", """{"id":31,"organisationId":2,"statusId":1,"description":"Loan contract",
            "expiry_date":"2030-01-01T10:00:00.000Z","isRead":false,"status":{"id":1,"cname":"PENDING","nameEn":"Pending","nameRu":"Pending"},
            "organisation":{"id":2,"nameEn":"Bank","nameRu":"Bank"},
            "document":{"id":5,"requestId":"31","type":"XML","uri":"${server.url()}/bank/documents/5","auth_type":"token","auth_token":"t-5","version":1}}""")
        server.answer("GET", "/bank/documents/5", """{"version":1,"signMethod":"XML","documentsToSign":[{"id":1,"nameEn":"Contract","documentXml":"$xml"}]}""")
        server.answer("PUT", "/signing/api/v1/requests/31/error", "OK")
        Stand.signIn()

        // The push reaches MenuActivity as extras: notificationType SIGN_REQUEST and
        // sign_request_id as a string, 31.
        val push = Intent(Stand.app, MenuActivity::class.java).putExtra("notificationType", "SIGN_REQUEST").putExtra("sign_request_id", "31")
        val menu = Robolectric.buildActivity(MenuActivity::class.java, push).setup().get()
        // Once set up, MenuActivity forwards the push by starting the detail screen, whose SCREEN
        // extra is SIGN_DETAIL.
        val detail = shadowOf(menu).nextStartedActivity
        assertEquals("SIGN_DETAIL", detail.getStringExtra("SCREEN"))

        val screen = Stand.start(detail)
        // The cancel button counts as ready only when it is visible and has a click listener,
        // which this test takes as the sign that loading finished.
        await { screen.findViewById<View>(R.id.btnCancel).takeIf { it.visibility == View.VISIBLE && it.hasOnClickListeners() } }
        // The title joins the organisation name and the request's description, so Bank and Loan
        // contract give Bank: Loan contract.
        assertEquals("Bank: Loan contract", screen.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("Bearer t-5", server.last("GET", "/bank/documents/5").header("token"))

        // Cancelling rejects the request with a PUT to its error path. The test waits for that
        // request, then checks that it carried the session as an SSO cookie.
        screen.findViewById<View>(R.id.btnCancel).performClick()
        await { server.requests().lastOrNull { it.path == "/signing/api/v1/requests/31/error" } }
        assertEquals("SSO=${Stand.SSO}", server.last("PUT", "/signing/api/v1/requests/31/error").header("cookie"))
        // After the PUT's OK answer, the test waits for a toast whose text is sign_was_successful.
        await { ShadowToast.getTextOfLatestToast()?.takeIf { it == Stand.app.getString(R.string.sign_was_successful) } }
    }
}

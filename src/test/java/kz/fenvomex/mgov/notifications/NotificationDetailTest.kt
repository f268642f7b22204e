/*
 * Follows a push notification from the intent extras the menu receives to the detail screen the
 * menu opens. Started with notificationType LK_NOTIFICATION and notification_id 55, the menu must
 * start the NOTIFICATION_DETAIL container screen. That screen loads notification 55 over GET,
 * shows the agency, request number and text, and marks the notification read with a PUT.
 */
package kz.fenvomex.mgov.notifications

import android.content.Intent
import android.widget.TextView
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

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class NotificationDetailTest {

    companion object {
        @BeforeClass @JvmStatic
        fun server() = Stand.use()
    }

    @Test
    fun aPushOpensTheNotificationWhichIsShownAndMarkedRead() {
        // One three-language name object is reused for the title, category and agency, so the
        // organization view must show its English text, PSC.
        val name = """{"ruText":"ЦОН","enText":"PSC","kkText":"ХҚКО"}"""
        // In this regular string each \\\" becomes \", a JSON escape inside the reply, so the
        // parsed content has plain quotes around the number.
        val text = "Your request \\\"0042-17\\\" is ready"
        server.answer("GET", "/oinbox-v2-notification/55", """{"notification":{"archived":false,"id":55,"read":false,
            "eventDate":1700000000000,"sentDate":1700000000000,"title":$name,"category":{"id":1,"name":$name,"unreadCount":1},
            "govAgency":{"id":2,"name":$name,"shortName":$name,"miniName":$name,"unreadCount":0},
            "content":{"ruText":"$text","enText":"$text","kkText":"$text"}},
            "responseInfo":{"code":200,"iinbin":"${Stand.IIN}","message":"OK"}}""")
        server.answer("PUT", "/one-inbox/rest-v2/notification/55", """{"message":"SUCCESS"}""")
        Stand.signIn()

        // the push's intent, as the messaging service hands it to the main screen
        val push = Intent(Stand.app, MenuActivity::class.java)
            .putExtra("notificationType", "LK_NOTIFICATION").putExtra("notification_id", "55")
        // Building with the push intent makes the menu handle the extras during setup, so the next
        // started activity can be read at once.
        val menu = Robolectric.buildActivity(MenuActivity::class.java, push).setup().get()
        val next = shadowOf(menu).nextStartedActivity
        assertEquals(ContainerActivity::class.java.name, next.component?.className)
        assertEquals("NOTIFICATION_DETAIL", next.getStringExtra("SCREEN"))

        val screen = Stand.start(next)
        await { screen.findViewById<TextView>(R.id.organization).text.toString().takeIf { it == "PSC" } }
        // The number appears in the reply only inside the content text, so this row is taken from
        // the quoted part and prefixed with №.
        assertEquals("№ 0042-17", screen.findViewById<TextView>(R.id.numberRequest).text.toString())
        assertEquals("Your request \"0042-17\" is ready", screen.findViewById<TextView>(R.id.status).text.toString())
        val read = await { server.requests().lastOrNull { it.path == "/one-inbox/rest-v2/notification/55" } }
        // The read mark travels as the query read=true on the PUT.
        assertEquals("read=true", read.query)
        assertEquals(Stand.SSO, server.last("GET", "/oinbox-v2-notification/55").header("X-Egov-Mobile-Sso"))
    }
}

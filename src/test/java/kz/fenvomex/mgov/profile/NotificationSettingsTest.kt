/*
 * Exercises the notification subscriptions in the settings section. The page is answered with one
 * tax category holding one notification type subscribed by e-mail. One test then unchecks e-mail
 * and checks the unsubscribe request. The other makes the server refuse it and checks that a toast
 * appears and that the box is checked again.
 */
package kz.fenvomex.mgov.profile

import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.profile.ProfileTab.await
import kz.fenvomex.mgov.profile.ProfileTab.server
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class NotificationSettingsTest {

    companion object {
        @BeforeClass @JvmStatic
        fun server() { server }

        /**
         * OK is a bare field, not an object, so it is spliced inside other JSON objects with $OK;
         * TEXT gives the same name in three languages.
         */
        const val OK = """"responseInfo":{"code":100,"iinbin":"","message":"OK"}"""
        const val TEXT = """{"enText":"Taxes","kkText":"Salyq","ruText":"Nalogi"}"""
        const val BASE = "/nss/rest-v2/subscription"
    }

    /** One category with one notification type, subscribed by e-mail. */
    private fun answerPage() {
        // Category 1 holds type 11 with channels 5 (EMAIL) and 4 (PUSH); the subscription list
        // pairs channel 5 with type 11, which the checked e-mail boxes below reflect.
        server.answer("GET", "$BASE/notification-category", """{$OK,"notificationCategories":[{"category":{"id":1,"name":$TEXT,
            "code":"TAX"},"notificationTypeList":[{"id":11,"code":"TAX_DEBT","name":$TEXT,"order":1,"notificationEnabled":true,
            "messageType":"INFO","newType":false,"description":$TEXT,"channels":[{"id":5,"channelType":"EMAIL","name":$TEXT},
            {"id":4,"channelType":"PUSH","name":$TEXT}]}]}]}""")
        server.answer("GET", "$BASE/subscribes", """{$OK,"subscriptionCount":1,"subscriptionList":[{"channelId":5,
            "channelType":"EMAIL","notificationTypeCode":"TAX_DEBT","notificationTypeId":11}]}""")
        server.answer("GET", "$BASE/channels", """{$OK,"channelList":[{"id":5,"channelType":"EMAIL","name":$TEXT,"mbcEnabled":true}]}""")
        server.answer("GET", "$BASE/channels-count", """{$OK,"channelCountList":[{"channelId":5,"channelType":"EMAIL","count":1}]}""")
    }

    @Test
    fun subscriptionsAreShownAndOneIsCancelled() {
        answerPage()
        server.answer("PUT", "$BASE/unsubscribe", """{"code":100,"iinbin":"","message":"OK"}""")
        val screen = ProfileTab.open(R.id.appSettingsSection, "SETTINGS_VIEW")

        val categories = screen.findViewById<RecyclerView>(R.id.rvNotificationList)
        await { categories.adapter?.itemCount == 1 }
        // The emailRadio box sits next to the list in its parent, not inside a row.
        assertTrue((categories.parent as ViewGroup).findViewById<CheckBox>(R.id.emailRadio).isChecked)
        val category = ProfileTab.row(categories, 0)
        assertEquals("Taxes", category.findViewById<TextView>(R.id.tvMainNotificationTitle).text)
        // Each category row holds a nested list of its types; row binds the first item of that
        // inner adapter.
        val type = ProfileTab.row(category.findViewById(R.id.rvChildNotificationSubTypesList), 0)
        val email = type.findViewById<CheckBox>(R.id.email_radio)
        assertTrue(email.isChecked)

        email.performClick()
        // await loops until the click's request is recorded; its query carries the channel and
        // type ids, 5 and 11.
        await { server.requests().any { it.path == "$BASE/unsubscribe" } }
        assertEquals("channelId=5&notificationTypeId=11", server.last("PUT", "$BASE/unsubscribe").query)
        assertEquals("SSO=${ProfileTab.SSO}", server.last("PUT", "$BASE/unsubscribe").header("cookie"))
    }

    @Test
    fun aRefusedCancellationIsReportedAndTheBoxShowsTheSubscriptionAgain() {
        answerPage()
        server.answer("PUT", "$BASE/unsubscribe", 500, "{}")
        val screen = ProfileTab.open(R.id.appSettingsSection, "SETTINGS_VIEW")
        val categories = screen.findViewById<RecyclerView>(R.id.rvNotificationList)
        await { categories.adapter?.itemCount == 1 }
        // This is a lambda so that each call lays both lists out again and looks the box up afresh
        // after the refused request, instead of holding an earlier view.
        val email = { ProfileTab.shownRow(ProfileTab.shownRow(categories, 0).findViewById(R.id.rvChildNotificationSubTypesList), 0)
            .findViewById<CheckBox>(R.id.email_radio) }
        // Taking the toast count before the click lets the wait see only a new toast.
        val shown = ShadowToast.shownToastCount()

        email().performClick()
        await { ShadowToast.shownToastCount() > shown }
        assertTrue(ShadowToast.getTextOfLatestToast().isNotEmpty())
        assertTrue(email().isChecked)
    }
}

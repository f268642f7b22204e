/*
 * Drives the push service under Robolectric by building it with an intent and issuing one start
 * command, then checks the notification it posts, the intent that notification opens and the token
 * it stores. The push helper wraps key/value pairs into a messaging-event intent marked as a gcm
 * message, and deliver hands any intent to a newly created service instance. The backends are
 * started once for the class before any test runs. The second test turns pushes off in the default
 * preferences before delivering, so the save must come before the push.
 */
package kz.fenvomex.mgov.core

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.preference.PreferenceManager
import com.google.firebase.messaging.FirebaseMessagingService
import kz.fenvomex.mgov.Program
import kz.fenvomex.mgov.common.push_notifications.GcmIntentService
import kz.fenvomex.mgov.core.storage.PrefUtils
import kz.fenvomex.mgov.features.splash.SplashActivity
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
class PushTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun backEnds() {
            Program.serve()
        }
    }

    /**
     * Each call creates a new service instance and gives it one start command, with flags 0 and
     * startId 1.
     */
    private fun deliver(intent: Intent) =
        Robolectric.buildService(GcmIntentService::class.java, intent).create().startCommand(0, 1)

    private fun push(vararg data: Pair<String, String>) = deliver(Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
        .putExtra("message_type", "gcm").apply { data.forEach { putExtra(it.first, it.second) } })

    @Test
    fun aPushIsShownOpeningSplashWithItsExtrasAndANewTokenIsStored() {
        val notifications = shadowOf(Program.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

        push("notificationType" to "SIGN_REQUEST", "signRequestId" to "55", "title" to "Sign", "message" to "A document waits")

        // The notification is looked up by id 1, so this test relies on the service posting this
        // push under that id.
        val shown = notifications.getNotification(1)
        assertEquals("channel-01", shown.channelId)
        assertEquals("A document waits", shown.extras.getCharSequence("android.text").toString())
        val open = shadowOf(shown.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, open.component?.className)
        assertEquals("SIGN_REQUEST", open.getStringExtra("notificationType"))
        // The id is sent as signRequestId but read back as sign_request_id, so the service renames
        // it on the way into the splash intent.
        assertEquals("55", open.getStringExtra("sign_request_id"))

        // A new-token event goes through the same service; the token is read from the default
        // preferences under FIREBASE_TOKEN, and the empty default would mean nothing was stored.
        deliver(Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", "fcm-token-1"))
        assertEquals("fcm-token-1", PreferenceManager.getDefaultSharedPreferences(Program.app).getString("FIREBASE_TOKEN", ""))
    }

    @Test
    fun withPushTurnedOffNothingIsShown() {
        PrefUtils(PreferenceManager.getDefaultSharedPreferences(Program.app)).saveData("PUSH_ENABLE", false)
        push("notificationType" to "LK_NOTIFICATION", "notificationId" to "1", "message" to "Hidden")
        val notifications = shadowOf(Program.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        assertEquals(0, notifications.size())
    }
}

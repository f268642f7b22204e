/*
 * Receives Firebase Cloud Messaging token updates and messages, storing the token in the session
 * and turning each message into a system notification. onMessageReceived logs the payload and,
 * only when pushes are enabled for the session, calls sendNotification with either the data fields
 * or the notification fields. sendNotification reads "notificationType" to decide which routing
 * extras to put on an intent for SplashActivity, wraps that intent in a PendingIntent, and makes
 * sure the channel exists before posting. Every notification uses notification id 1 and
 * PendingIntent request code 0, so a new message replaces the shown notification and its tap
 * target.
 */
package kz.fenvomex.mgov.common.push_notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import dagger.android.AndroidInjection

import javax.inject.Inject

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.repository.SessionRepository
import kz.fenvomex.mgov.core.repository.user.UserRepository
import kz.fenvomex.mgov.features.scanner.repository.QrScannerRepository
import kz.fenvomex.mgov.features.splash.SplashActivity

class GcmIntentService : FirebaseMessagingService() {

    @Inject lateinit var qrScannerRepository: QrScannerRepository
    @Inject lateinit var sessionRepository: SessionRepository
    @Inject lateinit var userRepository: UserRepository

    override fun onCreate() {
        super.onCreate()
        // Injection has to run here, before onNewToken or onMessageReceived reads
        // sessionRepository, because reading an unset lateinit property throws.
        AndroidInjection.inject(this)

    }


    override fun onNewToken(token: String) {
        super.onNewToken(token)

        // Each token rotation overwrites the stored value, so the session always holds the latest
        // token.
        sessionRepository.firebaseToken = token
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        remoteMessage.notification?.title?.let { logger("remoteMessage", it) }

        logger("remoteMessage",remoteMessage.data.toString())
        logger("checkMessageData", remoteMessage.data["message"].toString())
        logger("checkMessageType", remoteMessage.messageType.toString())
        logger("checkNotificationData", remoteMessage.data.toString())
        logger("onMessageReceivedBody", remoteMessage.notification?.body.toString())
        logger("remoteData", remoteMessage.data["notificationId"].toString())

        // While pushes are disabled, messages are only logged and no notification is shown.
        if (sessionRepository.isPushEnable) {
            // A data payload supplies its own "message" and "title" keys and its map for routing.
            // Without data, the notification block's body and title are used, data stays null, and
            // the intent falls to the UNKNOWN branch.
            if (remoteMessage.data.isNotEmpty()) {
                sendNotification(remoteMessage.data["message"],remoteMessage.data["title"], remoteMessage.data)
            }
            else {
                sendNotification(remoteMessage.notification?.body, remoteMessage.notification?.title)
            }

            logger("push_notifications remote_notification.body", remoteMessage.notification?.body.toString())

            logger("push_notifications remote_notification.title", remoteMessage.notification?.title.toString())

            logger("push_notifications remote data message", remoteMessage.data["message"].toString())

            logger("push_notifications remote_data title", remoteMessage.data["title"].toString())
        }
    }

    private fun sendNotification(messageBody: String?, title: String?, data: MutableMap<String,String>? = null) {
        val notificationManager = this.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val intent = Intent(this, SplashActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)

        // A null map or a missing key turns into the string "null" here, which matches no type, so
        // such messages take the final else branch.
        if (data?.get("notificationType")
                .toString() == PushNotificationType.LK_NOTIFICATION
        ) {
            intent.apply {
                putExtra("notificationType", data?.get("notificationType"))
                putExtra("notification_id", data?.get("notificationId"))
            }
        } else if (data?.get("notificationType")
                .toString() == PushNotificationType.OPEN_SERVICE
        ) {
            intent.apply {
                putExtra("notificationType", data?.get("notificationType"))
                putExtra("serviceId", data?.get("serviceId"))
                putExtra("service_code", data?.get("serviceCode"))
                // The map holds strings, so "true" in any letter case becomes true, and any other
                // text or a missing key becomes false. For example, "TRUE" gives true and "1"
                // gives false.
                putExtra("isReact", (data?.get("isReact") ?: false).toString().toBoolean())
            }
        } else if (data?.get("notificationType")
                .toString() == PushNotificationType.SIGN_REQUEST
        ) {
            intent.apply {
                putExtra("notificationType", data?.get("notificationType"))
                putExtra("sign_request_id", data?.get("signRequestId"))
            }
        } else if (data?.get("notificationType")
                .toString() == PushNotificationType.OPEN_WEBVIEW
        ) {
            intent.apply {
                putExtra("notificationType", data?.get("notificationType"))
                putExtra("url", data?.get("url"))
                putExtra("isNeedAuth", (data?.get("isNeedAuth") ?: false).toString().toBoolean())
            }
        } else if (data?.get("notificationType")
                .toString() == PushNotificationType.MOBILE_PUSH_SIGN
        ) {
            intent.apply {
                putExtra("notificationType", data?.get("notificationType"))
                putExtra("url", data?.get("url"))
            }
        } else if (data?.get("notificationType")
                .toString() == PushNotificationType.OPEN_NOTIFICATION
        ) {
            intent.apply {
                putExtra("notificationType", data?.get("notificationType"))
                putExtra("notification_id", data?.get("notificationId"))
                putExtra("category_id", data?.get("categoryId"))
                putExtra("category_title", data?.get("categoryTitle"))
                putExtra("isNeedAuth", (data?.get("isNeedAuth") ?: false).toString().toBoolean())
            }
        } else {
            // Every unmatched type is sent on as UNKNOWN, including PUSH_SIGN, which has no branch
            // above, along with whatever notification and sign-request ids the payload had.
            intent.apply {
                putExtra("notificationType", PushNotificationType.UNKNOWN)
                putExtra("notification_id", data?.get("notificationId"))
                putExtra("sign_request_id", data?.get("signRequestId"))
            }
        }

        intent.action = Intent.ACTION_VIEW

        // With a fixed request code and FLAG_UPDATE_CURRENT, all notifications share one
        // PendingIntent, whose extras are replaced by the newest message. FLAG_IMMUTABLE states
        // the mutability that newer Android versions require.
        val contentIntent =
            PendingIntent.getActivity(
                this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or
                        PendingIntent.FLAG_IMMUTABLE
            )

        // This channel id must match the one created in createNotificationChannel, or the
        // notification is not shown on API 26 and higher.
        val builder = NotificationCompat.Builder(this.applicationContext, "channel-01")
            .setSmallIcon(R.mipmap.ic_launcher_round)
            .setContentTitle(title)
            .setContentText(messageBody)
            .setStyle(NotificationCompat.BigTextStyle().bigText(messageBody))
            .setContentIntent(contentIntent)
            .setAutoCancel(true)
            .setStyle(NotificationCompat.BigTextStyle().bigText(messageBody))

        // The channel is created before notify on every call, and creating a channel that already
        // exists with this id does not make a second one.
        createNotificationChannel(notificationManager)

        // The fixed id 1 means each new notification replaces the previous one rather than
        // stacking.
        notificationManager.notify(1, builder.build())
    }

    private fun createNotificationChannel(notificationManager: NotificationManager){
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // High importance lets the notification appear as a heads-up alert.
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel("channel-01", "Channel Name", importance)
            notificationManager.createNotificationChannel(channel)
        }
    }
}

/*
 * Lists the "notificationType" payload values that GcmIntentService compares against, and that it
 * forwards as an extra, to choose launch extras.
 */
package kz.fenvomex.mgov.common.push_notifications

object PushNotificationType {
    const val LK_NOTIFICATION = "LK_NOTIFICATION"
    const val PUSH_SIGN = "PUSH_SIGN"
    const val OPEN_WEBVIEW = "OPEN_WEBVIEW"
    /**
     * The payload must send "OPEN_NOTIFICATION_CATEGORY" to match, not the constant's name.
     */
    const val OPEN_NOTIFICATION = "OPEN_NOTIFICATION_CATEGORY"
    const val OPEN_SERVICE = "OPEN_SERVICE"
    const val MOBILE_PUSH_SIGN = "MOBILE_PUSH_SIGN"
    /**
     * UNKNOWN is set locally for unmatched types and is never compared against payloads.
     */
    const val UNKNOWN = "UNKNOWN"
    const val SIGN_REQUEST = "SIGN_REQUEST"
}

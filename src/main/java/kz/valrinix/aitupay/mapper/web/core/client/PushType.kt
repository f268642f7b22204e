/*
 * Gives the push kind that CoreClient.sendPushNotificationData inserts into its script.
 */
package kz.valrinix.aitupay.mapper.web.core.client

@Suppress("unused")
enum class PushType

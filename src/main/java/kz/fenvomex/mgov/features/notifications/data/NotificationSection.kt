/*
 * Defines a fixed set of three notification sections, with no fields or behavior.
 */
package kz.fenvomex.mgov.features.notifications.data

enum class NotificationSection {
  Notification,
  ServiceSign,
  History
}

/*
 * Gives each channel a numeric id, and ordinal order differs from id order.
 */
package kz.fenvomex.mgov.features.profile.presentation.settings.data.models

enum class NotificationChannelType(val id: Int) {
    EMAIL(5),
    SMS(1),
    PUSH(4)
}

/*
 * Only date and number can change after construction; they start as an empty string and null.
 */
package kz.fenvomex.mgov.features.services.p250.data

data class AdditionalDeclByNotification(
    val additionalDeclByNotificationDate: String? = null,
    var date: String = "",
    var number: Int? = null
)

/*
 * Bundles channel info, subscription flags and a notification category for one screen of
 * notification settings.
 */
package kz.fenvomex.mgov.features.profile.presentation.settings.data.models

data class SettingNotificationDetailsModel(
    val channelsInfo: ChannelsInfo,
    val subscribedAll: List<Boolean>,
    val notificationCategory: NotificationCategoryResponse
) {

    /**
     * The lookup runs once at construction and takes the first channel whose id matches the enum
     * id, or null if none matches.
     */
    val sms: Channel? = channelsInfo.channelList.find { it.id == NotificationChannelType.SMS.id }
    val push: Channel? = channelsInfo.channelList.find { it.id == NotificationChannelType.PUSH.id }

}

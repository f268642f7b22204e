/*
 * Declares the data operations behind the notification settings screen, each returning an RxJava
 * Single that emits one result or an error. Read calls fetch channels, per-channel counts,
 * notification categories and the user's subscriptions. Write calls switch a whole channel, all
 * items on a channel, or one notification type on a channel. initSettingsNotificationPage is the
 * one call that yields the combined page model.
 */
package kz.fenvomex.mgov.features.profile.presentation.settings.data.repository

import io.reactivex.Single

import kz.fenvomex.mgov.core.model.ResponseInfo
import kz.fenvomex.mgov.features.profile.presentation.settings.data.models.ChannelCountInfo
import kz.fenvomex.mgov.features.profile.presentation.settings.data.models.ChannelsInfo
import kz.fenvomex.mgov.features.profile.presentation.settings.data.models.NotificationCategoryResponse
import kz.fenvomex.mgov.features.profile.presentation.settings.data.models.NotificationChannelType
import kz.fenvomex.mgov.features.profile.presentation.settings.data.models.SettingNotificationDetailsModel
import kz.fenvomex.mgov.features.profile.presentation.settings.data.models.Subscribes

interface SettingsRepository {
    fun getChannelCountInfo(): Single<ChannelCountInfo>
    fun getChannelsInfo(): Single<ChannelsInfo>
    fun getNotificationCategories(): Single<NotificationCategoryResponse>
    fun getUserSubscriptions(): Single<Subscribes>
    fun initSettingsNotificationPage(): Single<SettingNotificationDetailsModel>
    /**
     * Channel-level toggles take only the channel type, while the per-type toggles below also need
     * the notification type id.
     */
    fun subscribeChannel(channelType: NotificationChannelType): Single<ResponseInfo>
    fun unsubscribeChannel(channelType: NotificationChannelType): Single<ResponseInfo>
    fun subscribeAll(channelType: NotificationChannelType): Single<ResponseInfo>
    fun unsubscribeAll(channelType: NotificationChannelType): Single<ResponseInfo>
    fun subscribeNotification(
        channelType: NotificationChannelType,
        notificationTypeId: Int
    ): Single<ResponseInfo>

    fun unsubscribeNotification(
        channelType: NotificationChannelType,
        notificationTypeId: Int
    ): Single<ResponseInfo>
}

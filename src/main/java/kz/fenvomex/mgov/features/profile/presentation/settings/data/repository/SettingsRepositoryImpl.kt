/*
 * Implements the settings repository over SettingsApi, reading the token from
 * SecurePrefUtils.getSso() on every call and sending it twice: once as the string "SSO=<token>"
 * and once raw. Most methods are single pass-throughs that send a NotificationChannelType as its
 * id. initSettingsNotificationPage zips the four read calls and works out which template pairs of
 * notification type and channel the user is subscribed to. From that it sets per-type enable flags
 * and per-channel all-enabled booleans, then prunes the category tree. It edits the fetched
 * category response in place and returns that same object inside the page model.
 */
package kz.fenvomex.mgov.features.profile.presentation.settings.data.repository

import io.reactivex.Single

import javax.inject.Inject

import kz.fenvomex.mgov.core.model.ResponseInfo
import kz.fenvomex.mgov.core.storage.SecurePrefUtils
import kz.fenvomex.mgov.features.profile.presentation.settings.data.api.SettingsApi
import kz.fenvomex.mgov.features.profile.presentation.settings.data.models.ChannelCountInfo
import kz.fenvomex.mgov.features.profile.presentation.settings.data.models.ChannelsInfo
import kz.fenvomex.mgov.features.profile.presentation.settings.data.models.NotificationCategoryResponse
import kz.fenvomex.mgov.features.profile.presentation.settings.data.models.NotificationChannelType
import kz.fenvomex.mgov.features.profile.presentation.settings.data.models.SettingNotificationDetailsModel
import kz.fenvomex.mgov.features.profile.presentation.settings.data.models.Subscribes

class SettingsRepositoryImpl @Inject constructor(
    private val settingsApi: SettingsApi,
    private val securePrefUtils: SecurePrefUtils
) : SettingsRepository {

    /**
     * The repository holds no token of its own, so each request uses whatever getSso returns at
     * the moment the method is called, not when the Single is subscribed.
     */
    override fun unsubscribeChannel(channelType: NotificationChannelType): Single<ResponseInfo> {
        val sso = securePrefUtils.getSso()
        return settingsApi.unsubscribeChannel("SSO=$sso", sso, channelType.id)
    }

    override fun subscribeChannel(channelType: NotificationChannelType): Single<ResponseInfo> {
        val sso = securePrefUtils.getSso()
        return settingsApi.subscribeChannel("SSO=$sso", sso, channelType.id)
    }

    override fun subscribeAll(channelType: NotificationChannelType): Single<ResponseInfo> {
        val sso = securePrefUtils.getSso()
        return settingsApi.subscribeAll("SSO=$sso", sso, channelType.id)
    }

    override fun unsubscribeAll(channelType: NotificationChannelType): Single<ResponseInfo> {
        val sso = securePrefUtils.getSso()
        return settingsApi.unsubscribeAll("SSO=$sso", sso, channelType.id)
    }

    override fun subscribeNotification(
        channelType: NotificationChannelType,
        notificationTypeId: Int
    ): Single<ResponseInfo> {
        val sso = securePrefUtils.getSso()
        return settingsApi.subscribeNotification(
            "SSO=$sso",
            sso,
            channelType.id,
            notificationTypeId
        )
    }

    override fun unsubscribeNotification(
        channelType: NotificationChannelType,
        notificationTypeId: Int
    ): Single<ResponseInfo> {
        val sso = securePrefUtils.getSso()
        return settingsApi.unsubscribeNotification(
            "SSO=$sso",
            sso,
            channelType.id,
            notificationTypeId
        )
    }

    /**
     * The four read methods follow the same pattern and are also the sources zipped by
     * initSettingsNotificationPage.
     */
    override fun getUserSubscriptions(): Single<Subscribes> {
        val sso = securePrefUtils.getSso()
        return settingsApi.fetchSubscribes(
            "SSO=$sso",
            sso
        )
    }

    override fun getChannelsInfo(): Single<ChannelsInfo> {
        val sso = securePrefUtils.getSso()
        return settingsApi.fetchChannelsInfo(
            "SSO=$sso",
            sso
        )
    }

    override fun getChannelCountInfo(): Single<ChannelCountInfo> {
        val sso = securePrefUtils.getSso()
        return settingsApi.fetchChannelCountInfo(
            "SSO=$sso",
            sso
        )
    }

    override fun getNotificationCategories(): Single<NotificationCategoryResponse> {
        val sso = securePrefUtils.getSso()
        return settingsApi.fetchNotificationCategories(
            "SSO=$sso",
            sso
        )
    }

    /**
     * Calling the four getters reads the token four times. zip emits only after all four Singles
     * succeed, and an error from any one of them fails the whole result without running the
     * combiner.
     */
    override fun initSettingsNotificationPage(): Single<SettingNotificationDetailsModel> {
        return Single.zip(
            getNotificationCategories(),
            getUserSubscriptions(),
            getChannelsInfo(),
            getChannelCountInfo()
        ) { notificationCategory, subscribes, channelsInfo, channelCountInfo ->
            // (notificationTypeId, channelId) pairs available in the templates
            val list = mutableListOf<Pair<Int, Int>>()
            // Each template entry becomes a (notificationTypeId, channelId) pair, one per channel
            // of each type, so a type listed in two categories adds its pairs twice.
            notificationCategory.notificationCategories.forEach { category ->
                category.notificationTypeList.forEach { notificationType ->
                    notificationType.channels.forEach { channel ->
                        list.add(Pair(notificationType.id, channel.id))
                    }
                }
            }

            val userSubscriptions = subscribes.subscriptionList.map { subscription ->
                Pair(
                    subscription.notificationTypeId,
                    subscription.channelId
                )
            }
            // intersect returns a Set, so duplicate pairs collapse and subscriptions that match no
            // template are dropped. For example, templates (5,1),(5,2) with subscriptions
            // (5,2),(9,1) give {(5,2)}.
            val intersect = list.intersect(userSubscriptions)

            // A channel counts as fully enabled when every template on it is subscribed
            val isEmailMatchingTemplateCount =
                channelCountInfo.channelCountList.firstOrNull { it.channelId == NotificationChannelType.EMAIL.id }?.let { emailStatistics ->
                    intersect.count { it.second == NotificationChannelType.EMAIL.id } == emailStatistics.count
                } ?: false
            // Same test for SMS: if the count list reports 3 for SMS and the intersection holds 3
            // SMS pairs, the flag is true, and a missing SMS entry in the count list yields false.
            val isSmsMatchingTemplateCount =
                channelCountInfo.channelCountList.firstOrNull { it.channelId == NotificationChannelType.SMS.id }?.let { smsStatistics ->
                    intersect.count { it.second == NotificationChannelType.SMS.id } == smsStatistics.count
                } ?: false
            val isPushMatchingTemplateCount =
                channelCountInfo.channelCountList.firstOrNull { it.channelId == NotificationChannelType.PUSH.id }?.let { pushStatistics ->
                    intersect.count { it.second == NotificationChannelType.PUSH.id } == pushStatistics.count
                } ?: false
            // The fixed order email, SMS, push is the only thing that identifies each flag in this
            // list.
            val checkedList = mutableListOf(
                isEmailMatchingTemplateCount,
                isSmsMatchingTemplateCount,
                isPushMatchingTemplateCount
            )

            // Flags are only ever set to true here. A pair is applied to every category holding
            // that type id, and a channel id outside the three known types matches no branch and
            // is ignored.
            intersect.forEach { checkedType ->
                notificationCategory.notificationCategories.forEach { category ->
                    when (checkedType.second) {
                        NotificationChannelType.EMAIL.id -> {
                            category.notificationTypeList.find { it.id == checkedType.first }?.isEmailEnable =
                                true
                        }

                        NotificationChannelType.SMS.id -> {
                            category.notificationTypeList.find { it.id == checkedType.first }?.isSmsEnable =
                                true

                        }

                        NotificationChannelType.PUSH.id -> {
                            category.notificationTypeList.find { it.id == checkedType.first }?.isPushEnable =
                                true
                        }
                    }
                }
            }

            // Keep only types with more than one channel, then drop categories left empty
            notificationCategory.apply {
                // Pruning runs after the flags and checkedList are computed, so types removed here
                // still counted toward the channel totals. The same category objects are mutated
                // rather than copied. A type offered only on email, for example, is removed.
                notificationCategories = notificationCategories.map { category ->
                    val updatedNotificationTypeList = category.notificationTypeList.filter { notificationType ->
                        notificationType.channels.size > 1
                    }
                    category.notificationTypeList = updatedNotificationTypeList
                    category
                }.filter { !it.notificationTypeList.isNullOrEmpty() }
            }

            // channelsInfo passes through untouched; only the category response has been altered.
            SettingNotificationDetailsModel(channelsInfo, checkedList, notificationCategory)
        }
    }

}

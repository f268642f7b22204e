/*
 * Picks the first subscription whose code matches the one given at construction. With no match,
 * including an empty list, it returns SubscriptionInfo.emptySubscriptionInfo() instead of null.
 */
package kz.fenvomex.mgov.features.profile.data.repository

import kz.fenvomex.mgov.core.model.SubscriptionCode
import kz.fenvomex.mgov.core.model.SubscriptionInfo

internal class ServiceSubscriptionFinder(
    private val subscriptionCode: SubscriptionCode
) : (List<SubscriptionInfo>) -> SubscriptionInfo {

    override fun invoke(subscriptionList: List<SubscriptionInfo>): SubscriptionInfo =
        subscriptionList.firstOrNull { subscriptionInfo ->
            subscriptionInfo.code == subscriptionCode
        } ?: SubscriptionInfo.emptySubscriptionInfo()
}

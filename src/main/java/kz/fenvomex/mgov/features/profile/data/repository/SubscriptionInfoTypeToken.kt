/*
 * Gives Gson the full generic type List<SubscriptionInfo> for deserializing lists.
 */
package kz.fenvomex.mgov.features.profile.data.repository

import com.google.gson.reflect.TypeToken
import kz.fenvomex.mgov.core.model.SubscriptionInfo

internal class SubscriptionInfoTypeToken: TypeToken<List<SubscriptionInfo>>()

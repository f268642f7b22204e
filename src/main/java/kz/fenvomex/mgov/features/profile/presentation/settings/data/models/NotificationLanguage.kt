/*
 * Pairs the shared ResponseInfo header with a single NotificationProperty that Gson reads from the
 * JSON key property, and unlike the other responses here it carries no list.
 */
package kz.fenvomex.mgov.features.profile.presentation.settings.data.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kz.fenvomex.mgov.core.model.ResponseInfo
import kz.fenvomex.mgov.features.profile.data.model.NotificationProperty

data class NotificationLanguage(
    @SerializedName("responseInfo") val responseInfo: ResponseInfo,
    @SerializedName("property") val property: NotificationProperty
) : Serializable

/*
 * A Gson model of an entrepreneur registration with its list of activities. The two date helpers
 * turn the optional millisecond dates into display text.
 */
package kz.fenvomex.mgov.features.profile.data.model

import com.google.gson.annotations.SerializedName
import kz.fenvomex.mgov.core.model.Title
import kz.fenvomex.mgov.core.utils.TimeUtils

/**
 * The user's individual-entrepreneur registration. Dates are epoch milliseconds.
 */
data class IndividualEntrepreneur(
    @SerializedName("name") val name: Title?,
    @SerializedName("blankSeries") val blankSeries: String?,
    @SerializedName("blankNumber") val blankNumber: String?,
    @SerializedName("deliverDate") val deliverDate: Long?,
    @SerializedName("registrationDate") val registrationDate: Long?,
    @SerializedName("address") val address: String?,
    @SerializedName("activityList") val activityList: List<ActivityEntity> = emptyList()
) {
    /**
     * One registered activity, named by a Title.
     */
    data class ActivityEntity(
        @SerializedName("activityName") val activityName: Title?
    )

    /**
     * A null date gives an empty string rather than null, so the result can be shown directly. Any
     * other value is formatted as dd.MM.yyyy.
     */
    fun parsedDeliverDate(): String =
        deliverDate?.let { TimeUtils.formatMillisecondsToTimestamp(it, "dd.MM.yyyy") }.orEmpty()

    fun parsedRegistrationDate(): String =
        registrationDate?.let { TimeUtils.formatMillisecondsToTimestamp(it, "dd.MM.yyyy") }.orEmpty()
}

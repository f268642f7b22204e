/*
 * Gson mapping of the period list node: periods, empty by default, plus a periodType string.
 */
package kz.fenvomex.mgov.features.profile.data.military_status

import com.google.gson.annotations.SerializedName

data class PeriodList(
    @SerializedName("period")
    var period: List<Period> = arrayListOf(),
    @SerializedName("periodType")
    var periodType: String? = null
)

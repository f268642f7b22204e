/*
 * Gson model holding a list of Period entries and an optional type label for them.
 */
package kz.fenvomex.mgov.features.profile.data.military_status

import com.google.gson.annotations.SerializedName

data class BenefitPeriodList (
    @SerializedName("period")
    var period: List<Period> = arrayListOf(),
    @SerializedName("periodType") var periodType : String? = null
)

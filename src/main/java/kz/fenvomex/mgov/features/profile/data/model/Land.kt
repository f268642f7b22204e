package kz.fenvomex.mgov.features.profile.data.model

import com.google.gson.annotations.SerializedName

/**
 * The user's land plots, grouped by region.
 */
data class Land(
    @SerializedName("gzkRegion") val gzkRegion: List<GzkRegion>?
)

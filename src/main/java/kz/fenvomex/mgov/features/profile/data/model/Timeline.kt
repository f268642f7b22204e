package kz.fenvomex.mgov.features.profile.data.model

import com.google.gson.annotations.SerializedName
import kz.fenvomex.mgov.core.model.Title

/**
 * One event of the profile timeline; date is epoch milliseconds.
 */
data class Timeline(
    @SerializedName("date") val date: Long?,
    @SerializedName("title") val title: Title?
)

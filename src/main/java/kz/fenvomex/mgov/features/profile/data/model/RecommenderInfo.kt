/*
 * A Gson model of recommended service groups, ordered by their weight.
 */
package kz.fenvomex.mgov.features.profile.data.model

import com.google.gson.annotations.SerializedName
import kz.fenvomex.mgov.core.model.Title

/**
 * A group of recommended services; groups sort by weight.
 */
data class RecommenderInfo(
    @SerializedName("weight") val weight: Int = 0,
    @SerializedName("message") val message: Title?,
    @SerializedName("serviceList") val serviceList: List<ServicesInfo> = emptyList()
) : Comparable<RecommenderInfo> {
    data class ServicesInfo(
        @SerializedName("code") val code: String?,
        @SerializedName("name") val name: Title?
    )

    /**
     * Lower weight sorts first, so sorting groups of weight 5 and 2 gives 2, then 5. A missing
     * weight counts as 0.
     */
    override fun compareTo(other: RecommenderInfo): Int = weight.compareTo(other.weight)
}

package kz.fenvomex.mgov.features.profile.data.model

import com.google.gson.annotations.SerializedName
import kz.fenvomex.mgov.core.model.Title

/**
 * The user's place in a housing queue.
 */
data class AccommodationQueue(
    @SerializedName("queueName") val queueName: Title?,
    @SerializedName("queuePosition") val queuePosition: Int?
)

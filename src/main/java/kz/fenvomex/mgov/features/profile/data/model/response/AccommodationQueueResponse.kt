/*
 * The housing queue response, whose list sits two levels down: under accommodationQueues, then
 * queueList.
 */
package kz.fenvomex.mgov.features.profile.data.model.response

import com.google.gson.annotations.SerializedName
import kz.fenvomex.mgov.core.model.BaseResponse
import kz.fenvomex.mgov.features.profile.data.model.AccommodationQueue

/**
 * Both data and its list are nullable, so a reader must check both before using the queues.
 */
data class AccommodationQueueResponse(
    @SerializedName("accommodationQueues")
    val data: AccommodationQueuesWrapper?
) : BaseResponse() {
    data class AccommodationQueuesWrapper(
        @SerializedName("queueList")
        val list: List<AccommodationQueue>?
    )
}

/*
 * Converts an HTTP response for accommodation queues into a single that emits the queue list or
 * fails with the server's message.
 */
package kz.fenvomex.mgov.features.profile.data.repository

import io.reactivex.Single
import io.reactivex.SingleSource
import kz.fenvomex.mgov.features.profile.data.model.AccommodationQueue
import kz.fenvomex.mgov.features.profile.data.model.response.AccommodationQueueResponse
import retrofit2.Response

internal object AccommodationQueuesListMapper : (Response<AccommodationQueueResponse>) -> SingleSource<out List<AccommodationQueue>> {

    override fun invoke(
        response: Response<AccommodationQueueResponse>
    ): SingleSource<out List<AccommodationQueue>> {
        return if (response.isSuccessful) {
            // A null body or a null responseInfo counts as unavailable, because only an exact true
            // passes this check.
            val isAvailable = response.body()?.responseInfo?.isSuccessful() == true
            if (isAvailable) {
                // A successful response with no data or no list emits an empty list instead of
                // failing.
                Single.just(response.body()?.data?.list ?: listOf())
            } else {
                Single.error(Throwable(response.body()?.responseInfo?.message.orEmpty()))
            }
        } else {
            // At the HTTP level the error text comes from the error body, and is empty when there
            // is none.
            Single.error(Throwable(response.errorBody()?.string().orEmpty()))
        }
    }
}

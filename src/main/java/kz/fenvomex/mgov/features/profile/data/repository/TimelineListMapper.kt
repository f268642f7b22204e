/*
 * Turns a Retrofit timeline response into a Single of the timeline list. It emits only when the
 * HTTP call succeeded and the body's response code is 100.
 */
package kz.fenvomex.mgov.features.profile.data.repository

import io.reactivex.Single
import io.reactivex.SingleSource
import kotlin.collections.emptyList
import kz.fenvomex.mgov.features.profile.data.model.Timeline
import kz.fenvomex.mgov.features.profile.data.model.response.TimelineResponse
import retrofit2.Response

internal object TimelineListMapper : (Response<TimelineResponse>) -> SingleSource<List<Timeline>> {

    override fun invoke(response: Response<TimelineResponse>): SingleSource<List<Timeline>> =
        if (response.isSuccessful) {
            // A null body or responseInfo fails this check and produces an error with an empty
            // message.
            if (response.body()?.responseInfo?.code == 100) {
                val timelineList = response.body()?.timelineInfo ?: emptyList()
                Single.just(timelineList)
            } else {
                val errorMessage = response.body()?.responseInfo?.message ?: ""
                Single.error(Throwable(errorMessage))
            }
        } else {
            // The error body is read as a string, and a missing error body gives an empty message.
            val errorMessage = response.errorBody()?.string() ?: ""
            Single.error(Throwable(errorMessage))
        }
}

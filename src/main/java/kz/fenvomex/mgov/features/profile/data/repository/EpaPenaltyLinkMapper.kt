/*
 * Wraps a string response in a single: on success it emits the body, and on HTTP failure it emits
 * an error carrying the error body text.
 */
package kz.fenvomex.mgov.features.profile.data.repository

import io.reactivex.Single
import io.reactivex.SingleSource
import retrofit2.Response

internal object EpaPenaltyLinkMapper : (Response<String>) -> SingleSource<out String?> {

    override fun invoke(response: Response<String>): SingleSource<out String?> {
        return if (response.isSuccessful) {
            Single.just(response.body())
        } else {
            Single.error(Throwable(response.errorBody()?.string().orEmpty()))
        }
    }
}

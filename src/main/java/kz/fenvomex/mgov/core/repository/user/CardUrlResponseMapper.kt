/*
 * Maps a card URL response to a Single of its url on success; on failure the Single errors with
 * the response's HTTP status message.
 */
package kz.fenvomex.mgov.core.repository.user

import io.reactivex.Single
import io.reactivex.SingleSource

import kz.fenvomex.mgov.features.profile.data.model.CardUrl

import retrofit2.Response

internal object CardUrlResponseMapper : Function1<Response<CardUrl>, SingleSource<out String>> {
    override fun invoke(response: Response<CardUrl>): SingleSource<out String> {
        return if (response.isSuccessful) {
            Single.just(response.body()?.url!!)
        } else {
            Single.error(Throwable(response.message()))
        }
    }
}

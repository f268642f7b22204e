/*
 * Emits a successful response's document detail in a Single; an unsuccessful status gives an error
 * Single with a generic message.
 */
package kz.fenvomex.mgov.core.repository.user

import io.reactivex.Single
import io.reactivex.SingleSource

import kz.fenvomex.mgov.features.notifications.data.DocumentDetail

import retrofit2.Response

internal object OtbasyNoneMapper : Function1<Response<DocumentDetail>, SingleSource<out DocumentDetail>> {
    override operator fun invoke(response: Response<DocumentDetail>): SingleSource<out DocumentDetail> {
        return if (response.isSuccessful) Single.just(response.body()!!)
        else Single.error(Throwable("error"))
    }
}

/*
 * Wraps a Retrofit penalty-list response in an RxJava Single. Unlike the other mappers, it checks
 * only HTTP success and reads no responseInfo code.
 */
package kz.fenvomex.mgov.features.profile.data.repository

import io.reactivex.Single
import io.reactivex.SingleSource
import kz.fenvomex.mgov.features.profile.presentation.administrative_penalty.entity.PenaltyPep
import retrofit2.Response

internal object PenaltyListMapper :
    (Response<List<PenaltyPep>>) -> SingleSource<out List<PenaltyPep>> {
    override fun invoke(response: Response<List<PenaltyPep>>): SingleSource<out List<PenaltyPep>> {
        return if (response.isSuccessful) {
            // A null body emits an empty list.
            Single.just(response.body().orEmpty())
        } else {
            Single.error(Throwable(response.errorBody()?.string() ?: ""))
        }
    }
}

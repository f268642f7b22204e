/*
 * Passes a successful response's consent list through a Single; any unsuccessful status becomes an
 * error Single with a fixed service-error message rather than the server's.
 */
package kz.fenvomex.mgov.core.repository.user

import io.reactivex.Single
import io.reactivex.SingleSource

import kz.fenvomex.mgov.features.digidocs.presentation.recall_consent.data.Consent

import retrofit2.Response

internal object ConsentListResponseMapper : Function1<Response<List<Consent>>, SingleSource<out List<Consent>>> {
    override operator fun invoke(response: Response<List<Consent>>): SingleSource<out List<Consent>> {
        return if (response.isSuccessful) Single.just(response.body()!!)
        else Single.error(Throwable("Ошибка сервиса"))
    }
}

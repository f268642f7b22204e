/*
 * Passes the ReferenceHtml list from a successful response through as a Single, and fails with a
 * generic error for any non-2xx status.
 */
package kz.fenvomex.mgov.core.repository.user

import io.reactivex.Single
import kz.fenvomex.mgov.features.profile.data.model.ReferenceHtml
import retrofit2.Response

internal object ReferenceHtmlResponseMapper : (Response<List<ReferenceHtml>>) -> Single<List<ReferenceHtml>> {
    override fun invoke(response: Response<List<ReferenceHtml>>): Single<List<ReferenceHtml>> {
        return if (response.isSuccessful) {
            Single.just(response.body())
        } else {
            Single.error(Throwable("Error"))
        }
    }
}

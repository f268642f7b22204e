/*
 * Maps the HTTP result of recalling consent to a Boolean; an unsuccessful response fails the
 * Single with a fixed message.
 */
package kz.fenvomex.mgov.core.repository.user

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response

internal object RecallConsentResponseMapper : (Response<ResponseBody>) -> Single<Boolean> {
    override fun invoke(response: Response<ResponseBody>): Single<Boolean> {
        return if (response.isSuccessful) {
            if (response.code() == 200 || response.code() == 201) {
                Single.just(true)
            } else {
                // A successful code other than 200 or 201, such as 204, emits false instead of
                // failing.
                Single.just(false)
            }
        } else {
            Single.error(Throwable("Не удалось отозвать доступ"))
        }
    }
}

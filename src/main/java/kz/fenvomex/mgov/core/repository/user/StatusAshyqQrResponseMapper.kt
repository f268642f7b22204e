/*
 * Emits the integer status field from a successful JSON response; a non-2xx response fails with a
 * Throwable that carries no message.
 */
package kz.fenvomex.mgov.core.repository.user

import com.google.gson.JsonObject
import io.reactivex.Single
import retrofit2.Response

internal object StatusAshyqQrResponseMapper : (Response<JsonObject>) -> Single<Int> {

    override fun invoke(response: Response<JsonObject>): Single<Int> {
        return if (response.isSuccessful) {
            Single.just(response.body()?.getAsJsonPrimitive("status")?.asInt)
        } else {
            Single.error(Throwable())
        }
    }
}

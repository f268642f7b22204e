package kz.fenvomex.mgov.core.repository.user

import com.google.gson.JsonObject
import io.reactivex.Single
import retrofit2.Response

internal object StatusAshyqResponseMapper : (Response<JsonObject>) -> Single<Int?> {
    override fun invoke(response: Response<JsonObject>): Single<Int?> {
        return if (response.isSuccessful) {
            // Only the integer "status" field is kept. The body chain can yield null, which a
            // Single cannot emit, so a missing status gives 0, as the repository reads null.
            Single.just(response.body()?.getAsJsonPrimitive("status")?.asInt ?: 0)
        } else {
            Single.error(Throwable())
        }
    }
}

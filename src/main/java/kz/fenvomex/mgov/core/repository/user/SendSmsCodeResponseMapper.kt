/*
 * Turns an SMS code response into a Single that emits true only when responseInfo's message is
 * exactly SUCCESS; a non-2xx status fails with empty text.
 */
package kz.fenvomex.mgov.core.repository.user

import com.google.gson.JsonObject
import io.reactivex.Single
import retrofit2.Response

internal object SendSmsCodeResponseMapper : (Response<JsonObject>) -> Single<Boolean> {

    override fun invoke(response: Response<JsonObject>): Single<Boolean> {
        return if (response.isSuccessful) {
            val isSuccess = response.body()?.getAsJsonObject("responseInfo")?.getAsJsonPrimitive("message")?.asString == "SUCCESS"
            if (isSuccess) {
                Single.just(isSuccess)
            } else {
                // Any other message becomes the error text, or an empty one when the body or
                // message field is missing.
                val error = response.body()?.getAsJsonObject("responseInfo")?.getAsJsonPrimitive("message")?.asString ?: ""
                Single.error(Throwable(error))
            }
        } else {
            Single.error(Throwable(""))
        }
    }
}

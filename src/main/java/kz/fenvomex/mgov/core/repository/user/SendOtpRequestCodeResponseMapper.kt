package kz.fenvomex.mgov.core.repository.user

import com.google.gson.JsonObject
import io.reactivex.Single
import retrofit2.Response

internal object SendOtpRequestCodeResponseMapper : (Response<JsonObject>) -> Single<String?> {

    override fun invoke(response: Response<JsonObject>): Single<String?> {
        return if (response.isSuccessful) {
            // A Single cannot emit null, so a missing number gives "", as the repository reads null.
            Single.just(response.body()?.getAsJsonPrimitive("requestNumber")?.asString ?: "")
        } else {
            // A 400 gets the wrong-code message. Any other failure gets a generic OTP check
            // message.
            if (response.code() == 400) {
                Single.error(Throwable("Введен неверный код"))
            } else {
                Single.error(Throwable("Ошибка проверки отп"))
            }
        }
    }
}

/*
 * Converts a signing-check response into a Boolean single, or into an error that carries the
 * server's errorMessage.
 */
package kz.fenvomex.mgov.core.repository.user

import com.google.gson.JsonObject

import io.reactivex.Single
import io.reactivex.SingleSource

import retrofit2.Response

object PhoneSignVerifier : (Response<JsonObject>) -> SingleSource<out Boolean> {
    override fun invoke(response: Response<JsonObject>): SingleSource<out Boolean> =
        if (response.isSuccessful)
            /**
             * A missing or JSON-null result fails with errorMessage, which falls back to an empty
             * message; any other result is true only for "SUCCESS", ignoring case.
             */
            response.body()?.get("result")?.let {
                if (it.isJsonNull)
                    Single.error(Throwable(response.body()?.getAsJsonPrimitive("errorMessage")?.asString ?: ""))
                else Single.just(it.asString.equals("SUCCESS", true))
            } ?: Single.error(Throwable(response.body()?.getAsJsonPrimitive("errorMessage")?.asString ?: ""))

        else
            Single.error(Throwable(""))
}

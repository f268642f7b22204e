/*
 * Turns an HTTP response into a Single carrying the body's "age" field as text, or an error Single
 * when the status is unsuccessful.
 */
package kz.fenvomex.mgov.core.repository.user

import com.google.gson.JsonObject

import io.reactivex.Single
import io.reactivex.SingleSource

import retrofit2.Response

internal object AgeResponseMapper : Function1<Response<JsonObject>, SingleSource<out String>> {
    override fun invoke(response: Response<JsonObject>): SingleSource<out String> {
        if (!response.isSuccessful) return Single.error(Throwable())

        val age = response.body()?.getAsJsonPrimitive("age")?.asString
        return Single.just(age!!)
    }
}

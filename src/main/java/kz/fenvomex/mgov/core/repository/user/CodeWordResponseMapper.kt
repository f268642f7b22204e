/*
 * Reads the "codeWord" field of a successful response into a Single and logs only whether a body
 * arrived. An unsuccessful status yields an error Single with an empty message.
 */
package kz.fenvomex.mgov.core.repository.user

import com.google.gson.JsonObject

import io.reactivex.Single
import io.reactivex.SingleSource

import kz.fenvomex.mgov.core.extensions.logger

import retrofit2.Response

internal object CodeWordResponseMapper : Function1<Response<JsonObject>, SingleSource<out String>> {
    override fun invoke(response: Response<JsonObject>): SingleSource<out String> {
        logger("code_word_resp", if (response.body() == null) "null" else "received")
        return if (response.isSuccessful) {
            // A missing body, a missing field or a JSON null all fall back to the fixed default
            // string instead of failing.
            val codeWord = response.body()?.get("codeWord")?.let {
                if (it.isJsonNull) null else it.asString
            } ?: "str1024"
            Single.just(codeWord)
        } else {
            Single.error(Throwable(""))
        }
    }
}

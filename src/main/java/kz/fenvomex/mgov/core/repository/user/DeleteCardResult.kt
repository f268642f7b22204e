package kz.fenvomex.mgov.core.repository.user

import com.google.gson.JsonObject

import retrofit2.Response

/**
 * True only when a body was parsed, so any non-2xx reply yields false.
 */
internal object DeleteCardResult : Function1<Response<JsonObject>, Boolean> {
    override fun invoke(response: Response<JsonObject>): Boolean = response.body() != null
}

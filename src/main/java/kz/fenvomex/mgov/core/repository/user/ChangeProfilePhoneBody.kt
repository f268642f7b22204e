/*
 * Returns a response's parsed JSON body as is; Retrofit gives null for unsuccessful responses.
 */
package kz.fenvomex.mgov.core.repository.user

import com.google.gson.JsonObject

import retrofit2.Response

internal object ChangeProfilePhoneBody : Function1<Response<JsonObject>, JsonObject?> {
    override fun invoke(response: Response<JsonObject>): JsonObject? = response.body()
}

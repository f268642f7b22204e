/*
 * Reports success only if HTTP succeeded and the body's "error" field is present and false; a
 * missing body or field gives false.
 */
package kz.fenvomex.mgov.core.repository.user

import com.google.gson.JsonObject

import retrofit2.Response

object CitizenUpdateSuccessChecker : (Response<JsonObject>) -> Boolean {
    override fun invoke(response: Response<JsonObject>): Boolean {
        return response.isSuccessful && response.body()?.getAsJsonPrimitive("error")?.asBoolean == false
    }
}

/*
 * Accepts an SMS-code response only if HTTP succeeded and responseInfo.message is exactly
 * "SUCCESS". The match is case-sensitive, and any missing part gives false.
 */
package kz.fenvomex.mgov.core.repository.user

import com.google.gson.JsonObject

import retrofit2.Response

object SmsCodeValidator : (Response<JsonObject>) -> Boolean {
    override fun invoke(response: Response<JsonObject>): Boolean {
        return if (response.isSuccessful) response.body()?.getAsJsonObject("responseInfo")?.getAsJsonPrimitive("message")?.asString == "SUCCESS"
        else false
    }
}

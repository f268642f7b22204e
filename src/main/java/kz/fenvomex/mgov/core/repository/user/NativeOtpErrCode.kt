/*
 * Reads the integer "errCode" field of a JSON object and emits it in a Single.
 */
package kz.fenvomex.mgov.core.repository.user

import com.google.gson.JsonObject

import io.reactivex.Single
import io.reactivex.SingleSource

internal object NativeOtpErrCode : Function1<JsonObject, SingleSource<out Int>> {
    override fun invoke(response: JsonObject): SingleSource<out Int> {
        return Single.just(response.getAsJsonPrimitive("errCode").asInt)
    }
}

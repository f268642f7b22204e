/*
 * Reads the requestNumber string from an already parsed JSON object and emits it as a Single.
 */
package kz.fenvomex.mgov.core.repository.user

import com.google.gson.JsonObject
import io.reactivex.Single

internal object SendSignedXmlMapper : (JsonObject) -> Single<String> {
    override fun invoke(response: JsonObject): Single<String> {
        return Single.just(response.getAsJsonPrimitive("requestNumber").asString)
    }

}

/*
 * Reads the "xml" string field of a JSON object and emits it in a Single.
 */
package kz.fenvomex.mgov.core.repository.user

import com.google.gson.JsonObject

import io.reactivex.Single
import io.reactivex.SingleSource

internal object XmlAfterPaymentExtractor : Function1<JsonObject, SingleSource<out String>> {
    override fun invoke(response: JsonObject): SingleSource<out String> {
        return Single.just(response.getAsJsonPrimitive("xml").asString)
    }
}

/*
 * Pulls the "costInTenge" field of a JSON object as a string and emits it in a Single.
 */
package kz.fenvomex.mgov.core.repository.user

import com.google.gson.JsonObject

import io.reactivex.Single
import io.reactivex.SingleSource

internal object PriceP1805Mapper : Function1<JsonObject, SingleSource<out String>> {
    override fun invoke(response: JsonObject): SingleSource<out String> {
        return Single.just(response.getAsJsonPrimitive("costInTenge")?.asString!!)
    }
}

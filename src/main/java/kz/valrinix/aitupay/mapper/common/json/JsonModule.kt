/*
 * Supplies a Koin module holding one shared Gson, bound as Gson, that converts ZonedDateTime
 * through DateTimeTypeAdapter.
 */
package kz.valrinix.aitupay.mapper.common.json

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kz.valrinix.aitupay.mapper.common.json.adapter.DateTimeTypeAdapter
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import org.threeten.bp.ZonedDateTime

object JsonModule {

    fun create(
        gsonBuilder: (GsonBuilder) -> GsonBuilder = { it }
    ): Module = module {
        single {
            GsonBuilder()
                .registerTypeAdapter(ZonedDateTime::class.java, DateTimeTypeAdapter)
                .let(gsonBuilder)
                .create()
        } bind Gson::class
    }
}

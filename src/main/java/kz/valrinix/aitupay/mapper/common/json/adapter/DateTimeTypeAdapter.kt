/*
 * Converts ZonedDateTime to and from a JSON number of epoch milliseconds for Gson; writing keeps
 * only the instant and drops the zone, and reading rebuilds a zoned value through
 * DateUtils.zonedDateTime.
 */
package kz.valrinix.aitupay.mapper.common.json.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import kz.valrinix.aitupay.mapper.common.core.date.DateUtils
import org.threeten.bp.ZonedDateTime

object DateTimeTypeAdapter : JsonSerializer<ZonedDateTime?>, JsonDeserializer<ZonedDateTime?> {

    override fun serialize(
        src: ZonedDateTime?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement? {
        return src?.let {
            // For example, a moment one second after the epoch is written as 1000, and a null
            // source gives null.
            JsonPrimitive(it.toInstant().toEpochMilli())
        }
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ZonedDateTime? {
        return json?.let {
            // The input must be a JSON primitive holding a number; otherwise asJsonPrimitive or
            // asLong throws.
            it.asJsonPrimitive.asLong
                .let(DateUtils::zonedDateTime)
        }
    }
}

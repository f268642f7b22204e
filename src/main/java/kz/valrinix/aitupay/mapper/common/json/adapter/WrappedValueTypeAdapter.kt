/*
 * Base Gson adapter for types that wrap one primitive value. Serializing writes the primitive that
 * extractValue returns, and deserializing hands the incoming primitive to createFromValue; both
 * turn null into null.
 */
package kz.valrinix.aitupay.mapper.common.json.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

abstract class WrappedValueTypeAdapter<T> : JsonSerializer<T>, JsonDeserializer<T> {

    override fun serialize(
        src: T?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement? {
        return src?.let {
            extractValue(it)
        }
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): T? {
        return json?.let {
            // An object or array makes asJsonPrimitive throw before createFromValue runs.
            createFromValue(it.asJsonPrimitive)
        }
    }

    abstract fun extractValue(wrapper: T): JsonPrimitive

    abstract fun createFromValue(value: JsonPrimitive): T
}

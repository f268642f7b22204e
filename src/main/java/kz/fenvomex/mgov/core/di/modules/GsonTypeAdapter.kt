package kz.fenvomex.mgov.core.di.modules

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Reads a free-form JSON object into a map, keeping whole numbers as Int or Long instead of the
 * Double Gson would give them.
 */
internal class GsonTypeAdapter : JsonDeserializer<Map<String, Any>> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Map<String, Any> {
        @Suppress("UNCHECKED_CAST")
        return read(json) as Map<String, Any>
    }

    private fun read(element: JsonElement): Any? = when {
        element.isJsonNull -> null
        element.isJsonArray -> element.asJsonArray.map { read(it) }
        element.isJsonObject -> LinkedHashMap<String, Any?>().apply {
            element.asJsonObject.entrySet().forEach { put(it.key, read(it.value)) }
        }
        element.asJsonPrimitive.isNumber -> {
            val number = element.asNumber.toDouble()
            when {
                number % 1 != 0.0 -> number
                number >= Int.MIN_VALUE && number <= Int.MAX_VALUE -> number.toInt()
                else -> number.toLong()
            }
        }
        element.asJsonPrimitive.isBoolean -> element.asBoolean
        else -> element.asString
    }
}

/*
 * Keeps string key-value pairs for web-side storage requests in a map owned by this bridge
 * instance, so the data lasts only as long as the instance does. Each request is dispatched by its
 * event name. Its JSON data is decoded with the inherited gson into a storage model, then the map
 * is read or changed, and complete answers the request.
 */
package kz.valrinix.aitupay.mapper.web.storage

import com.google.gson.JsonElement
import kz.valrinix.aitupay.mapper.web.core.bridge.Bridge
import kz.valrinix.aitupay.mapper.web.core.bridge.model.Request
import kz.valrinix.aitupay.mapper.web.storage.model.Existence
import kz.valrinix.aitupay.mapper.web.storage.model.Key
import kz.valrinix.aitupay.mapper.web.storage.model.KeyValue
import kz.valrinix.aitupay.mapper.web.storage.model.KeysList
import kz.valrinix.aitupay.mapper.web.storage.model.Value

class InMemoryStorageBridge : Bridge() {

    override val bridgeName: String = "InMemoryStorageBridge"

    /**
     * Saving an existing key overwrites its earlier value.
     */
    private val storageMap: MutableMap<String, String> = mutableMapOf()

    override suspend fun onMessageReceived(request: Request): Boolean {
        // An unknown event name returns false, meaning the request was not handled here. Every
        // handled branch falls through to return true.
        when (request.eventName) {
            "saveValue" -> gson.fromJson(request.data as JsonElement, KeyValue::class.java).let { (key, value) ->
                storageMap[key] = value

                complete(request)
            }

            "deleteKeys" -> gson.fromJson(request.data as JsonElement, KeysList::class.java).let { (value) ->
                value.forEach { key ->
                    storageMap.remove(key)
                }

                complete(request)
            }

            "clear" -> {
                storageMap.clear()

                complete(request)
            }

            "hasKey" -> gson.fromJson(request.data as JsonElement, Key::class.java).let { (key) ->
                val existence = storageMap.containsKey(key)

                complete(request, Existence(exists = existence))
            }

            "getValue" -> gson.fromJson(request.data as JsonElement, Key::class.java).let { (key) ->
                val value = storageMap[key]

                // A missing key is answered with a Value whose value is null, not with an error.
                complete(request, Value(value = value))
            }

            else -> return false
        }

        return true
    }
}

/*
 * Serves the same storage events as the in-memory bridge, but keeps the pairs in the injected
 * SharedPreferences so that they outlive the process. Requests are dispatched by event name,
 * decoded from JSON with the inherited gson, applied to the preferences and answered through
 * complete. As a StatefulBridge it also offers cleanUp.
 */
package kz.valrinix.aitupay.mapper.web.storage

import android.content.SharedPreferences
import com.google.gson.JsonElement
import kz.valrinix.aitupay.mapper.web.core.bridge.Bridge
import kz.valrinix.aitupay.mapper.web.core.bridge.StatefulBridge
import kz.valrinix.aitupay.mapper.web.core.bridge.model.Request
import kz.valrinix.aitupay.mapper.web.storage.model.Existence
import kz.valrinix.aitupay.mapper.web.storage.model.Key
import kz.valrinix.aitupay.mapper.web.storage.model.KeyValue
import kz.valrinix.aitupay.mapper.web.storage.model.KeysList
import kz.valrinix.aitupay.mapper.web.storage.model.Value

class PersistentStorageBridge(
    private val sharedPreferences: SharedPreferences,
) : Bridge(), StatefulBridge {

    override val bridgeName: String = "PersistentStorageBridge"

    override suspend fun onMessageReceived(request: Request): Boolean {
        when (request.eventName) {
            "saveValue" -> gson.fromJson(request.data as JsonElement, KeyValue::class.java).let { (key, value) ->
                sharedPreferences
                    .edit()
                    .putString(key, value)
                    .commit()

                // saveValue uses commit, which writes synchronously before the request completes.
                // deleteKeys and clear use apply, which queues the disk write, though reads see
                // the change at once.
                complete(request)
            }

            "deleteKeys" -> gson.fromJson(request.data as JsonElement, KeysList::class.java).let { (value) ->
                val edit = sharedPreferences.edit()

                // All removals share one editor, so they are applied together in a single edit.
                value.forEach { key ->
                    edit.remove(key)
                }

                edit.apply()

                complete(request)
            }

            "clear" -> {
                val edit = sharedPreferences.edit()

                edit.clear()

                edit.apply()

                complete(request)
            }

            "hasKey" -> gson.fromJson(request.data as JsonElement, Key::class.java).let { (key) ->
                val existence = sharedPreferences.contains(key)

                complete(request, Existence(exists = existence))
            }

            "getValue" -> gson.fromJson(request.data as JsonElement, Key::class.java).let { (key) ->
                val value = sharedPreferences.getString(key, null)

                // getString with a null default reports a missing key as a null value.
                complete(request, Value(value = value))
            }

            else -> return false
        }

        return true
    }

    /**
     * Wipes every entry in these preferences, including keys not written through this bridge, and
     * queues the write with apply.
     */
    override suspend fun cleanUp() {
        sharedPreferences
            .edit()
            .clear()
            .apply()
    }
}

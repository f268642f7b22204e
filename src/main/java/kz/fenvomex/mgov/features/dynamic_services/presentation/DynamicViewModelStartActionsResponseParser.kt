/*
 * Parses a start-action response into a ServiceResponse and, as a side effect, copies checker
 * payload values into the caller's needValues map. Only the first element of data.params is
 * inspected, and only when its type is "checker" and its value is true. The full JSON is then
 * deserialized with the view model's statusInfoType, whether or not any values were copied.
 */
package kz.fenvomex.mgov.features.dynamic_services.presentation

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject

import kz.fenvomex.mgov.features.dynamic_services.data.ServiceResponse

import timber.log.Timber

internal class DynamicViewModelStartActionsResponseParser(private val needValues: HashMap<String, Any>,
                                              private val viewModel: DynamicViewModel
) : (JsonObject) -> ServiceResponse{
    override fun invoke(result: JsonObject): ServiceResponse {
        if (result.has("data") && !result.get("data").isJsonNull) run {
            val params = result.getAsJsonObject("data").getAsJsonArray("params")
            if (params.size() > 0) run {
                val objParams = params.get(0).asJsonObject
                Timber.tag("json_obj").d(objParams.toString())
                if (objParams.has("type") && objParams.getAsJsonPrimitive(
                        "type"
                    ).asString == "checker"
                    && objParams.getAsJsonPrimitive("value").asBoolean
                ) run {
                    val objPayload = objParams.getAsJsonArray("payload")
                    if (objPayload != null) run {
                        objPayload
                            .forEach { it ->
                                with(it.asJsonObject) {
                                    if (has("id") && !get("id").isJsonNull
                                        && has("value") && !get("value").isJsonNull
                                    ) run {
                                        // Each payload entry with a non-null id and value stores
                                        // id to value as a string; for payload
                                        // [{id:"a",value:5},{id:"b",value:null}], needValues gets
                                        // "a" to "5" and b is skipped, and a repeated id keeps the
                                        // last value.
                                        needValues[get("id").asString] =
                                            get("value").asString
                                    }
                                }
                            }
                    }
                }
            }
        }
        return GsonBuilder().serializeNulls().create()
            .fromJson(result, viewModel.statusInfoType)
    }

}

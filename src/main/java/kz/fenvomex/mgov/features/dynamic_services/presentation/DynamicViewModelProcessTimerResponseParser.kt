/*
 * Turns a polled JsonObject into a ServiceResponse with the view model's shared Gson, which throws
 * JsonSyntaxException when the JSON does not fit that type.
 */
package kz.fenvomex.mgov.features.dynamic_services.presentation

import com.google.gson.JsonObject

import kz.fenvomex.mgov.features.dynamic_services.data.ServiceResponse

internal class DynamicViewModelProcessTimerResponseParser(private val viewModel: DynamicViewModel
) : (JsonObject) -> ServiceResponse{
    override fun invoke(it: JsonObject): ServiceResponse {
        return viewModel.gson.fromJson(it, ServiceResponse::class.java)
    }

}

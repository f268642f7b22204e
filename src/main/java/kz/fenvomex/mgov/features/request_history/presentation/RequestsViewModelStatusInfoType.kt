/*
 * Gson type token capturing ServiceResponse as a full type for deserialization.
 */
package kz.fenvomex.mgov.features.request_history.presentation

import com.google.gson.reflect.TypeToken

import kz.fenvomex.mgov.features.dynamic_services.data.ServiceResponse

class RequestsViewModelStatusInfoType internal constructor() : TypeToken<ServiceResponse>()

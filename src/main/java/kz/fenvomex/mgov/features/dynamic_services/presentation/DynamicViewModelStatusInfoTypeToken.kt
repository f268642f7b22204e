/*
 * Subclasses TypeToken so Gson can obtain ServiceResponse as a runtime Type.
 */
package kz.fenvomex.mgov.features.dynamic_services.presentation

import com.google.gson.reflect.TypeToken

import kz.fenvomex.mgov.features.dynamic_services.data.ServiceResponse

class DynamicViewModelStatusInfoTypeToken : TypeToken<ServiceResponse>()

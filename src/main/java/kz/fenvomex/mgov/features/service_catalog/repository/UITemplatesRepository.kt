/*
 * Declares the reactive contract for loading service, service V2 and payment UI templates by id as
 * DynamicDataView, and for fetching the current user from a named service endpoint.
 */
package kz.fenvomex.mgov.features.service_catalog.repository

import io.reactivex.Single
import kz.fenvomex.mgov.core.model.CurrentUserResponse
import kz.fenvomex.mgov.features.dynamic_services.data.DynamicDataView

interface UITemplatesRepository {
    fun getServiceTemplateById(id: String): Single<DynamicDataView>
    fun getServiceTemplateV2ById(id: String): Single<DynamicDataView>
    fun getPaymentTemplateById(id: String): Single<DynamicDataView>
    fun getCurrentUser(service: String, endPoint: String): Single<CurrentUserResponse>
}

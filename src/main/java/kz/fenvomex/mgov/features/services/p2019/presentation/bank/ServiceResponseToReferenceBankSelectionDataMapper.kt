/*
 * Turns a service response into a flat list of reference bank choices, one per payload entry,
 * taking every param in order and each param's payload entries in order.
 */
package kz.fenvomex.mgov.features.services.p2019.presentation.bank

import kz.fenvomex.mgov.features.dynamic_services.data.ServiceResponse
import kz.fenvomex.mgov.features.services.p2019.domain.model.BankSelectionData

class ServiceResponseToReferenceBankSelectionDataMapper {

    fun map(serviceResponse: ServiceResponse): List<BankSelectionData.ReferenceBankSelectionData> {
        // Missing params give an empty list, a param with a null payload adds nothing, and a
        // missing title or value becomes an empty string.
        val response = serviceResponse.data?.params ?: return emptyList()
        return response.flatMap { it.payload?.toList() ?: emptyList() }
            .map {
                BankSelectionData.ReferenceBankSelectionData(
                    bankId = it.id.toInt(),
                    bankName = it.title ?: "",
                    value = it.value?.toString() ?: ""
                )
            }
    }

}

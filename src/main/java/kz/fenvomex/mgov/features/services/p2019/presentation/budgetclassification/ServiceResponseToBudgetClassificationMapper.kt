/*
 * Flattens the payload lists of every param in a ServiceResponse into BudgetClassificationData
 * items, turning each item's untyped value into a BudgetClassificationValue built from six string
 * map keys. Missing data or params yield an empty list, and a null payload adds no items.
 */
package kz.fenvomex.mgov.features.services.p2019.presentation.budgetclassification

import kz.fenvomex.mgov.features.dynamic_services.data.ServiceResponse
import kz.fenvomex.mgov.features.services.p2019.presentation.model.BudgetClassificationData
import kz.fenvomex.mgov.features.services.p2019.presentation.model.BudgetClassificationValue

class ServiceResponseToBudgetClassificationMapper {

    fun map(serviceResponse: ServiceResponse): List<BudgetClassificationData> {
        // id.toInt() throws on a non-numeric id, and a null title becomes an empty string.
        return serviceResponse.data?.params?.flatMap { it.payload ?: emptyList() }?.map {
            BudgetClassificationData(
                it.id.toInt(),
                it.title ?: "",
                mapBudgetClassificationValue(it.value)
            )
        } ?: emptyList()
    }

    @Suppress("UNCHECKED_CAST")
    private fun mapBudgetClassificationValue(paramValue: Any?): BudgetClassificationValue {
        // A null or non-map value fails at this cast, and getValue throws if any of the six keys
        // is absent.
        val nameMap = paramValue as Map<String, String>
        return BudgetClassificationValue(
            nameMap.getValue("id"),
            nameMap.getValue("nameRu"),
            nameMap.getValue("nameKz"),
            nameMap.getValue("nameEn"),
            nameMap.getValue("nameKk"),
            nameMap.getValue("code")
        )
    }
}

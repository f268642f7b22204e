/*
 * Flattens the payload entries of every param in a ServiceResponse into a single list of
 * TaxStructureData, converting each entry's untyped value into TaxStructureValueData.
 */
package kz.fenvomex.mgov.features.services.p2019.presentation.taxstatement

import kz.fenvomex.mgov.features.dynamic_services.data.ServiceResponse
import kz.fenvomex.mgov.features.services.p2019.domain.model.TaxStructureData
import kz.fenvomex.mgov.features.services.p2019.domain.model.TaxStructureValueData

class ServiceResponseToTaxStructureDataMapper {

    fun map(serviceResponse: ServiceResponse): List<TaxStructureData> {
        // A null data, params or list yields an empty result, and a null payload adds nothing. For
        // example, params with payloads of 2 and 3 entries give 5 items in that order. A null
        // title becomes an empty string.
        return serviceResponse.data?.params?.flatMap { param ->
            param.payload?.toList() ?: emptyList()
        }?.map { param ->
            TaxStructureData(param.id, param.title ?: "", mapTaxStructureValueData(param.value))
        } ?: emptyList()
    }

    private fun mapTaxStructureValueData(paramValue: Any?): TaxStructureValueData {
        // The value must be a String map, or the cast fails. getValue throws
        // NoSuchElementException if any of the eight keys read below is missing.
        val map = paramValue as Map<String, String>

        val id = map.getValue("id")
        val nameRu = map.getValue("nameRu")
        val nameEn = map.getValue("nameEn")
        val nameKz = map.getValue("nameKz")
        val nameKk = map.getValue("nameKk")
        val code = map.getValue("code")
        val bin = map.getValue("bin")
        val parent = map.getValue("parent")
        return TaxStructureValueData(id, nameRu, nameKz, nameEn, nameKk, code, bin, parent)
    }
}

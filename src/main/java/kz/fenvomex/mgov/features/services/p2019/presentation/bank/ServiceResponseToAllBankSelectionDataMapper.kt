/*
 * Flattens the payloads of all params entries into one list and turns each payload item into an
 * AllBanksSelectionData, copying its value map into a BankSelectionValue. Missing data or params
 * yields an empty list, and a null payload contributes no items.
 */
package kz.fenvomex.mgov.features.services.p2019.presentation.bank

import kz.fenvomex.mgov.features.dynamic_services.data.ServiceResponse
import kz.fenvomex.mgov.features.services.p2019.domain.model.BankSelectionData
import kz.fenvomex.mgov.features.services.p2019.domain.model.BankSelectionValue

class ServiceResponseToAllBankSelectionDataMapper {

    fun map(serviceResponse: ServiceResponse): List<BankSelectionData.AllBanksSelectionData> {
        val params = serviceResponse.data?.params ?: return emptyList()
        val allParams = params.flatMap { it.payload?.toList() ?: emptyList() }
        // Output order follows params, then payload order within each entry. A null title becomes
        // an empty name.
        return allParams.map {
            BankSelectionData.AllBanksSelectionData(
                bankId = it.id.toInt(),
                bankName = it.title ?: "",
                bankValue = mapBankSelectionValue(it.value),
            )
        }
    }

    private fun mapBankSelectionValue(value: Any?): BankSelectionValue {
        // All eight keys must be present, since getValue throws NoSuchElementException for a
        // missing key.
        val valueMap = value as Map<String, String>
        return BankSelectionValue(
            id = valueMap.getValue("id"),
            nameRu = valueMap.getValue("nameRu"),
            nameKz = valueMap.getValue("nameKz"),
            nameEn = valueMap.getValue("nameEn"),
            nameKk = valueMap.getValue("nameKk"),
            code = valueMap.getValue("code"),
            rnn = valueMap.getValue("rnn"),
            bin = valueMap.getValue("bin")
        )
    }
}

package kz.fenvomex.mgov.features.services.p2019.presentation.bank

import kz.fenvomex.mgov.features.dynamic_services.data.ServiceResponse
import kz.fenvomex.mgov.features.services.p2019.domain.model.BankCheckResultData
import kz.fenvomex.mgov.features.services.p2019.domain.model.BankCheckResultValue

class ServiceResponseToBankCheckResultMapper {

    fun map(serviceResponse: ServiceResponse): BankCheckResultData {
        // Only the first payload entry of the first param is read. A missing entry or title along
        // the chain becomes an empty string, and a missing value an empty map.
        val title = serviceResponse.data?.params?.getOrNull(0)?.payload?.getOrNull(0)?.title ?: ""
        val value = serviceResponse.data?.params?.getOrNull(0)?.payload?.getOrNull(0)?.value as? Map<String, String> ?: emptyMap()
        return BankCheckResultData(
            title = title,
            value = BankCheckResultValue(
                rnn = value["rnn"] ?: "",
                iic = value["iic"] ?: ""
            )
        )
    }

}

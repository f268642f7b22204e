/*
 * Maps an HTTP employee contracts response to a single that emits the formatted update date and
 * the contract list nested under labor activity. Transport failures, and codes other than 100 or
 * 106, become errors.
 */
package kz.fenvomex.mgov.features.profile.data.repository

import io.reactivex.Single
import io.reactivex.SingleSource
import kz.fenvomex.mgov.features.profile.data.model.LaborActivity
import kz.fenvomex.mgov.features.profile.data.model.response.EmployeeContractsResponse
import retrofit2.Response

internal object EmployeeContractInfoMapper : (Response<EmployeeContractsResponse>) -> SingleSource<out Pair<String, List<LaborActivity.EmployeeContractEntity>>> {

    override fun invoke(
        response: Response<EmployeeContractsResponse>
    ): SingleSource<out Pair<String, List<LaborActivity.EmployeeContractEntity>>> {
        return if (response.isSuccessful) {
            val isDataExist = response.body()?.responseInfo?.code == 100
            // Code 106 is accepted alongside 100. A missing labor activity or contract list then
            // yields an empty list instead of an error.
            val noData = response.body()?.responseInfo?.code == 106

            if (isDataExist || noData) {
                val updateInfo = response.body()?.updateInfo?.parsedDate().orEmpty()
                val list = response.body()?.laborActivity?.contract.orEmpty()
                Single.just(updateInfo to list)
            } else {
                // Here the message is not passed through orEmpty, so a missing message leaves the
                // throwable's message null.
                Single.error(Throwable(response.body()?.responseInfo?.message))
            }
        } else {
            Single.error(Throwable(response.errorBody()?.string().orEmpty()))
        }
    }
}

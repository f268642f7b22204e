/*
 * Maps an HTTP driver license response to a single that emits the formatted update date and the
 * license list. Transport failures, and response codes other than 100 or 101, become errors
 * carrying the relevant message.
 */
package kz.fenvomex.mgov.features.profile.data.repository

import io.reactivex.Single
import io.reactivex.SingleSource
import kz.fenvomex.mgov.features.profile.data.model.DriverLicense
import kz.fenvomex.mgov.features.profile.data.model.response.DriverLicenseResponse
import retrofit2.Response

internal object DriverLicensesMapper : (Response<DriverLicenseResponse>) -> SingleSource<out Pair<String, List<DriverLicense>>> {

    override fun invoke(
        response: Response<DriverLicenseResponse>
    ): SingleSource<out Pair<String, List<DriverLicense>>> {
        return if (response.isSuccessful) {
            // Codes 100 and 101 both lead to a value, and a null list is emitted as empty in
            // either case. For example, code 101 with no list gives the date paired with an empty
            // list.
            val isDataExist = response.body()?.responseInfo?.code == 100
            val noData = response.body()?.responseInfo?.code == 101

            if (isDataExist || noData) {
                val updateInfo = response.body()?.updateInfo?.parsedDate().orEmpty()
                val list = response.body()?.list.orEmpty()

                Single.just(updateInfo to list)
            } else {
                Single.error(Throwable(response.body()?.responseInfo?.message.orEmpty()))
            }
        } else {
            Single.error(Throwable(response.errorBody()?.string().orEmpty()))
        }
    }
}

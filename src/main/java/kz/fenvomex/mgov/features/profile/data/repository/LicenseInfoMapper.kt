/*
 * Maps a Retrofit licenses response to an RxJava Single of (update date, license list). It accepts
 * only a 2xx reply whose responseInfo code is 100.
 */
package kz.fenvomex.mgov.features.profile.data.repository

import io.reactivex.Single
import io.reactivex.SingleSource
import kotlin.Pair
import kz.fenvomex.mgov.features.profile.data.model.License
import kz.fenvomex.mgov.features.profile.data.model.response.LicensesResponse
import retrofit2.Response

internal object LicenseInfoMapper : (Response<LicensesResponse>) -> SingleSource<out Pair<String, List<License>>> {
    override fun invoke(response: Response<LicensesResponse>): SingleSource<out Pair<String, List<License>>> {
        return if (response.isSuccessful) {
            val isValid = response.body()?.responseInfo?.code == 100

            if (isValid) {
                val sinceDate = response.body()?.updateInfo?.parsedDate() ?: ""
                Single.just(Pair(sinceDate, response.body()?.list ?: emptyList()))
            } else {
                // An invalid code, which includes a null body, becomes an error carrying the
                // responseInfo message, or an empty message when none is present.
                Single.error(Throwable(response.body()?.responseInfo?.message ?: ""))
            }
        } else {
            Single.error(Throwable(response.errorBody()?.string() ?: ""))
        }
    }
}

/*
 * Maps a Retrofit land response to an RxJava Single of a pair: the body's parsedDate() result, or
 * an empty string when absent, and the land record, which may be null. A non-2xx status, or a
 * responseInfo code other than 100, gives an error Single instead.
 */
package kz.fenvomex.mgov.features.profile.data.repository

import io.reactivex.Single
import io.reactivex.SingleSource
import kotlin.Pair
import kz.fenvomex.mgov.features.profile.data.model.Land
import kz.fenvomex.mgov.features.profile.data.model.response.LandResponse
import retrofit2.Response

internal object LandInfoMapper : (Response<LandResponse>) -> SingleSource<out Pair<String, Land?>> {
    override fun invoke(response: Response<LandResponse>): SingleSource<out Pair<String, Land?>> {
        return if (response.isSuccessful) {
            val isValid = response.body()?.responseInfo?.code == 100

            if (isValid) {
                val sinceDate = response.body()?.updateInfo?.parsedDate() ?: ""
                Single.just(Pair(sinceDate, response.body()?.land))
            } else {
                Single.error(Throwable(response.body()?.responseInfo?.message ?: ""))
            }
        } else {
            Single.error(Throwable(response.errorBody()?.string() ?: ""))
        }
    }
}

/*
 * Maps a Retrofit marriage response to an RxJava Single of (parsed update date, marriage record).
 * A 2xx reply with code 100 or 106 succeeds. Anything else ends in an error Single with the body's
 * message or the error body's text.
 */
package kz.fenvomex.mgov.features.profile.data.repository

import io.reactivex.Single
import io.reactivex.SingleSource
import kotlin.Pair
import kz.fenvomex.mgov.features.profile.data.model.Marriage
import kz.fenvomex.mgov.features.profile.data.model.response.MarriageResponse
import retrofit2.Response

internal object MarriageInfoMapper : (Response<MarriageResponse>) -> SingleSource<out Pair<String, Marriage?>> {
    override fun invoke(response: Response<MarriageResponse>): SingleSource<out Pair<String, Marriage?>> {
        return if (response.isSuccessful) {
            // Both response codes 100 and 106 are accepted as a valid result
            val isValid = response.body()?.responseInfo?.code == 100 ||
                    response.body()?.responseInfo?.code == 106

            if (isValid) {
                // The record is passed on even when it is null, so callers of an accepted reply
                // must handle a Pair whose second value is null.
                val marriage = response.body()?.marriage
                Single.just(
                    Pair(
                        response.body()?.updateInfo?.parsedDate() ?: "",
                        marriage
                    )
                )
            } else {
                Single.error(Throwable(response.body()?.responseInfo?.message ?: ""))
            }
        } else {
            Single.error(Throwable(response.errorBody()?.string() ?: ""))
        }
    }
}

/*
 * Maps a Retrofit pension-savings response to an RxJava Single of the p601SyncResponseData nested
 * under gcvpReport601. It accepts only a 2xx reply with responseInfo code 100.
 */
package kz.fenvomex.mgov.features.profile.data.repository

import io.reactivex.Single
import io.reactivex.SingleSource
import kz.fenvomex.mgov.features.profile.data.model.P601SyncResponseData
import kz.fenvomex.mgov.features.profile.data.model.response.Pension6mountResponse
import retrofit2.Response

internal object PensionSavings6mountMapper :
    (Response<Pension6mountResponse>) -> SingleSource<out P601SyncResponseData?> {
    override fun invoke(response: Response<Pension6mountResponse>): SingleSource<out P601SyncResponseData?> {
        return if (response.isSuccessful) {
            val isValid = response.body()?.responseInfo?.code == 100

            if (isValid) {
                Single.just(
                    response.body()?.gcvpReport601?.p601SyncResponseData
                )
            } else {
                Single.error(Throwable(response.body()?.responseInfo?.message ?: ""))
            }
        } else {
            // A non-2xx status turns the raw error body text into the Throwable message, or gives
            // an empty message when there is no error body.
            Single.error(Throwable(response.errorBody()?.string() ?: ""))
        }
    }
}

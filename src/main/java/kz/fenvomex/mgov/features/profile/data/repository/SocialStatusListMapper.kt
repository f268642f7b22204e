/*
 * Turns a Retrofit social status response into a Single of the update date paired with the status
 * list, or an error Single carrying the server's message.
 */
package kz.fenvomex.mgov.features.profile.data.repository

import io.reactivex.Single
import io.reactivex.SingleSource
import kotlin.collections.emptyList
import kz.fenvomex.mgov.features.profile.data.model.SocialStatus
import kz.fenvomex.mgov.features.profile.data.model.response.SocialStatusResponse
import retrofit2.Response

internal object SocialStatusListMapper : (
    Response<SocialStatusResponse>
) -> SingleSource<Pair<String, List<SocialStatus>>> {

    override fun invoke(response: Response<SocialStatusResponse>): SingleSource<Pair<String, List<SocialStatus>>> =
        if (response.isSuccessful) {
            // Success is decided by responseInfo.isSuccessful(). A null body or responseInfo
            // yields null, which is not equal to true, so the error branch runs.
            if (response.body()?.responseInfo?.isSuccessful() == true) {
                val updateDate = response.body()?.updateInfo?.parsedDate() ?: ""
                // A missing list becomes an empty list, so the emitted pair never holds null.
                val socialList = response.body()?.list ?: emptyList()
                Single.just(Pair(updateDate, socialList))
            } else {
                val errorMessage = response.body()?.responseInfo?.message ?: ""
                Single.error(Throwable(errorMessage))
            }
        } else {
            val errorMessage = response.errorBody()?.string() ?: ""
            Single.error(Throwable(errorMessage))
        }
}

/*
 * Turns a Retrofit pension savings response into an RxJava Single of the update date paired with
 * the savings, or into an error Single carrying a message. The HTTP status is checked first, then
 * the body's response code. Only when both pass does it emit a value.
 */
package kz.fenvomex.mgov.features.profile.data.repository

import io.reactivex.Single
import io.reactivex.SingleSource
import kz.fenvomex.mgov.features.profile.data.model.PensionSavingsEntity
import kz.fenvomex.mgov.features.profile.data.model.response.PensionSavingsResponse
import retrofit2.Response

internal object PensionSavingsInfoMapper : (
    Response<PensionSavingsResponse>
) -> SingleSource<out Pair<String, PensionSavingsEntity?>> {
    override fun invoke(response: Response<PensionSavingsResponse>): SingleSource<Pair<String, PensionSavingsEntity?>> =
        if (response.isSuccessful) {
            println("работает response.isSuccessful")
            // A null body or null responseInfo fails this comparison and falls to the error
            // branch, whose message is then empty.
            if (response.body()?.responseInfo?.code == 100) {
                println("работает response == NetworkConstants.SUCCESS_CODE")
                val pensionSavings = response.body()?.pensionSavings

                // A missing updateInfo gives an empty date string, while pensionSavings may stay
                // null inside the pair.
                val updateDate = response.body()?.updateInfo?.parsedDate() ?: ""
                Single.just(Pair(updateDate, pensionSavings))
            } else {
                println("работает response == '' ")
                val errorMessage = response.body()?.responseInfo?.message ?: ""
                Single.error(Throwable(errorMessage))
            }
        } else {
            println("не работает response.isSuccessful")
            val errorMessage = response.errorBody()?.string() ?: ""
            Single.error(Throwable(errorMessage))
        }
}

/*
 * Unwraps userCardsInfo from a successful card response, but only when its item field is present;
 * otherwise the Single fails.
 */
package kz.fenvomex.mgov.core.repository.user

import io.reactivex.Single
import kz.fenvomex.mgov.features.profile.presentation.my_cards.data.CardResponse
import kz.fenvomex.mgov.features.profile.presentation.my_cards.data.UserCardInfo
import retrofit2.Response

internal object UserCardsResponseMapper : (Response<CardResponse>) -> Single<UserCardInfo> {

    override fun invoke(response: Response<CardResponse>): Single<UserCardInfo> {
        return if (response.isSuccessful) {
            if (response.body()?.userCardsInfo?.item != null) {
                Single.just(response.body()?.userCardsInfo)
            } else {
                Single.error(Throwable("Карты пришли null"))
            }
        } else {
            // For a non-2xx status the raw error body text becomes the error message, or an empty
            // string when there is none.
            Single.error(Throwable(response.errorBody()?.string() ?: ""))
        }
    }

}

/*
 * Maps a notification-info response to its NotificationProperty. Codes 100 and 106 both yield the
 * property. Any other code fails with the server's message, and an HTTP failure fails with
 * "error".
 */
package kz.fenvomex.mgov.core.repository.user

import io.reactivex.Single
import io.reactivex.SingleSource

import kz.fenvomex.mgov.features.profile.data.model.NotificationProperty
import kz.fenvomex.mgov.features.profile.data.model.response.NotificationInfoResponse

import retrofit2.Response

object PushLanguageMapper : (Response<NotificationInfoResponse>) -> SingleSource<out NotificationProperty> {
    override fun invoke(response: Response<NotificationInfoResponse>): SingleSource<out NotificationProperty> =
        if (response.isSuccessful)
            if (response.body()?.responseInfo?.code == 100)
                /**
                 * If the body or property is null, !! throws from invoke itself instead of
                 * returning Single.error.
                 */
                Single.just(response.body()?.property!!)
            else if (response.body()?.responseInfo?.code == 106)
                /**
                 * Code 106 takes exactly the same path as 100.
                 */
                Single.just(response.body()?.property!!)
            else
                Single.error(Throwable(response.body()?.responseInfo?.message))
        else
            Single.error(Throwable("error"))
}

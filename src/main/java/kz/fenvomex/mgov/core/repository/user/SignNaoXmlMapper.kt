/*
 * Maps a notification-info response to its NotificationProperty. Response codes 100 and 106 give
 * the property, other codes become an error with responseInfo's message, and a non-successful HTTP
 * response becomes an error with the message "error".
 */
package kz.fenvomex.mgov.core.repository.user

import io.reactivex.Single
import io.reactivex.SingleSource

import kz.fenvomex.mgov.features.profile.data.model.NotificationProperty
import kz.fenvomex.mgov.features.profile.data.model.response.NotificationInfoResponse

import retrofit2.Response

object SignNaoXmlMapper : (Response<NotificationInfoResponse>) -> SingleSource<out NotificationProperty> {
    override fun invoke(response: Response<NotificationInfoResponse>): SingleSource<out NotificationProperty> =
        if (response.isSuccessful)
            if (response.body()?.responseInfo?.code == 100)
                /**
                 * A null body or property makes !! throw directly from invoke, not through the
                 * returned single.
                 */
                Single.just(response.body()?.property!!)
            else if (response.body()?.responseInfo?.code == 106)
                /**
                 * Code 106 is handled the same way as 100.
                 */
                Single.just(response.body()?.property!!)
            else
                Single.error(Throwable(response.body()?.responseInfo?.message))
        else
            Single.error(Throwable("error"))
}

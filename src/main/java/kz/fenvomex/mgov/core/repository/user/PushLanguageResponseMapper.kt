/*
 * Turns a notification info response into a Single of its NotificationProperty. The Single fails
 * unless the HTTP call succeeded and responseInfo's code is 100 or 106.
 */
package kz.fenvomex.mgov.core.repository.user

import io.reactivex.Single
import kz.fenvomex.mgov.features.profile.data.model.NotificationProperty
import kz.fenvomex.mgov.features.profile.data.model.response.NotificationInfoResponse
import retrofit2.Response

internal object PushLanguageResponseMapper : (Response<NotificationInfoResponse>) -> Single<NotificationProperty> {
    override fun invoke(response: Response<NotificationInfoResponse>): Single<NotificationProperty> {
        return if (response.isSuccessful) {
            // Both 100 and 106 are treated as carrying a usable property
            if (response.body()?.responseInfo?.code == 100 || response.body()?.responseInfo?.code == 106) {
                Single.just(response.body()?.property)
            } else {
                // Any other code, such as 105, or a missing body, fails with the responseInfo
                // message as the error text.
                Single.error(Throwable(response.body()?.responseInfo?.message))
            }
        } else {
            Single.error(Throwable("error"))
        }
    }
}

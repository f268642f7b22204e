/*
 * Unwraps a notification-info response into its property, but only when both the HTTP status and
 * the body's own response code accept it. An HTTP failure errors with a generic message.
 */
package kz.fenvomex.mgov.core.repository.user

import io.reactivex.Single
import io.reactivex.SingleSource

import kz.fenvomex.mgov.features.profile.data.model.NotificationProperty
import kz.fenvomex.mgov.features.profile.data.model.response.NotificationInfoResponse

import retrofit2.Response

internal object NaoSettingsMapper : Function1<Response<NotificationInfoResponse>, SingleSource<out NotificationProperty>> {
    override operator fun invoke(response: Response<NotificationInfoResponse>): SingleSource<NotificationProperty> {
        return if (response.isSuccessful) {
            val responseCode = response.body()?.responseInfo?.code
            // Any other code errors with the server's message; a missing body or responseInfo
            // leaves the code null, which matches neither value and takes that error branch.
            if (responseCode == 100 || responseCode == 106) {
                Single.just(response.body()?.property)
            } else
                Single.error(Throwable(response.body()?.responseInfo?.message))
        } else Single.error(Throwable("error"))
    }
}

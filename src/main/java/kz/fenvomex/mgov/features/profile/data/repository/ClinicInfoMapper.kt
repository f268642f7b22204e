/*
 * Maps an HTTP clinic response to a single that emits a formatted last-update timestamp paired
 * with the clinic attachment, which may be null. Transport failures become errors carrying the
 * error body text, and any responseInfo code other than 100 becomes an error carrying the server's
 * message.
 */
package kz.fenvomex.mgov.features.profile.data.repository

import io.reactivex.Single
import io.reactivex.SingleSource
import kz.fenvomex.mgov.core.utils.TimeUtils
import kz.fenvomex.mgov.features.profile.data.model.ClinicAttachment
import kz.fenvomex.mgov.features.profile.data.model.response.ClinicResponse
import retrofit2.Response

internal object ClinicInfoMapper : (Response<ClinicResponse>) -> SingleSource<out Pair<String, ClinicAttachment?>> {

    override fun invoke(
        response: Response<ClinicResponse>
    ): SingleSource<out Pair<String, ClinicAttachment?>> {
        return if (response.isSuccessful) {
            // Only the exact code 100 is accepted; a null body or a null responseInfo fails this
            // check.
            val isAvailable = response.body()?.responseInfo?.code == 100
            if (isAvailable) {
                val clinicAttachment = response.body()?.clinicAttachment
                // With no update date the value falls back to 0 milliseconds, which is still
                // passed to the formatter.
                val date = response.body()?.updateInfo?.lastUpdateDate ?: 0L
                val time = TimeUtils.formatMillisecondsToTimestamp(date, "dd MMMM yyyy, HH:mm")

                Single.just(time to clinicAttachment)
            } else {
                Single.error(Throwable(response.body()?.responseInfo?.message.orEmpty()))
            }
        } else {
            Single.error(Throwable(response.errorBody()?.string().orEmpty()))
        }
    }
}

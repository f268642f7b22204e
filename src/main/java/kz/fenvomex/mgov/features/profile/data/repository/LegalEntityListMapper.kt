/*
 * Maps a Retrofit legal-entity response to an RxJava Single that pairs the parsed update date with
 * the entity list. A 2xx reply with code 100 or 101 succeeds. Other codes fail with the body's
 * message, and a non-2xx status fails with the error body's text.
 */
package kz.fenvomex.mgov.features.profile.data.repository

import io.reactivex.Single
import io.reactivex.SingleSource
import kotlin.Pair
import kz.fenvomex.mgov.features.profile.data.model.LegalEntity
import kz.fenvomex.mgov.features.profile.data.model.response.LegalEntityResponse
import retrofit2.Response

internal object LegalEntityListMapper : (Response<LegalEntityResponse>) -> SingleSource<out Pair<String, List<LegalEntity>>> {
    override fun invoke(response: Response<LegalEntityResponse>): SingleSource<out Pair<String, List<LegalEntity>>> {
        return if (response.isSuccessful) {
            // Both response codes 100 and 101 are accepted as a valid result
            val isValid = response.body()?.responseInfo?.code == 100
                    || response.body()?.responseInfo?.code == 101

            if (isValid) {
                val sinceDate = response.body()?.updateInfo?.parsedDate() ?: ""
                // A missing list becomes an empty list, so an accepted reply with no entities
                // still succeeds, for example as ("", []).
                Single.just(Pair(sinceDate, response.body()?.list ?: emptyList()))
            } else {
                Single.error(Throwable(response.body()?.responseInfo?.message ?: ""))
            }
        } else {
            Single.error(Throwable(response.errorBody()?.string() ?: ""))
        }
    }
}

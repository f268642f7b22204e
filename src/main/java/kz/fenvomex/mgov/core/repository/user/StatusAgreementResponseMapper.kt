/*
 * Emits the Agreement from a successful response, or fails with an empty message.
 */
package kz.fenvomex.mgov.core.repository.user

import io.reactivex.Single
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.features.policy_agreement.data.Agreement
import retrofit2.Response

internal object StatusAgreementResponseMapper : (Response<Agreement>) -> Single<Agreement> {
    override fun invoke(response: Response<Agreement>): Single<Agreement> {
        // Runs before the status check, so every response is logged; one without a body logs the
        // text null.
        logger("agreement_status_check", response.body()?.toString() ?: "null")
        return if (response.isSuccessful) {
            Single.just(response.body())
        } else {
            Single.error(Throwable(""))
        }
    }
}

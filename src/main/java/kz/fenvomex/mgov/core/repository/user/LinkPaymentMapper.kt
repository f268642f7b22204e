/*
 * Takes the value of the first param in a service response as a link string; absent or empty
 * params give an error Single.
 */
package kz.fenvomex.mgov.core.repository.user

import io.reactivex.Single
import io.reactivex.SingleSource

import kz.fenvomex.mgov.features.dynamic_services.data.ServiceResponse

internal object LinkPaymentMapper : Function1<ServiceResponse, SingleSource<out String>> {
    override fun invoke(response: ServiceResponse): SingleSource<out String> {
        val params = response.data?.params?.takeIf { it.isNotEmpty() }
        return params?.let {
            // Only the first entry is read; any later params are ignored.
            Single.just(params.first()?.value as String)
        } ?: run {
            Single.error(Throwable("link is null"))
        }
    }
}

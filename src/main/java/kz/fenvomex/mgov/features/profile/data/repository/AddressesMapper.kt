/*
 * Converts an address response into a single that emits the formatted update date paired with the
 * address list; neither branch here emits an error.
 */
package kz.fenvomex.mgov.features.profile.data.repository

import io.reactivex.Single
import io.reactivex.SingleSource
import kz.fenvomex.mgov.features.profile.data.model.Address
import kz.fenvomex.mgov.features.profile.data.model.response.AddressResponse

internal object AddressesMapper : (AddressResponse) -> SingleSource<out Pair<String, List<Address>>> {

    override fun invoke(response: AddressResponse): SingleSource<out Pair<String, List<Address>>> {
        val isAvailable = response.responseInfo?.isSuccessful() == true
        return if (isAvailable) {
            val updateInfo = response.updateInfo?.parsedDate().orEmpty()
            Single.just(updateInfo to response.addressList)
        } else {
            // When responseInfo is unsuccessful or missing, the result is an empty date with an
            // empty list rather than an error.
            Single.just("" to emptyList())
        }
    }
}

/*
 * Gson model of the address section's reply: the base response fields plus the list under
 * "addressList".
 */
package kz.fenvomex.mgov.features.profile.data.model.response

import com.google.gson.annotations.SerializedName
import kz.fenvomex.mgov.core.model.BaseResponse
import kz.fenvomex.mgov.features.profile.data.model.Address

data class AddressResponse(
    @SerializedName("addressList")
    val addressList: List<Address>
) : BaseResponse()

/*
 * Pairs the licenses list with a server-sent "licenseCount", which is parsed on its own and not
 * computed from the list size.
 */
package kz.fenvomex.mgov.features.profile.data.model.response

import com.google.gson.annotations.SerializedName
import kz.fenvomex.mgov.core.model.BaseResponse
import kz.fenvomex.mgov.features.profile.data.model.License

data class LicensesResponse(
    @SerializedName("licenses")
    val list: List<License>,
    @SerializedName("licenseCount")
    val licenseCount: Int
) : BaseResponse()

/*
 * Carries driver licenses read from the JSON key "driverLicenseList"; the annotation maps that key
 * onto the shorter property name list.
 */
package kz.fenvomex.mgov.features.profile.data.model.response

import com.google.gson.annotations.SerializedName
import kz.fenvomex.mgov.core.model.BaseResponse
import kz.fenvomex.mgov.features.profile.data.model.DriverLicense

data class DriverLicenseResponse(
    @SerializedName("driverLicenseList")
    val list: List<DriverLicense>
) : BaseResponse()

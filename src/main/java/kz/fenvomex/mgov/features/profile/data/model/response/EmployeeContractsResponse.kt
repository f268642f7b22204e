/*
 * Exposes the labor activity object that Gson reads from the "laborActivity" key, together with
 * the inherited BaseResponse fields.
 */
package kz.fenvomex.mgov.features.profile.data.model.response

import com.google.gson.annotations.SerializedName
import kz.fenvomex.mgov.core.model.BaseResponse
import kz.fenvomex.mgov.features.profile.data.model.LaborActivity

data class EmployeeContractsResponse(
    @SerializedName("laborActivity")
    val laborActivity: LaborActivity
) : BaseResponse()

/*
 * Wraps the list of debtor register entries that Gson reads from the "debtorRegisters" key, plus
 * the BaseResponse fields.
 */
package kz.fenvomex.mgov.features.profile.data.model.response

import com.google.gson.annotations.SerializedName
import kz.fenvomex.mgov.core.model.BaseResponse
import kz.fenvomex.mgov.features.profile.data.model.DebtorRegister

data class DebtorRegisterResponse(
    @SerializedName("debtorRegisters")
    val debtorRegisters: List<DebtorRegister>
) : BaseResponse()

/*
 * Keeps the "myDocuments" payload typed as Any, so callers must inspect or cast it themselves.
 */
package kz.fenvomex.mgov.features.profile.data.model.response

import com.google.gson.annotations.SerializedName
import kz.fenvomex.mgov.core.model.BaseResponse

data class ElectronicDocumentsListResponse(
    @SerializedName("myDocuments")
    val myDocuments: Any
) : BaseResponse()

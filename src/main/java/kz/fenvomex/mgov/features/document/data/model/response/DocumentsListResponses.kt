/*
 * Gson model for a response that carries a list of DocumentInfo under the JSON key documentList,
 * next to the BaseResponse fields.
 */
package kz.fenvomex.mgov.features.document.data.model.response

import com.google.gson.annotations.SerializedName

import kz.fenvomex.mgov.core.model.BaseResponse
import kz.fenvomex.mgov.features.document.data.DocumentInfo

data class DocumentsListResponses(
    @SerializedName("documentList")
    val list: List<DocumentInfo>
) : BaseResponse()  {

}

/*
 * Decodes a list of children nested two levels deep, first under children and then childList, and
 * extends BaseResponse.
 */
package kz.fenvomex.mgov.features.profile.data.model.response

import com.google.gson.annotations.SerializedName

import kz.fenvomex.mgov.core.model.BaseResponse
import kz.fenvomex.mgov.features.profile.data.model.Child

data class ChildrenResponse(

    @SerializedName("children")
    val children: ChildrenWrapper

) : BaseResponse() {

    /**
     * Reads the JSON key childList into the Kotlin property list.
     */
    data class ChildrenWrapper(
        @SerializedName("childList")
        val list: List<Child>
    )
}

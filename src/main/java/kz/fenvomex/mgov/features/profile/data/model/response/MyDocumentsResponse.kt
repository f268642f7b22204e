/*
 * Gson model of a reply that reads the JSON key myDocuments into a single MyDocument property,
 * named in the singular.
 */
package kz.fenvomex.mgov.features.profile.data.model.response

import com.google.gson.annotations.SerializedName

import kz.fenvomex.mgov.core.model.BaseResponse
import kz.fenvomex.mgov.features.document.data.MyDocument

data class MyDocumentsResponse(

    @SerializedName("myDocuments")
    val myDocument: MyDocument
): BaseResponse()

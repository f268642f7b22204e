/*
 * One attached file in the request, given by its file id, its name and a document type code.
 */
package kz.fenvomex.mgov.features.services.p2019.data.model.request

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class DocumentRequestData(
    @SerializedName("hedFileId") val hedFileId: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("type") val type: String?
) : Parcelable
